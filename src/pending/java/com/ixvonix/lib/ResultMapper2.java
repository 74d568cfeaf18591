package com.ixvonix.lib;

import com.renlarix.sdk.AdController;
import com.renlarix.sdk.RenlaRixImpl;
import com.renlarix.sdk.exception.BaseError;
import com.renlarix.sdk.exception.Either;
import kotlin.jvm.functions.Function1;

public final class ResultMapper2 implements Function1 {
    public final int mode;

    public final Object target;

    public ResultMapper2(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {

        // Mode 0 expects an AdController target and a BaseError argument, and any other mode
        // expects RenlaRixImpl and Either. A mismatched type throws ClassCastException.
        switch (this.mode) {

            case 0:

                return AdController.c((AdController) this.target, (BaseError) obj);

            default:

                return RenlaRixImpl.a((RenlaRixImpl) this.target, (Either) obj);
        }
    }
}
