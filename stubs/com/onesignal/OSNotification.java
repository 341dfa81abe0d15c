// Stand-in for the push SDK's notification, which can't be had here: the SDK needs Firebase
// messaging, which is not served. Only the field the app reads.
package com.onesignal;

public class OSNotification {

    /** Whether the app was in the foreground when the notification was opened. */
    public boolean isAppInFocus;
}
