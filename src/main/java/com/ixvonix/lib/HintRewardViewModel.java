package com.ixvonix.lib;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * view model for reward hint
 */
public final class HintRewardViewModel extends AndroidViewModel {
    @NotNull
    public final Application appContext;
    @NotNull
    public final MutableLiveData rewardHintCount;
    @NotNull
    public final MutableLiveData hintState;

    /** Hands the user count reward hints. */
    public final void grantHints(int count) {
        HintManager.grantRewardHints(count);
    }

    public HintRewardViewModel(@NotNull Application appContext) {
        super(appContext);
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        this.appContext = appContext;
        this.rewardHintCount = (MutableLiveData) LazyKt.lazy(HintCountInitializer.INSTANCE).getValue();
        HintManager.instance.getClass();
        this.hintState = HintManager.unlimitedHintsLiveData;
    }

    public final void incrementHintCount(int raw) {
        Number n = (Integer) this.rewardHintCount.getValue();
        if (n == null) {
            n = Integer.valueOf('\u0000');
        }
        setHintCount(n.intValue() + raw);
    }

    public final void setHintCount(int count) {
        HintManager.instance.getClass();
        // negative counts are not stored, but a sync is still requested
        if (count >= 0) {
            HintState state = (HintState) HintManager.hintStateHolder.getValue();
            PreferenceUtils.putInt(count, "prefRewardHintCount");
            state.hintCountLiveData.postValue(count);
        }
        CloudSyncManager analytics = CloudSyncManager.INSTANCE;
        Context applicationContext = this.appContext.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "appContext.applicationContext");
        analytics.getClass();
        CloudSyncManager.uploadDataOrPromptLogin(applicationContext, "type_hint");
    }
}
