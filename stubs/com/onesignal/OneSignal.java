// Stand-in for the push SDK, which can't be had here: it needs Firebase messaging, which is not
// served. It keeps the handler that init() registers and the tags the app sends. Hooks for a run:
// openNotification(boolean) opens a notification as the service would, and getSentTags() returns
// the tags sent last.
package com.onesignal;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public final class OneSignal {

    private static NotificationOpenedHandler openedHandler;
    private static JSONObject sentTags;

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private NotificationOpenedHandler handler;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        /** Registers the opened handler; a later init replaces it. */
        public void init() {
            openedHandler = handler;
        }
    }

    public static void sendTags(JSONObject tags) {
        sentTags = tags;
        Log.i("OneSignal", "sendTags " + tags);
    }

    public static JSONObject getSentTags() {
        return sentTags;
    }

    /** Opens a notification as the service would: the registered handler gets the result. */
    public static void openNotification(boolean appInFocus) {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.isAppInFocus = appInFocus;
        openedHandler.notificationOpened(result);
    }
}
