/*
 * Stores an emitter and save data at construction, then, when invoked with no arguments, passes
 * that data to the emitter's succeed method and returns Unit.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.SaveGameBaseData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Delivers the stored data to the wrapped emitter when invoked.
 */
public final class SuccessCallbackAction extends Lambda implements Function0 {
    /**
     * Only the constructor sets this, and it takes an EmitterSingle.Emitter, so the cast back in
     * invoke holds.
     */
    public final ResultCallback<SaveGameBaseData> emitter;
    public final SaveGameBaseData data;

    public SuccessCallbackAction(EmitterSingle.Emitter emitter, SaveGameBaseData data) {
        super(0);
        this.emitter = emitter;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        ResultCallback<SaveGameBaseData> resultCallback = this.emitter;
        SaveGameBaseData result = this.data;
        ((EmitterSingle.Emitter) resultCallback).succeed(result);
        return Unit.INSTANCE;
    }
}
