/*
 * Keeps process-wide state in static fields: the reward lists shared with CategoryDetailsActivity
 * and settings read from the "RemotConfig" node. onCreate records the build's version code and
 * starts getConfigData, which copies the matching config child's fields into these statics. Until
 * that answer arrives the fields keep their defaults, and other screens read them whenever they
 * run, so what they see depends on timing. appUpdateDialog shows the stored update message, with a
 * button that opens the store page for AppUrl.
 */
package com.minovan.game.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.minovan.game.BuildConfig;
import com.minovan.game.Model.RemotConfig;
import com.minovan.game.Model.User;
import com.minovan.game.R;

import java.util.ArrayList;

public class TopActivity extends AppCompatActivity {

    /**
     * mAllData also serves as CategoryDetailsActivity's check for whether a fetch is needed; the
     * coin and spin lists are built from it.
     */
    public static ArrayList<User> mAllData = new ArrayList<>();
    public static ArrayList<User> mCoinArrayList = new ArrayList<>();
    public static ArrayList<User> mSpinArrayList = new ArrayList<>();
    public static DatabaseReference mFirebaseDatabase;
    public static FirebaseDatabase mFirebaseInstance;

    //AD CONTROLLER
    public static String AppID = "";
    public static String AppUrl = "";
    public static boolean Update = false;
    public static int ServerAppVersion = 1;
    public static String AppUpdateMessage = "";

    /**
     * Screens test these ad switches with != 0. All start at 1 except Banner3, which starts at 0.
     */
    public static int Interstitial1 = 1;
    public static int Interstitial2 = 1;
    public static int Interstitial3 = 1;
    public static int Banner1 = 1;
    public static int Banner2 = 1;
    public static int Banner3 = 0;

    public static int GlobalAdCounter = 1;
    public static int AdNetwork = 1;
    public static int StopApp = 1;

    public static int CurrentAppVersion = 1;
    public static boolean isloadData = false;

    public static int LocalAdCounter = 1;

    public static String RewardName = "";
    public static String RewardLink = "";

    public static String WebUrl = "";
    public static String DEFAULT = "default";

    SharedPreferences sharedPreferences = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mFirebaseInstance = FirebaseDatabase.getInstance();
        mFirebaseDatabase = mFirebaseInstance.getReference("RemotConfig");

        // Both values are set to VERSION_CODE. ServerAppVersion is later replaced by
        // AppVersion from the config.
        ServerAppVersion = BuildConfig.VERSION_CODE;
        CurrentAppVersion = BuildConfig.VERSION_CODE;
        getConfigData(TopActivity.this);
    }

    public static void getConfigData(final Context context) {
        Log.e("Data", "1");
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference();
        // The query matches children whose AppID equals this app's app_type string. Each match
        // overwrites every field below, so with several matches the last one in the answer wins;
        // with none, the fields are unchanged and isloadData stays false.
        ref.child("RemotConfig").orderByChild("AppID").equalTo(context.getResources().getString(R.string.app_type)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    RemotConfig userinfo = snapshot.getValue(RemotConfig.class);
                    isloadData = true;
                    GlobalAdCounter = userinfo.Counter;

                    Banner1 = userinfo.Banner1;
                    Banner2 = userinfo.Banner2;
                    Banner3 = userinfo.Banner3;

                    Interstitial1 = userinfo.Interstitial1;
                    Interstitial2 = userinfo.Interstitial2;
                    Interstitial3 = userinfo.Interstitial3;

                    AppUpdateMessage = userinfo.AppUpdateMessage;
                    ServerAppVersion = userinfo.AppVersion;
                    AppUrl = userinfo.AppUrl;
                    Update = userinfo.Update;

                    RewardName = userinfo.RewardName;
                    RewardLink = userinfo.RewardLink;

                    WebUrl = userinfo.WebUrl;

                    AdNetwork = userinfo.AdNetwork;
                    StopApp = userinfo.StopApp;
                }
            }

            // A cancelled read is ignored, which leaves the defaults or earlier values in place.
            @Override public void onCancelled(DatabaseError error) {
            }
        });
    }

    public static void appUpdateDialog(final Context mContext) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches don't close the dialog; only btnNo dismisses it, and
        // btnYes leaves it open.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_update);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        Button btnYes = dialog.findViewById(R.id.btnYes);
        Button btnNo = dialog.findViewById(R.id.btnNo);
        TextView message = dialog.findViewById(R.id.message);
        message.setText(AppUpdateMessage);

        // When Update is true the No button is hidden, so the dialog cannot be dismissed from
        // within it.
        if (Update) btnNo.setVisibility(View.GONE);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AppUrl is put into the store link as the app's package id.
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + AppUrl)));
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
