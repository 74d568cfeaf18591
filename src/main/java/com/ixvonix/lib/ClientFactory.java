package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry points of the jigsaw client and the comparison helpers the minifier placed beside them.
 * The jigsaw client is not part of this build: it holds no execute states, and opening a jigsaw
 * picture fails (its callers never return from those calls).
 */
public final class ClientFactory {
    private ClientFactory() {
    }

    /** Compares two nullable values; null sorts first. */
    public static int compareValues(Comparable a, Comparable b) {
        // Two nulls compare as equal; two non-null values use a.compareTo(b).
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    public static int compareInts(int a, int b) {
        return Integer.compare(a, b);
    }

    /** Execute states kept by the jigsaw client; none in this build. */
    public static List<ExecuteState> getClientExecuteStates() {
        // A new list on every call, so a caller adding to it changes nothing elsewhere.
        return new ArrayList<>();
    }

    public static List<ExecuteState> loadExecuteStates() {
        return getClientExecuteStates();
    }

    public static List<ExecuteState> getJigsawExecuteStates() {
        return getClientExecuteStates();
    }

    public static void launchJigsaw(FragmentActivity activity, String taskId, String from) {
        // Always throws; the task id goes into the message.
        throw new UnsupportedOperationException("jigsaw pictures are not part of this build: " + taskId);
    }

    public static void create(PaintingTaskBrief brief) {
        // A null brief throws NullPointerException here instead of the exception below.
        throw new UnsupportedOperationException("jigsaw pictures are not part of this build: " + brief.getId());
    }
}
