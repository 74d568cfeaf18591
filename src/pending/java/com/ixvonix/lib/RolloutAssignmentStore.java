/*
 * Holds a capped list of rollout assignments that is replaced as a whole and read as a copy, with
 * both operations synchronized on the store.
 */
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RolloutAssignmentStore {
    public final ArrayList assignments = new ArrayList<>();
    public final int maxAssignments;

    public RolloutAssignmentStore() {
        this.maxAssignments = 128;
    }

    public final synchronized List<RolloutAssignment> getAssignments() {
        List<RolloutAssignment> list = new ArrayList<RolloutAssignment>(this.assignments);
        return Collections.unmodifiableList(list);
    }

    public final synchronized boolean replaceAssignments(List<RolloutAssignment> entriesMap) {
        // Clearing comes first, so the old entries are gone even when the new list is trimmed; for
        // example, 130 entries log "Ignored 2" and keep the first 128.
        this.assignments.clear();
        if (entriesMap.size() > this.maxAssignments) {
            DebugLog.DEFAULT.log("Ignored " + (entriesMap.size() - this.maxAssignments) + " entries when adding rollout assignments. Maximum allowable: " + this.maxAssignments, null);
            List<RolloutAssignment> entriesList = entriesMap.subList(0, this.maxAssignments);
            return this.assignments.addAll(entriesList);
        } else {
            // Returns false for an empty input, since addAll then changes nothing.
            return this.assignments.addAll(entriesMap);
        }
    }
}
