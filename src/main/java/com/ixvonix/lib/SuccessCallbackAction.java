package com.ixvonix.lib;

import com.norsalix.art.model.SaveGameBaseData;

/**
 * Delivers the stored data to the wrapped emitter when invoked.
 */
public final class SuccessCallbackAction extends LambdaBase implements NoArgFunction {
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
        return UnitValue.INSTANCE;
    }
}
