/*
 * Sends the session's pending items once, with the session's code and message, then clears them,
 * so a later call sends nothing; with no items pending it only returns Unit.
 */
package com.ixvonix.lib;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FlushAction extends Lambda implements Function0 {
    public final ReportSession owner;

    public FlushAction(ReportSession session) {
        super(0);
        this.owner = session;
    }

    @Override
    public final Object invoke() {
        ReportSession owner = this.owner;
        PendingBatch pendingBatch = owner.pendingBatch;
        Integer code = owner.code;
        String message = this.owner.message;
        List<String> items = pendingBatch.items;
        if (items != null) {
            ((BatchSender) pendingBatch.sender).send(items, null, code, message);
            pendingBatch.items = null;
        }
        return Unit.INSTANCE;
    }
}
