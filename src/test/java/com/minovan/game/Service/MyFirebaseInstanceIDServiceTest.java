/*
 * Checks that a token refresh stores the current token in the regkey preferences under regId and
 * sends it in a local broadcast with action 0004coinapp and extra token. It clears Firebase's
 * cached instances, runs its init provider, and seeds a stored token so the service finds one
 * without any network.
 */
package com.minovan.game.Service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.provider.FirebaseInitProvider;
import com.minovan.game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseInstanceIDServiceTest {

    // The refreshed token is stored under regkey/regId and broadcast locally.
    @Test
    public void tokenIsStoredAndBroadcast() {
        Context app = RuntimeEnvironment.getApplication();
        // Cached instances from other tests would keep an older app, so they are cleared before
        // initialising again.
        FirebaseApp.clearInstancesForTest();
        FirebaseInstanceId.clearInstancesForTest();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.minovan.game.firebaseinitprovider");
        // A token the device got earlier, where FirebaseInstanceId keeps it.
        app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                .putString("|T|" + app.getString(R.string.gcm_defaultSenderId) + "|*",
                        "{\"token\":\"tok-123\",\"appVersion\":\"2\",\"timestamp\":" + System.currentTimeMillis() + "}")
                .commit();
        final List<String> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getStringExtra("token"));
            }
        }, new IntentFilter("0004coinapp"));

        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();
        // LocalBroadcastManager delivers sendBroadcast on the main looper, so the looper is idled
        // before counting.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("tok-123", app.getSharedPreferences("regkey", Context.MODE_PRIVATE).getString("regId", null));
        // There is exactly one broadcast, because a single refresh sends the token once.
        assertEquals(1, received.size());
        assertEquals("tok-123", received.get(0));
    }
}
