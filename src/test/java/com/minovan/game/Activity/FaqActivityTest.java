/*
 * Builds FaqActivity and checks that its body shows the faq_details string and that the toolbar's
 * up arrow finishes the screen.
 */
package com.minovan.game.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.minovan.game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaqActivityTest {

    // The FAQ text under a toolbar whose up arrow goes back.
    @Test
    public void showsFaqAndUpGoesBack() {
        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class).setup().get();
        assertEquals(faq.getString(R.string.faq_details),
                ((TextView) faq.findViewById(R.id.txtBlogDetails)).getText().toString());

        Toolbar toolbar = faq.findViewById(R.id.toolbarblog);
        // The up arrow is an ImageButton child of the toolbar with no id of its own, so every
        // ImageButton child is clicked to reach it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(faq.isFinishing());
    }
}
