/*
 * Single-argument function that takes a Boolean and passes it to HintManager.setUnlimitedHints,
 * along with the application held by the activity's hint view model.
 */
package com.ixvonix.lib;

import android.app.Application;

import com.norsalix.art.activity.BaseBillingActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnlimitedHintListener extends Lambda implements Function1 {
    public final BaseBillingActivity activity;

    public UnlimitedHintListener(BaseBillingActivity baseBillingActivity) {
        super(1);
        this.activity = baseBillingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean isUnlimitedHint = (Boolean) obj;
        // A null view model means the property was never assigned; the throw below reports it by
        // name.
        HintRewardViewModel hintRewardViewModel = this.activity.hintRewardViewModel;
        if (hintRewardViewModel != null) {
            // Unboxing throws NullPointerException if the accepted value is null.
            boolean booleanValue = isUnlimitedHint.booleanValue();
            HintManager hintManager = HintManager.instance;
            Application application = hintRewardViewModel.application;
            // Only dereferences the instance, failing early if it is null; the setter itself is
            // static.
            hintManager.getClass();
            HintManager.setUnlimitedHints(application, booleanValue);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("hintRewardViewModel");
        // Unreachable, because the preceding call always throws; it gives the compiler the throw
        // it needs at the end of the method.
        throw null;
    }
}
