/*
 * Builds the main menu and routes its four buttons: coin and spin store their category in the
 * static SelectedCategory and open CategoryDetailsActivity, while blog and FAQ open their screens
 * directly. It reads TopActivity's static ad flags and version numbers but does not extend
 * TopActivity, so those values must already be set when onCreate runs.
 */
package com.minovan.game.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.minovan.game.R;
import com.minovan.game.Service.FBAdsManager;

/**
 * The main menu: coin and spin links, the blog and the FAQ. Banner1 and Interstitial1 are its ad
 * flags.
 */
public class MainActivity extends AppCompatActivity {

    // Read by CategoryDetailsActivity: "coin" shows the coin list, anything else the spin list.
    public static String SelectedCategory = "coin";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Banner1 is read only here in onCreate, so changing it later does not add or remove the
        // banner on a menu already built; with 0 the container keeps no children.
        if (TopActivity.Banner1 != 0) {
            FBAdsManager.getInstance().loadBanner(findViewById(R.id.banner_container), this);
        }

        findViewById(R.id.btnCoin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory("coin");
            }
        });
        findViewById(R.id.btnSpin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory("spin");
            }
        });
        findViewById(R.id.btnBlog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, BlogActivity.class));
            }
        });
        findViewById(R.id.btnFaq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, FaqActivity.class));
            }
        });

        // The check is strictly greater, so with both versions at 2 no dialog appears. It repeats
        // on every onCreate, so a recreated menu prompts again.
        if (TopActivity.ServerAppVersion > TopActivity.CurrentAppVersion) {
            TopActivity.appUpdateDialog(this);
        }
    }

    /**
     * With Interstitial1 nonzero, the list opens only after the interstitial closes.
     */
    private void openCategory(String category) {
        // Set before either branch so CategoryDetailsActivity finds it whether it starts now or
        // only after the ad closes; a later click overwrites it.
        SelectedCategory = category;
        if (TopActivity.Interstitial1 != 0) {
            FBAdsManager.getInstance().showInterstitial(new FBAdsManager.OnShowAdsListener() {
                @Override
                public void onAdsClose() {
                    startActivity(new Intent(MainActivity.this, CategoryDetailsActivity.class));
                }
            });
        } else {
            startActivity(new Intent(MainActivity.this, CategoryDetailsActivity.class));
        }
    }
}
