/*
 * Immutable value pair of a time and a reward, with equality, hashing and text all derived from
 * both fields.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlayingTimeTask {
    public final int time;
    public final int reward;

    public PlayingTimeTask(int time, int reward) {
        this.time = time;
        this.reward = reward;
    }

    @Override
    @NotNull
    public String toString() {
        return "PlayingTimeTask(time=" + this.time + ", reward=" + this.reward + ')';
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof PlayingTimeTask)) return false;
        PlayingTimeTask otherTask = (PlayingTimeTask) other;
        if (time != otherTask.time) return false;
        return reward == otherTask.reward;
    }

    @Override
    public int hashCode() {
        // Combines the fields as 31 * time + reward, so time 2 and reward 5 hash to 67.
        int result = Integer.hashCode(time);
        result = 31 * result + Integer.hashCode(reward);
        return result;
    }
}
