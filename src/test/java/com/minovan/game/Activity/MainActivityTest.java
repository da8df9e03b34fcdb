/*
 * Builds MainActivity with TopActivity's statics reset and the ad manager started, then checks
 * where each button leads and whether a banner appears. getNextStartedActivity reads the intent
 * each click started.
 */
package com.minovan.game.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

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
public class MainActivityTest {

    @Before
    public void setUp() {
        TestData.resetTopActivity();
        FBAdsManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    private String clickAndGetStarted(MainActivity main, int button) {
        main.findViewById(button).performClick();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    // Each button opens its screen; coin and spin pass their category on, behind an
    // interstitial that closes at once (Interstitial1 on) or without one.
    @Test
    public void buttonsOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Interstitial1 is still as the reset leaves it, so spin starts the list only from
        // onAdsClose; getting an intent here shows the ad closed at once.
        assertEquals(CategoryDetailsActivity.class.getName(), clickAndGetStarted(main, R.id.btnSpin));
        assertEquals("spin", MainActivity.SelectedCategory);
        // Switched off to cover the branch that starts the list directly.
        TopActivity.Interstitial1 = 0;
        assertEquals(CategoryDetailsActivity.class.getName(), clickAndGetStarted(main, R.id.btnCoin));
        assertEquals("coin", MainActivity.SelectedCategory);
        assertEquals(BlogActivity.class.getName(), clickAndGetStarted(main, R.id.btnBlog));
        assertEquals(FaqActivity.class.getName(), clickAndGetStarted(main, R.id.btnFaq));
    }

    // Banner1 puts a banner into the container; with it off the container stays empty.
    @Test
    public void bannerFollowsBanner1() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // After the reset Banner1 is nonzero, so one banner view is added.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.banner_container)).getChildCount());

        TopActivity.Banner1 = 0;
        // A new activity is needed because Banner1 is read only during onCreate.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.banner_container)).getChildCount());
    }
}
