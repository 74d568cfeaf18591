package com.norsalix.art.activity.fragment;

/**
 * Where the picture unlock in progress was started ("daily" for the daily badge page); null when
 * no unlock is in progress.
 */
public final class UnlockSourceHolder {
    /**
     * Static, so it lasts as long as the process. It has to be set back to null when the unlock
     * ends, or a later unlock would see a stale source.
     */
    public static String source;

    private UnlockSourceHolder() {
    }
}
