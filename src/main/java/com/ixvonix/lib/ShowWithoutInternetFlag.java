/*
 * Holds one process-wide boolean in a static field. It reads false until setShowWithoutInternet
 * stores another value.
 */
package com.ixvonix.lib;

public final class ShowWithoutInternetFlag {
    private static boolean showWithoutInternet;

    public static boolean isShowWithoutInternet() {
        return showWithoutInternet;
    }

    public static void setShowWithoutInternet(boolean showWithoutInternet) {
        ShowWithoutInternetFlag.showWithoutInternet = showWithoutInternet;
    }
}
