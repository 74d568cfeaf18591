// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.RemoteMessage (Firebase is
// not served here). Callers use two sets of shortened names from two SDK builds: the message bundle
// is f or b, the notification part h or d, the data map U() or getData(), and the builders that make
// a notification part from notification params are b(params, unused) and a(params). Messages never
// arrive here by themselves; the builders read the "gcm.n." (or "gcm.notification.") keys of the
// params' bundle as the SDK does.
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;
import com.ixvonix.lib.NotificationPayloadParser;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    public Bundle f;
    public Bundle b;
    public Notification h;
    public Notification d;

    public RemoteMessage(Bundle bundle) {
        this.f = bundle;
        this.b = bundle;
    }

    /** The data payload: every string entry of the bundle except the reserved google./gcm. keys. */
    public Map<String, String> getData() {
        // A new map is built on each call, whereas the SDK builds it once and returns that same
        // map.
        Map<String, String> data = new HashMap<>();
        for (String key : f.keySet()) {
            Object value = f.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public Map<String, String> U() {
        return getData();
    }

    public static Notification a(Object params) {
        if (!(params instanceof NotificationPayloadParser)) {
            return null;
        }
        Bundle bundle = ((NotificationPayloadParser) params).bundle;
        return new Notification(param(bundle, "title"), param(bundle, "body"), param(bundle, "image"),
                param(bundle, "sound2") != null ? param(bundle, "sound2") : param(bundle, "sound"),
                param(bundle, "android_channel_id"));
    }

    private static String param(Bundle bundle, String key) {
        String value = bundle.getString("gcm.n." + key);
        return value != null ? value : bundle.getString("gcm.notification." + key);
    }

    public static Notification b(Object params, Object unused) {
        return a(params);
    }

    /** The notification part: a title, b body, c image URL, d sound, e channel id. */
    public static final class Notification {
        public final String a;
        public final String b;
        public final String c;
        public final String d;
        public final String e;

        public Notification(String title, String body, String imageUrl, String sound, String channelId) {
            this.a = title;
            this.b = body;
            this.c = imageUrl;
            this.d = sound;
            this.e = channelId;
        }

        /** The image URL as a Uri, or null. */
        public Uri a() {
            return c != null ? Uri.parse(c) : null;
        }
    }
}
