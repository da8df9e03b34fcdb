/*
 * Handles Firebase token refresh: saves the new token in the private "regkey" preferences under
 * "regId", calls sendRegistrationToServer, which only logs, and sends a local broadcast carrying
 * the token.
 */
package com.minovan.game.Service;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = MyFirebaseInstanceIDService.class.getSimpleName();

    @Override
    public void onTokenRefresh() {

        String token = FirebaseInstanceId.getInstance().getToken();


        Log.e("125","33 Toki");
        storeRegIdInPref(token);

        sendRegistrationToServer(token);
        // Only receivers registered in this app with LocalBroadcastManager for this action get the
        // token, under the "token" extra.
        Intent registrationComplete = new Intent("0004coinapp");
        registrationComplete.putExtra("token", token);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    private void sendRegistrationToServer(String token) {
        Log.e(TAG, "sendRegistrationToServer");
    }


    private void storeRegIdInPref(String token) {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("regkey", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("regId", token);
        // commit writes synchronously, so the token is stored before the broadcast goes out.
        editor.commit();
    }

}
