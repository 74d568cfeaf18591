package com.ixvonix.lib;

/**
 * Settings shared by all ad spaces: whether a space loads its units one after another instead of
 * all at once, who receives the space events, and where the frequency counters are kept (in the
 * default preferences).
 */
public final class AdSpaceSettings {
    /**
     * Kept apart from AdLoadConfig.loadSequentially; nothing here links the two.
     */
    public static boolean loadSequentially;
    public static AdEventReporter adEventReporter;
    /**
     * Replaceable store. This default reads missing keys as 0 and writes through PreferenceUtils.
     */
    public static AdEventStore pendingResult = new AdEventStore() {
        @Override
        public int getCount(String key) {
            return PreferenceUtils.getDefaultPrefs().getInt(key, 0);
        }

        @Override
        public void saveCount(int count, String key) {
            PreferenceUtils.putInt(count, key);
        }
    };

    private AdSpaceSettings() {
    }
}
