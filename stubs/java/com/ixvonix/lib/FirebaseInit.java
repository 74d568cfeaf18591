// Stand-in for FirebaseApp as the remote config manager reaches it: initialize, getInstance and
// get(component class), which hands out one instance per component class.
package com.ixvonix.lib;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class FirebaseInit {
    private static final FirebaseInit INSTANCE = new FirebaseInit();
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static FirebaseInit initialize(Context context) { return INSTANCE; }

    /**
     * Works before initialize, unlike FirebaseApp.getInstance, which then throws.
     */
    public static FirebaseInit getInstance() { return INSTANCE; }

    public synchronized <T> T get(Class<T> type) {
        Object o = components.get(type);
        if (o == null) {
            try {
                o = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            components.put(type, o);
        }
        return type.cast(o);
    }
}
