/*
 * Probes whether a named model can be used by running ModelPredictor once on a single input of 30
 * zeros and reading the first label of the result. A null result counts as "none", and an
 * exception from the prediction goes to CrashGuard and leaves the label null, which counts as
 * supported.
 */
package com.ixvonix.lib;

import java.util.Arrays;

public final class ModelSupport {
    public static boolean isInitialized;
    public static boolean isEnabled;

    public static boolean isSupported(String modelName) {
        // When CrashGuard reports this class as crashing, returns false without running a
        // prediction.
        if (CrashGuard.isCrashing(ModelSupport.class)) {
            return false;
        }
        String labels;
        try {
            labels = null;
            if (!CrashGuard.isCrashing(ModelSupport.class)) {
                try {
                    float[] dummy = new float[30];
                    Arrays.fill(dummy, 0.0f);
                    String[] result = ModelPredictor.predict(1, new float[][]{dummy}, new String[]{modelName});
                    labels = result == null ? "none" : result[0];
                } catch (Throwable th) {
                    CrashGuard.handleThrowable(ModelSupport.class, th);
                    labels = null;
                }
            }
            // only an explicit "none" label counts as unsupported
            boolean supported = true;
            if ("none".equals(labels)) {
                supported = false;
            }
            return supported;

        } catch (Throwable th) {
            CrashGuard.handleThrowable(ModelSupport.class, th);
            return false;
        }
    }
}
