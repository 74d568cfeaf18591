package com.ixvonix.lib;

import android.content.Context;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import kotlin.jvm.internal.Ref;

/**
 * Background part of the log-in state check (kind 5): logInFlag tells whether a user signed in on
 * this install (a stored user id), providerFlag whether the sign-in provider still holds that
 * user. Then completes.
 */
public final class LogInCheckFunction implements CompletableOnSubscribe {
    public final int kind;
    public final Context context;
    public final Ref.BooleanRef logInFlag;
    public final Ref.BooleanRef providerFlag;

    public LogInCheckFunction(int kind, Context context, Ref.BooleanRef logInFlag, Ref.BooleanRef providerFlag) {
        this.kind = kind;
        this.context = context;
        this.logInFlag = logInFlag;
        this.providerFlag = providerFlag;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        // Only the stored user id is checked here; the provider is asked on the next line.
        logInFlag.element = LoginHelper.getCurrentUserId() != null;
        providerFlag.element = LoginHelper.isLoggedIn(context);
        // Both flags are written before completion, so code running after onComplete reads them
        // set.
        emitter.onComplete();
    }
}
