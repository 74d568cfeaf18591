/*
 * Interface whose helper schedules by casting to DefaultSchedulable and passing null as the third
 * argument. Any other implementation throws ClassCastException.
 */
package com.ixvonix.lib;

public interface Schedulable {

    public static final class SchedulingHelper {
        public static void schedule(Schedulable schedulable, String name, long time) {
            ((DefaultSchedulable) schedulable).schedule(name, time, null);
        }
    }
}
