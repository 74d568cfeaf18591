/*
 * A click listener for the painting task screen whose mode picks one of two actions on the same
 * activity. Mode 0 opens the promotion screen unless the activity suppresses it. Any other mode
 * shows the card reward when a reward ad is ready, first refreshing the notify view's count and
 * image and then hiding the award view. If no ad is ready, it shows a not-ready toast and loads an
 * ad instead. Either way, the non-zero path also logs a click with the active card event's id when
 * there is one.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.view.RewardNotifyView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class PaintingTaskClickListener implements View.OnClickListener {
	public final int mode;
	public final PaintingTaskActivity activity;

	public PaintingTaskClickListener(PaintingTaskActivity paintingTaskActivity, int i) {
		this.mode = i;
		this.activity = paintingTaskActivity;
	}

	@Override
	public final void onClick(View view) {
		final int i = this.mode;
		final PaintingTaskActivity paintingTaskActivity = this.activity;
		switch (i) {
			case 0:
				Intrinsics.checkNotNullParameter(paintingTaskActivity, "this$0");
				if (!paintingTaskActivity.isPromotionSuppressed()) {
					Intent intent = ChristmasPromotionActivity.IntentFactory.buildIntent(paintingTaskActivity, false, null, null, null, 120);
					safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(paintingTaskActivity, intent);
				}
				return;

			default:
				Intrinsics.checkNotNullParameter(paintingTaskActivity, "this$0");
				if (paintingTaskActivity.isRewardAdReady()) {
					RewardNotifyView rewardNotifyView = paintingTaskActivity.rewardNotifyView;
					// rewardNotifyView is a late-initialized property, so reading it before it is
					// set throws here instead of continuing with null.
					if (rewardNotifyView == null) {
						Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
						throw null;
					}
					rewardNotifyView.setCardCountText(paintingTaskActivity.cardCount);
					RewardNotifyView rewardNotifyView2 = paintingTaskActivity.rewardNotifyView;
					if (rewardNotifyView2 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
						throw null;
					}
					String str3 = paintingTaskActivity.cardImageUrl;
					Intrinsics.checkNotNullParameter(str3, "imageUrl");
					Boolean enableNewEventTab = BooleanConstants.enableNewEventTab;
					Intrinsics.checkNotNullExpressionValue(enableNewEventTab, "enableNewEventTab");
					// The new event tab shows a fixed icon instead of the card image
					Object image;
					// With the flag on, Glide is given the drawable resource id instead of the
					// card image URL, so image is either an Integer or a String.
					if (enableNewEventTab) {
						image = R.drawable.top_props_icon;
					} else {
						image = str3;
					}
					// The image is loaded unless it is the URL and that URL is empty; with the
					// flag on, even an empty URL still loads the fixed icon.
					if (!(image instanceof String) || str3.length() != 0) {
						rewardNotifyView2.placeholderView.setVisibility(View.GONE);
						// 8 is the value of View.GONE, so both views are hidden alike.
						rewardNotifyView2.overlayView.setVisibility(8);
						boolean activityAlive = ContextUtils.isActivityAlive(paintingTaskActivity);
						// Glide is called only while the activity is still alive, so no load
						// starts against a finished activity.
						if (activityAlive) {
							// override(150, 150) with fitCenter scales the image to fit inside 150
							// by 150 pixels before it goes into the image view.
							Glide.with((Context) paintingTaskActivity).load(image)
									.apply(new RequestOptions().override(150, 150).fitCenter())
									.into(rewardNotifyView2.imageView);
						}
					}
					PaintingTaskActivity.showCardReward(paintingTaskActivity, paintingTaskActivity.cardCount, true, false, 4);
					View cardAwardView = paintingTaskActivity.cardAwardView;
					if (cardAwardView == null) {
						Intrinsics.throwUninitializedPropertyAccessException("cardAwardView");
						throw null;
					}
					cardAwardView.setVisibility(View.GONE);
				} else {
					ToastHelper.Companion.makeText(paintingTaskActivity, R.string.toast_message_double_hints_not_ready, 0).show();
					// A tap while the ad is not ready also requests a reward ad, so a later tap
					// can find one ready.
					paintingTaskActivity.loadRewardAd();
				}
				// This log runs on every non-zero-mode click, ready or not, whenever a card event
				// is active.
				CardEventInfo activeEvent = CardEventInfo.Companion.getActivateEvent();
				if (activeEvent != null) {
					Bundle bundle = new Bundle();
					String eventKey = "eventKey";
					bundle.putString(eventKey, activeEvent.getId());
					EventLogger.logEvent(bundle, "CardPropsReward_Icon_onClick");
				}
				return;
		}
	}

	/**
	 * A null intent is ignored. Otherwise, the intent is passed to ad-click detection with the
	 * "bolts" label and then started.
	 */
	public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
		} else {
			BrandSafetyUtils.detectAdClick(intent, "bolts");
			context.startActivity(intent);
		}
	}

}
