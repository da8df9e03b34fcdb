package com.minovan.game.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.minovan.game.R;
import com.minovan.game.Service.FBAdsManager;

/**
 * The launcher screen. As a TopActivity it starts the remote config read; it starts the ad manager,
 * shows the logo and then opens MainActivity.
 */
public class SplashActivity extends TopActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        FBAdsManager.getInstance().init(getApplicationContext());

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        }, 2000);
    }
}
