/*
 * Holds the list of log entries it is given, storing the reference directly. Equality, hashing and
 * text form are all derived from that list.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class BatchedLogRequestValue extends LogRequestBatch {
    public final List<LogEntry> logRequests;

    public BatchedLogRequestValue(ArrayList logRequests) {
        this.logRequests = logRequests;
    }

    @Override
    @NonNull
    public final List<LogEntry> getLogRequests() {
        return logRequests;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any LogRequestBatch can be equal to this one, not just this class. Two batches are equal
        // when their getLogRequests lists hold equal entries in the same order.
        if (o instanceof LogRequestBatch) {
            LogRequestBatch other = (LogRequestBatch) o;
            return logRequests.equals(other.getLogRequests());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The list's hash is XORed with a fixed constant, so two of these objects with equal lists
        // hash alike.
        return logRequests.hashCode() ^ 0xf4243;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.end(StringBuilderUtils.begin("BatchedLogRequest{logRequests="), logRequests, "}");
    }
}
