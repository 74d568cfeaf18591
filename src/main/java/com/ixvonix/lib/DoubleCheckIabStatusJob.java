/*
 * Coroutine body that reports an inconsistent purchase state. It joins the sku ids of all IabInfo
 * records from PaintingTaskHelper and logs them, together with the subscribed and iabRemoveAd
 * flags, as the reason of an IabFailed_onCreate event. create copies the two flags into a new
 * instance, invoke builds that instance and runs invokeSuspend with Unit, and invokeSuspend
 * completes in one step without suspending.
 */
package com.ixvonix.lib;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;

@DebugMetadata(c = "com.norsalix.art.activity.BaseActivity$doubleCheckIabStatus$1", f = "BaseActivity.kt", l = {}, m = "invokeSuspend")
public final class DoubleCheckIabStatusJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Both flags are fixed at construction and only read, so each run logs the values it was
    // created with.
    public final boolean $iabRemoveAd;
    public final boolean $subscribed;
    public DoubleCheckIabStatusJob(boolean subscribed, boolean iabRemoveAd, Continuation<? super DoubleCheckIabStatusJob> continuation) {
        super(2, (Continuation) continuation);
        this.$subscribed = subscribed;
        this.$iabRemoveAd = iabRemoveAd;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // Returns a fresh instance carrying the same flags, so separate starts do not share
        // continuation state.
        return (Continuation<Unit>) (Continuation) new DoubleCheckIabStatusJob(this.$subscribed, this.$iabRemoveAd, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DoubleCheckIabStatusJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Throws if the resumed value holds a failure, before any logging happens.
        ResultKt.throwOnFailure(obj);
        // Uses a comma separator, no prefix or postfix, and a limit of -1, meaning no truncation,
        // and maps each record through SkuSelector. Two records with ids a and b give a,b; an
        // empty list gives an empty string.
        String skus = CollectionsKt.joinToString(PaintingTaskHelper.INSTANCE.getIabInfos(), ",", "", "", -1, "...", SkuSelector.instance);
        Bundle bundle = new Bundle();
        // For example, subscribed=true, iabRemoveAd=false and skus a,b give: Wrong iab
        // status,subscribed=true iabRemoveAd=false skus=a,b.
        bundle.putString("reason", "Wrong iab status,subscribed=" + this.$subscribed + " iabRemoveAd=" + this.$iabRemoveAd + " skus=" + skus);
        EventLogger.logEvent(bundle, "IabFailed_onCreate");
        return Unit.INSTANCE;
    }
}
