/*
 * Drives the blog list into its detail page. It builds BlogActivity, lays out the list so rows
 * exist, and clicks the second row's View button. It then starts DetailPage from the captured
 * intent and checks that entry's fields. setUp starts the ad manager because View waits on an
 * interstitial.
 */
package com.minovan.game.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovan.game.R;
import com.minovan.game.Service.FBAdsManager;
import com.minovan.game.TestData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BlogActivityTest {

    @Before
    public void setUp() {
        // TopActivity's fields are static and outlive a test, hence the reset before each one.
        TestData.resetTopActivity();
        FBAdsManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    // The list shows the asset's titles; View shows the interstitial and, once it
    // closes, opens DetailPage with that entry; its back image closes it.
    @Test
    public void viewOpensDetailPageAfterInterstitial() {
        BlogActivity blog = Robolectric.buildActivity(BlogActivity.class).setup().get();
        RecyclerView list = blog.findViewById(R.id.rvBlogs);
        // Without a measure and layout pass the RecyclerView has no child views and getChildAt
        // returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("How to collect free coins every day",
                ((TextView) list.getChildAt(0).findViewById(R.id.tvBloagName)).getText().toString());

        // Row 1 is the asset's second entry, which is why the detail page below expects the spins
        // title.
        list.getChildAt(1).findViewById(R.id.btnViewBlog).performClick();
        Intent detail = shadowOf(blog).getNextStartedActivity();
        assertEquals(DetailPage.class.getName(), detail.getComponent().getClassName());

        // The page is built from the captured intent alone, as the system would start it.
        DetailPage page = Robolectric.buildActivity(DetailPage.class, detail).setup().get();
        assertEquals("Spins: when to use them", ((TextView) page.findViewById(R.id.txtBlogTitle)).getText().toString());
        assertEquals("02-08-2026", ((TextView) page.findViewById(R.id.txtBlogDate)).getText().toString());
        assertEquals("06:30 PM", ((TextView) page.findViewById(R.id.txtBlogTime)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.txtBlogDetails)).getText().toString().startsWith("Save your spins"));
        page.findViewById(R.id.imgBack).performClick();
        assertTrue(page.isFinishing());
    }
}
