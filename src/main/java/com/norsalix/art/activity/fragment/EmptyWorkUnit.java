package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.WorkUnit;

/**
 * Executing it has no effect; it fills any place that requires a WorkUnit.
 */
public final class EmptyWorkUnit implements WorkUnit {
    @Override // com.ixvonix.lib.WorkUnit
    public final void execute() {
    }
}
