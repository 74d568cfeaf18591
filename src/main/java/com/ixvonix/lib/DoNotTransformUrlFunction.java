package com.ixvonix.lib;

// "doNotTransformUrl"
public final class DoNotTransformUrlFunction extends FunctionReferenceBase implements Consumer2 {
    /**
     * Shared instance. It keeps no state, so a single copy is enough.
     */
    public static final DoNotTransformUrlFunction instance = new DoNotTransformUrlFunction();

    public DoNotTransformUrlFunction() {
        super(1, CoroutineLauncher.class, "doNotTransformUrl", "doNotTransformUrl(Ljava/lang/String;)Ljava/lang/String;", 1);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Checks.checkNotNullParameter(str, "p0");
        // Returns the string it was given, unchanged.
        return str;
    }
}
