/*
 * Counterpart for a Single that saves a painting to the SD card: it stores the subscription on the
 * activity, then on success or error dismisses the loading indicator and shows the matching toast.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.EventLogger;
import android.os.Bundle;

import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.ErrorReporter;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class SdCardSaveSingleObserver implements SingleObserver
{
	public final TaskFinishedWithRecommendListActivity activity;

	public SdCardSaveSingleObserver(TaskFinishedWithRecommendListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSubscribe(@NotNull Disposable d) {
		Intrinsics.checkNotNullParameter(d, "d");
		TaskFinishedWithRecommendListActivity target = this.activity;
		target.saveSubscription = d;
	}

	@Override
	public void onSuccess(Object result) {
		// The emitted value must be a non-null String; the cast or the check throws otherwise, and
		// the value is not used further.
		Intrinsics.checkNotNullParameter((String)result, "t");
		this.activity.dismissLoading();
		ToastHelper.Companion.makeText(this.activity, R.string.toast_message_download_complete, 0).show();
	}

	@Override
	public void onError(@NotNull Throwable e) {
		ErrorReporter.report(e);
		this.activity.dismissLoading();
		ToastHelper.Companion.makeText(this.activity, R.string.toast_message_download_fail, 0).show();
		// Uses the extra_type key where the Completable observer uses type, so the two save
		// failures log under different bundle keys.
		Bundle bundle = BundleFactory.bundleOf("extra_type", "Download painting to SD card failed");
		EventLogger.logEvent(bundle, "ErrorMessage_onCreate");
	}
}
