package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/**
 * The periodical hints a subscription grants: whether they are on, how many come each time, and
 * when they were last filled. The values are kept in the preferences (prefPeriodicalHintEnable,
 * prefPeriodicalHintCount, prefPeriodicalHintFillTimestamp); applyChanges reads them again.
 */
public final class PeriodicalHintSettings {

    /** The settings as last read from the preferences. */
    @NotNull
    public static Settings settings = Settings.load();

    /** Reads the settings again after the preferences changed. */
    public static void applyChanges() {
        // The static field is read once when the class loads; without this call it keeps the
        // values read at that time.
        settings = Settings.load();
    }

    public static final class Settings {
        private final boolean enable;
        private final int countPerTime;
        /**
         * Only the fill time changes after loading. The setter changes this object alone and
         * writes nothing to the preferences.
         */
        private long lastFillTime;

        public Settings(boolean enable, int countPerTime, long lastFillTime) {
            this.enable = enable;
            this.countPerTime = countPerTime;
            this.lastFillTime = lastFillTime;
        }

        @NotNull
        static Settings load() {
            // When the keys are missing, hints are off, the count is 0 and the last fill time is
            // 0.
            return new Settings(PreferenceUtils.getBoolean("prefPeriodicalHintEnable", false),
                    PreferenceUtils.getDefaultPrefs().getInt("prefPeriodicalHintCount", 0),
                    PreferenceUtils.getDefaultPrefs().getLong("prefPeriodicalHintFillTimestamp", 0L));
        }

        public boolean getEnable() {
            return enable;
        }

        public int getCountPerTime() {
            return countPerTime;
        }

        public long getLastFillTime() {
            return lastFillTime;
        }

        public void setLastFillTime(long lastFillTime) {
            this.lastFillTime = lastFillTime;
        }
    }
}
