// Stand-in for Firebase Cloud Messaging RemoteMessage: carries no data.
package com.google.firebase.messaging;

public class RemoteMessage {
}
