/*
 * Checks the reward list screen against a test database. Each test sets
 * MainActivity.SelectedCategory, builds CategoryDetailsActivity, idles the main looper so the
 * database answer arrives, and lays out the list before reading rows. The answer fills the static
 * TopActivity.mCoinArrayList and mSpinArrayList. Tapping a row leads to the featured link, the
 * copy dialog or nothing, depending on RewardName and StopApp. The copy dialog's share, copy and
 * collect actions are covered, including the deep link when the game's package is installed and
 * the redirect when WebUrl is set.
 */
package com.minovan.game.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovan.game.Adapter.CategoryDetailAdapter;
import com.minovan.game.R;
import com.minovan.game.Service.FBAdsManager;
import com.minovan.game.TestData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CategoryDetailsActivityTest {

    /**
     * Child '-a3' carries another app's '#0007' prefix and is expected to be dropped. '-a4' has
     * type 'COIN' in capitals yet is expected in the coin list. Without a configured reward the
     * coin list is '-a4' (03-08) then '-a2' (01-08).
     */
    private static final String USERS = "{'users':{"
            + "'-a1':{'RewardName':'10 Free Spins 01-08-2026','RewardLink':'https://r.example/s10','RewardType':'spin'},"
            + "'-a2':{'RewardName':'1 Million Coins 01-08-2026','RewardLink':'https://r.example/c?c=coin1&x=1','RewardType':'coin'},"
            + "'-a3':{'RewardName':'#0007 Other Coins 02-08-2026','RewardLink':'https://r.example/o','RewardType':'coin'},"
            + "'-a4':{'RewardName':'#0004 2 Million Coins 03-08-2026','RewardLink':'https://r.example/c?c=coin2','RewardType':'COIN'}}}";

    private CategoryDetailsActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestData.resetTopActivity();
        TestData.database(USERS);
        FBAdsManager.getInstance().init(RuntimeEnvironment.getApplication());
        // The defaults leave StopApp at 1, which the tap test shows opens no dialog, so it is set
        // to 0 for the dialogs to appear.
        TopActivity.StopApp = 0;
    }

    private void open(String category) {
        MainActivity.SelectedCategory = category;
        activity = Robolectric.buildActivity(CategoryDetailsActivity.class).setup().get();
        // The database answer arrives through the main looper; without idling, the list would
        // still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.rvCategoryDetails);
        list.measure(0, 0);
        // A tall layout lets every row of these small lists become a child view, so getChildAt
        // works for each position.
        list.layout(0, 0, 1080, 5000);
    }

    private String text(int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Share actions start a chooser; the send intent carrying the text sits in its EXTRA_INTENT.
     */
    private Intent chooserText(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    // This app's and plain entries, newest first, the configured reward ahead; the other
    // app's entry is dropped; each row splits title and date at the '-' rule.
    @Test
    public void coinListShowsFilteredNewestFirst() {
        TopActivity.RewardName = "#0004 Bonus 500 Coins 04-08-2026";
        TopActivity.RewardLink = "https://r.example/bonus";
        open("coin");

        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());
        // The configured reward comes first as the featured row. '#0004 Bonus 500 Coins
        // 04-08-2026' shows as ' Bonus 500 Coins ': the '#0004' prefix and the date go, and the
        // spaces around the title stay.
        assertEquals(" Bonus 500 Coins ", text(0, R.id.txt_cat_title));
        assertEquals(" 2 Million Coins ", text(1, R.id.txt_cat_title));
        assertEquals("03-08-2026", text(1, R.id.dateTextView));
        assertTrue(text(1, R.id.txt_rewardmessage).contains(" 2 Million Coins "));
        assertEquals("1 Million Coins ", text(2, R.id.txt_cat_title));
        assertTrue(Arrays.asList(activity.getResources().getStringArray(R.array.name))
                .contains(text(2, R.id.userNameTextView)));
        // There are two spin entries although USERS has one spin row; the recreate test, with no
        // reward configured, counts 1.
        assertEquals(2, TopActivity.mSpinArrayList.size());
    }

    // Rows bound in turn to one recycled holder: a title without a '-' hides the message and
    // clears the date, an empty name clears the user name, a dated title shows the message again
    // and a title led by '-' still binds; the spin screen shows only spin rows.
    @Test
    public void spinListRebindsRecycledHolder() throws Exception {
        TestData.database("{'users':{'-b1':{'RewardName':'-5 Spins','RewardLink':'l','RewardType':'spin'},"
                + "'-b2':{'RewardName':'#0004','RewardLink':'l','RewardType':'spin'},"
                + "'-b3':{'RewardName':'5 Spins today','RewardLink':'l','RewardType':'spin'},"
                + "'-b4':{'RewardName':'8 Spins 09-08-2026','RewardLink':'l','RewardType':'spin'},"
                + "'-b5':{'RewardName':'7 Coins 09-08-2026','RewardLink':'l','RewardType':'coin'}}}");
        open("spin");
        // Four spin rows remain, because '-b5' is a coin and stays out.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("5 Spins today", text(1, R.id.txt_cat_title));

        CategoryDetailAdapter adapter = (CategoryDetailAdapter) list.getAdapter();
        // One holder is bound to several positions in turn, as recycling does. Each bind must
        // reset the visibility and text the previous row set, or stale values remain.
        CategoryDetailAdapter.Holder holder = adapter.createViewHolder(list, 0);
        TextView date = holder.itemView.findViewById(R.id.dateTextView);
        TextView user = holder.itemView.findViewById(R.id.userNameTextView);
        View message = holder.itemView.findViewById(R.id.txt_rewardmessage);
        // Position 0 is '8 Spins 09-08-2026', which shows the message and date, so binding
        // position 1 has to undo both.
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.GONE, message.getVisibility());
        assertEquals("", date.getText().toString());
        assertTrue(user.getText().length() > 0);
        // Position 2 is '#0004', which leaves an empty name, and its user name is cleared rather
        // than kept from row 1.
        adapter.bindViewHolder(holder, 2);
        assertEquals("", user.getText().toString());
        adapter.bindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals("09-08-2026", date.getText().toString());
        // Position 3 is '-5 Spins': it binds without error, and its date view shows the whole
        // name.
        adapter.bindViewHolder(holder, 3);
        assertEquals("-5 Spins", date.getText().toString());
    }

    // The screen is recreated, as on rotation, before the first answer: each entry shows once.
    @Test
    public void recreatedBeforeAnswerListsEachEntryOnce() {
        MainActivity.SelectedCategory = "coin";
        // Recreating before idling means the first instance's answer is still pending when the
        // second starts. The counts, 2 coins ('-a2', '-a4') and 1 spin, show the static lists do
        // not hold entries twice.
        Robolectric.buildActivity(CategoryDetailsActivity.class).create().recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, TopActivity.mCoinArrayList.size());
        assertEquals(1, TopActivity.mSpinArrayList.size());
    }

    // The featured first row opens RewardLink; another row opens the copy dialog with
    // the row's details; StopApp 1 opens none; StopApp 5 hides the actions and says why.
    @Test
    public void rewardTapOpensLinkOrCopyDialog() {
        TopActivity.RewardName = "#0004 Bonus 500 Coins 04-08-2026";
        TopActivity.RewardLink = "https://r.example/bonus";
        open("coin");

        // Row 0 is the featured reward and starts a view of RewardLink without any dialog.
        list.getChildAt(0).performClick();
        assertEquals("https://r.example/bonus", shadowOf(activity).getNextStartedActivity().getDataString());

        list.getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(text(1, R.id.userNameTextView), ((TextView) dialog.findViewById(R.id.userNameTextView)).getText().toString());
        assertEquals(text(1, R.id.txt_rewardmessage), ((TextView) dialog.findViewById(R.id.messageTextView)).getText().toString());
        // The dialog shows the row's split title and date, and its user name and message match the
        // row.
        assertEquals(" 2 Million Coins ", ((TextView) dialog.findViewById(R.id.typeTextView)).getText().toString());
        assertEquals("03-08-2026", ((TextView) dialog.findViewById(R.id.timeTextView)).getText().toString());
        dialog.dismiss();

        TopActivity.StopApp = 1;
        list.getChildAt(1).performClick();
        // With StopApp 1 no new dialog appears, so the latest is still the dismissed one.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        TopActivity.StopApp = 5;
        list.getChildAt(2).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // With StopApp 5 a dialog still opens, but its copy, collect and share actions are hidden.
        for (int id : new int[]{R.id.copyLinkTextView, R.id.collectLinkTextView, R.id.shareLinkTextView}) {
            assertEquals(View.GONE, dialog.findViewById(id).getVisibility());
        }
        assertTrue(((TextView) dialog.findViewById(R.id.stopapptextview)).getText().toString().startsWith("Sorry!!"));
    }

    private Dialog copyDialogOfRow(int row) {
        list.getChildAt(row).performClick();
        return ShadowDialog.getLatestDialog();
    }

    // Share, copy, and collect with and without the game installed.
    @Test
    public void copyDialogActions() {
        open("coin");
        // No reward is configured, so row 0 is '-a4' with link c=coin2 and row 1 is '-a2' with
        // c=coin1.
        Dialog copy = copyDialogOfRow(0);

        copy.findViewById(R.id.shareLinkTextView).performClick();
        String shared = chooserText(shadowOf(activity).getNextStartedActivity()).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text wraps the trimmed title in asterisks and adds the link.
        assertTrue(shared.contains("*2 Million Coins*") && shared.contains("https://r.example/c?c=coin2"));

        copy.findViewById(R.id.copyLinkTextView).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://r.example/c?c=coin2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        copy.findViewById(R.id.collectLinkTextView).performClick();
        // Without the game's package installed, collect shows a separate notice whose button
        // dismisses it.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing() && notice != copy);
        notice.findViewById(R.id.btnRate).performClick();
        assertFalse(notice.isShowing());

        PackageInfo game = new PackageInfo();
        game.packageName = "com.moonactive.coinmaster";
        shadowOf(activity.getPackageManager()).installPackage(game);
        copy.findViewById(R.id.collectLinkTextView).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnYes).performClick();
        // With the package installed, the campaign in the deep link is the link's c value, coin2.
        assertEquals("coinmaster://promotions?af_deeplink=true@campaign=coin2&media_source=FB_PAGE",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(confirm.isShowing());

        copyDialogOfRow(1).findViewById(R.id.collectLinkTextView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        // For 'c=coin1&x=1' the campaign stops at '&', so only coin1 is carried over.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("campaign=coin1&media_source"));

        TopActivity.WebUrl = "https://w.example/r";
        copyDialogOfRow(0).findViewById(R.id.collectLinkTextView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString()
                .matches("https://w\\.example/r\\?name=.+&url=https%3A%2F%2Fr\\.example%2Fc%3Fc%3Dcoin2"));

        confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog from the WebUrl case was closed by Yes, so it is shown again to reach
        // its rate button.
        confirm.show();
        confirm.findViewById(R.id.btnRate).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("id=com.minovan.game"));
        assertFalse(confirm.isShowing());
    }

    // A row's share and rate actions.
    @Test
    public void rowShareAndRate() {
        open("coin");
        list.getChildAt(0).findViewById(R.id.shareTextView).performClick();
        String shared = chooserText(shadowOf(activity).getNextStartedActivity()).getStringExtra(Intent.EXTRA_TEXT);
        // A row's share text is the raw RewardName, a blank line and the link, followed by this
        // app's store page.
        assertTrue(shared.contains("#0004 2 Million Coins 03-08-2026 \n \n https://r.example/c?c=coin2"));
        assertTrue(shared.contains("details?id=com.minovan.game"));

        list.getChildAt(0).findViewById(R.id.rateUsTextView).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.minovan.game", rate.getDataString());
    }
}
