/*
 * Receives Firebase Cloud Messaging callbacks: incoming messages go straight to the base class,
 * and each new registration token is logged before the base call.
 */
package com.mobile.mpbhulekh;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
    }

    @Override
    public void onNewToken(String s) {
        Log.d("Refreshed token: ", s);
        super.onNewToken(s);
    }
}
