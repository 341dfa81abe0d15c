// Stand-in for the push SDK's open result, which can't be had here: the SDK needs Firebase
// messaging, which is not served. Only the field the app reads.
package com.onesignal;

public class OSNotificationOpenResult {

    public OSNotification notification;
}
