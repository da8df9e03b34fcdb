/*
 * Follows app start: the manifest's launcher intent resolves to SplashActivity, whose delayed post
 * opens MainActivity, and that menu shows all four buttons.
 */
package com.minovan.game.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.minovan.game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    // The launcher opens SplashActivity, which opens MainActivity with its four buttons.
    @Test
    public void launcherOpensMainMenu() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Three seconds of looper time pass the splash's 2000 ms delay; idle() alone would not run
        // a post that is due later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash calls finish after starting the menu, so back does not return to it.
        assertTrue(splash.isFinishing());

        // The menu is built from the captured intent, as the system would start it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        for (int id : new int[]{R.id.btnCoin, R.id.btnSpin, R.id.btnBlog, R.id.btnFaq}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
    }
}
