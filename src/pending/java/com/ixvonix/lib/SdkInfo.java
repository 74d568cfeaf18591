/*
 * Holds the platform API level, read once by reflection from android.os.Build$VERSION.SDK_INT when
 * BuildVersion is initialised.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.Nullable;

public final class SdkInfo extends BasePlatformSupport {
    public static final class BuildVersion {
        @Nullable
        public static final Integer SDK_INT;

        static {
            Integer object = null;
            Integer object2;
            try {
                Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (value instanceof Integer) {
                    object2 = (Integer)value;
                } else {
                    object2 = null;
                }
            }
            catch (Throwable throwable) {
                object2 = null;
            }
            // SDK_INT is null when the class or field is missing, the value is not an Integer, any
            // error is thrown, or the value is 0 or less.
            SDK_INT = object2 != null && object2.intValue() > 0 ? object2 : object;
        }
    }
}
