/*
 * Click callback for the Go button of DailyImageResultDialog. With a brief, it logs the
 * unfinished-dialog event and passes the brief to the dialog's onBriefSelected. Without one, it
 * logs the finished-dialog event and opens PaintingTaskListActivity for the default task list key
 * from remote config. In both cases the dialog is dismissed afterwards.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixvonix.lib.BundleFactory;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GoClickHandler extends Lambda implements Function1 {

	@Nullable
	public final PaintingTaskBrief brief;

	@NotNull
	public final DailyImageResultDialog dialog;

	public GoClickHandler(PaintingTaskBrief brief, DailyImageResultDialog dialog) {
		super(1);

		this.brief = brief;
		this.dialog = dialog;
	}

	@Override
	public final Object invoke(Object o) {
		View it = (View) o;
		if (brief != null) {
			Bundle params = BundleFactory.bundleOf(
					"button", "Go");
			EventLogger.logEvent(params, "Daily_Calendar_UnfinishDialog_onClick");
			dialog.onBriefSelected.invoke(brief);
		} else {
			Bundle params = BundleFactory.bundleOf("button", "Go");
			EventLogger.logEvent(params, "Daily_Calendar_FinishedDialog_onClick");
			Context context = it.getContext();
			// The clicked view's context both builds the intent and fetches the remote config
			// instance.
			Intent intent = PaintingTaskListActivity.createIntent(context, FirebaseRemoteConfigManager.InstanceProvider.getInstanceWithContext(it.getContext()).getActiveUserDefaultTaskListKey());
			startActivityFromFragment(dialog, intent);
		}

		// Dismissal comes after the callback or the activity start, so each branch closes the
		// dialog exactly once.
		dialog.dismissAllowingStateLoss();
		return Unit.INSTANCE;
	}

	// Starts the activity through SafeDK's ad-click detection.
	public static void startActivityFromFragment(Fragment fragment, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
		// A null intent returns before any ad-click detection or activity start.
		if (intent == null) {
			return;
		}
		BrandSafetyUtils.detectAdClick(intent, "bolts");
		fragment.startActivity(intent);
	}

}
