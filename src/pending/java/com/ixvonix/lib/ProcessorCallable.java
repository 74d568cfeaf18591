/*
 * Callable that runs one of two jobs, chosen by kind according to the constructor used. target,
 * extra and workSpecId hold different types for each kind, and call casts them back to match.
 */
package com.ixvonix.lib;

import androidx.work.impl.Processor;

import com.inmobi.media.B4;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ProcessorCallable implements Callable {
    // 0: load tags and work spec from the Processor, otherwise the InMobi call
    public final int kind;
    public final String workSpecId;
    public final Object extra;
    public final Object target;

    public ProcessorCallable(Processor processor, ArrayList tags, String workSpecId) {
        this.kind = 0;
        this.target = processor;
        this.extra = tags;
        this.workSpecId = workSpecId;
    }

    public ProcessorCallable(com.inmobi.media.yc ycVar, String str, B4 b4) {
        this.kind = 1;
        this.target = ycVar;
        this.workSpecId = str;
        this.extra = b4;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                Processor processor = (Processor) this.target;
                ArrayList tags = (ArrayList) this.extra;
                // Adds the tags for workSpecId to the list given to the constructor, so the caller
                // gets them through that list while the work spec is the return value.
                tags.addAll(processor.g.z().getTagsForWorkSpecId(workSpecId));
                return processor.g.y().getWorkSpec(workSpecId);
            }
            // Any kind other than 0 takes this branch.
            default:
                return com.inmobi.media.yc.a((com.inmobi.media.yc) this.target, this.workSpecId, (B4) this.extra);
        }
    }
}
