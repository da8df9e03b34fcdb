/*
 * Checks how TopActivity fills its static fields from the RemotConfig node of a test database, and
 * how MainActivity acts on the version fields. startSplash builds SplashActivity, a TopActivity,
 * and idles the main looper so the read completes. Each test starts from reset statics. The update
 * tests set the fields by hand and read the dialog MainActivity shows.
 */
package com.minovan.game.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.minovan.game.R;
import com.minovan.game.TestData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TopActivityTest {

    /**
     * Child 'a' belongs to app '#0007' and carries values unlike child 'b' (AppVersion 9, AppUrl
     * 'other', StopApp 5), so copying the wrong child would fail the checks. Child 'b' is this
     * app's.
     */
    private static final String CONFIG = "{'RemotConfig':{"
            + "'a':{'AppID':'#0007','AppVersion':9,'AppUrl':'other','Banner1':0,'StopApp':5,'RewardName':'x','RewardLink':'','WebUrl':'','AppUpdateMessage':''},"
            + "'b':{'AppID':'#0004','AppVersion':3,'AppUrl':'com.minovan.game','AppUpdateMessage':'New rewards','Update':true,"
            + "'Counter':4,'AdNetwork':2,'Interstitial1':0,'Interstitial2':1,'Interstitial3':0,'Banner1':0,'Banner2':1,'Banner3':1,"
            + "'RewardName':'#0004 Bonus 100 Coins 05-08-2026','RewardLink':'https://r.example/b','WebUrl':'https://w.example/r','StopApp':3}}}";

    @Before
    public void setUp() {
        TestData.resetTopActivity();
    }

    private void startSplash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The RemotConfig child whose AppID is app_type fills the static fields.
    @Test
    public void configOfThisAppIsCopied() throws Exception {
        TestData.database(CONFIG);
        startSplash();

        // isloadData turns true only when a matching child was copied, as the no-match test shows.
        assertTrue(TopActivity.isloadData);
        assertEquals(3, TopActivity.ServerAppVersion);
        // CurrentAppVersion is not in the config and keeps its value of 2.
        assertEquals(2, TopActivity.CurrentAppVersion);
        assertEquals("com.minovan.game", TopActivity.AppUrl);
        assertEquals("New rewards", TopActivity.AppUpdateMessage);
        assertTrue(TopActivity.Update);
        // The config key Counter fills GlobalAdCounter.
        assertEquals(4, TopActivity.GlobalAdCounter);
        assertEquals(2, TopActivity.AdNetwork);
        assertEquals(0, TopActivity.Interstitial1);
        assertEquals(1, TopActivity.Interstitial2);
        assertEquals(0, TopActivity.Interstitial3);
        assertEquals(0, TopActivity.Banner1);
        assertEquals(1, TopActivity.Banner2);
        assertEquals(1, TopActivity.Banner3);
        assertEquals("#0004 Bonus 100 Coins 05-08-2026", TopActivity.RewardName);
        assertEquals("https://r.example/b", TopActivity.RewardLink);
        assertEquals("https://w.example/r", TopActivity.WebUrl);
        assertEquals(3, TopActivity.StopApp);
    }

    // With no child for this app, or a read that fails, the defaults stay.
    @Test
    public void noMatchOrFailedReadKeepsDefaults() throws Exception {
        TestData.database("{'RemotConfig':{'a':{'AppID':'#0007','AppVersion':9,'StopApp':5,'Banner1':0}}}");
        startSplash();
        // The '#0007' child is skipped: its version 9, StopApp 5 and Banner1 0 are not copied.
        assertFalse(TopActivity.isloadData);
        assertEquals(2, TopActivity.ServerAppVersion);
        assertEquals(1, TopActivity.StopApp);
        assertEquals(1, TopActivity.Banner1);

        // A missing database file makes this second read fail, and the defaults still hold
        // afterwards.
        System.setProperty("firebase.database.file", "/nonexistent/database.json");
        startSplash();
        assertFalse(TopActivity.isloadData);
        assertEquals(2, TopActivity.ServerAppVersion);
    }

    // A newer server version shows the update dialog on the main menu.
    @Test
    public void updatePromptOpensStoreOrCloses() {
        TopActivity.ServerAppVersion = 3;
        TopActivity.CurrentAppVersion = 2;
        TopActivity.AppUpdateMessage = "Please update";
        TopActivity.AppUrl = "com.minovan.game";
        // 3 exceeds 2, so MainActivity's onCreate shows the update dialog with AppUpdateMessage.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please update", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.btnYes).performClick();
        // Yes opens the store page for AppUrl; the dialog is then closed with No.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("details?id=com.minovan.game"));
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());

        // With Update true, the next menu's dialog hides the No button.
        TopActivity.Update = true;
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.btnNo).getVisibility());
    }

    @Test
    public void equalVersionsShowNoDialog() {
        TopActivity.ServerAppVersion = 2;
        TopActivity.CurrentAppVersion = 2;
        Robolectric.buildActivity(MainActivity.class).setup();
        // Equal versions fail the strictly-greater check, so no dialog has been created at all.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
