package com.ixvonix.lib

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.norsalix.art.activity.fragment.ConfirmDialogFragment
import com.norsalix.art.activity.fragment.DailyBadgeFragment
import com.norsalix.art.activity.fragment.DailyRewardDialog
import com.norsalix.art.activity.fragment.LongPressGuideDialog
import com.norsalix.art.activity.fragment.LowPumpkinDialog
import com.norsalix.art.activity.fragment.NetworkErrorDialog
import com.norsalix.art.activity.fragment.NewsModuleGuideDialog
import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment
import com.norsalix.art.activity.fragment.PaintingTaskListFragment
import com.norsalix.art.activity.fragment.RewardLoadingDialog
import com.norsalix.art.activity.fragment.StoreDialogFragment
import com.norsalix.art.activity.fragment.WidgetGuideDialog
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.NewsInfo
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.view.AchievementAdapter
import com.norsalix.art.view.ModuleAdapter
import com.norsalix.art.view.ModuleContentAdapter
import com.norsalix.art.view.MultipleTextViewGroup
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import io.bidmachine.media3.ui.PlayerControlView

/**
 * Click listener shared by several screens; [type] selects which handler runs for [target].
 */
class DispatchClickListener(val target: Any?, val type: Int) : View.OnClickListener {

    /**
     * Each branch casts target to the class its type number expects, so a target and type that
     * don't match throw ClassCastException on the first click. The view v may be null, and only
     * type 16 dereferences it.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // The cast also smart-casts target, so the rest of the branch calls its members
                // directly.
                target as LongPressGuideDialog
                target.dismissAllowingStateLoss()
            }

            1 -> {
                target as DailyRewardDialog
                target.dismissAllowingStateLoss()
            }

            2 -> {
                target as NetworkErrorDialog
                target.listener?.onCancel()
                // The branch only notifies the listener and logs "cancel". It doesn't dismiss the
                // dialog itself.
                val bundle = BundleFactory.bundleOf("btn_text", "cancel")
                EventLogger.logEvent(bundle, "PaintingTaskActivity_LoadWindow_onClick")
            }

            3 -> {
                target as NewsModuleGuideDialog
                // The listener is told before the dialog is dismissed, so it still sees an
                // attached dialog.
                target.listener?.dismissNewsGuide()
                EventLogger.logEvent(BundleFactory.bundleOf("button", "close"), "Newspage_guide_onClick")
                target.dismissAllowingStateLoss()
            }

            4 -> {
                target as DailyBadgeFragment
                // The click hides both views and nothing else. There is no logging or navigation.
                target.binding.ivTopEnd.setVisibility(View.GONE)
                target.binding.ivLeft.setVisibility(View.GONE)
            }

            5 -> {
                target as PaintingTaskListContainerFragment
                // The click work is handed to DailyIconClickLambda, and the gallery event is
                // logged after it returns.
                DailyIconClickLambda(target).invoke(v)
                EventLogger.logEvent("Gallery_DailyIcon_onClick")
            }

            6 -> {
                target as PaintingTaskListFragment
                target.onActionClick()

            }

            7 -> {
                target as StoreDialogFragment

                val iapId = "0.99usd_100diamonds"
                // Lookup is by this fixed product id, and the result may be null when the
                // repository has no matching entry.
                val skuDetails = MerchandiseRepo.findMerchandise(iapId)

                // While observing is true the click is ignored entirely, including the log event.
                if (!target.observing) {
                    // A purchase request is sent only for a found item whose makePurchase flag is
                    // set. The log event below fires whenever observing is false.
                    if (skuDetails != null && skuDetails.makePurchase) {
                        val request = PurchaseRequest(iapId, "inapp", skuDetails)
                        target.notifySkuPurchased(request)
                    }
                    "${target.storeName}_onClick".let {
                        EventLogger.logEvent(BundleFactory.bundleOf("btn", "0.99"), it)
                    }
                }
            }

            8 -> {
                target as LowPumpkinDialog
                // Clicks are ignored while the loading view is shown. If loadingView is null the
                // comparison is false, so the cancel path runs.
                if (target.loadingView?.visibility == View.VISIBLE) {
                    return
                }

                target.listener?.onCancel()
                EventLogger.logEvent(BundleFactory.bundleOf("button", "Gallery"), "Daily_AdDialog_onClick")
                target.dismissAllowingStateLoss()
            }

            9 -> {
                target as ConfirmDialogFragment
                target.listener?.onConfirm()
                target.dismissAllowingStateLoss()
            }

            10 -> {
                target as RewardLoadingDialog
                val diamondViewModel = target.iapDiamondViewModel

                // The check uses DiamondCounter.promoAmount. If there are enough diamonds the
                // dialog stays open and the progress animation starts.
                if (diamondViewModel.hasEnoughDiamonds(DiamondCounter.promoAmount)) {
                    target.logClick("diamond_true")
                    target.progressAnimator.start()
                } else {
                    target.logClick("diamond_false")
                    // The toast needs an attached activity. The close callback and the dismissal
                    // run even when activity is null.
                    target.activity?.let {
                        val message = R.string.toast_message_insufficient_diamonds
                        ToastHelper.makeText(it, message, Toast.LENGTH_LONG).show()
                    }
                    target.callback?.onCloseClicked()
                    target.dismissAllowingStateLoss()
                }
            }

            11 -> {
                target as WidgetGuideDialog
                EventLogger.logEvent(BundleFactory.bundleOf("Button", "close"), "Widget_GuideDialog_onClick")
                // Unlike the other dialogs, this one uses dismiss() rather than
                // dismissAllowingStateLoss().
                target.dismiss()
            }

            12 -> {
                target as AchievementAdapter.HeaderViewHolder
                target.listener?.onBackClick()
            }

            14 -> {
                target as ModuleContentAdapter.MoreViewHolder
                target.listener?.onEnterClick()
            }

            15 -> {
                // This is a nullable cast, so a null target makes the click a no-op.
                target as ModuleAdapter.ModuleListener?
                target?.onRetry()
            }

            16 -> {
                target as MultipleTextViewGroup
                // If there is no tag listener, the branch returns before v is touched.
                val listener = target.tagClickListener ?: return
                // The clicked view must be non-null and carry a String tag, or the !! or the cast
                // throws.
                val tag = v!!.tag
                listener.onTagClick(tag as String)
            }

            17 -> {
                target as NewsInfo
                // Posts whose id equals "invalid_id" are skipped, so only real ids are logged
                // under PostKey.
                if (target.id != "invalid_id") {
                    val bundle = Bundle()
                    bundle.putString("PostKey", target.id)
                    EventLogger.logEvent(bundle, "Newspage_post_onClick")
                }
            }

            18 -> {
                val context = target as Context
                val manager = FirebaseRemoteConfigManager.getInstance()
                // Uses the remote value, with the entry in the defaults map as fallback. The cast
                // throws if that default is missing or isn't a String.
                val link = manager.getStringValue(
                    "gift_fb_group_link",
                    manager.defaults["gift_fb_group_link"] as String
                )
                // run scopes each return@run to the link-opening logic, so the event at the end is
                // logged on every path.
                run {
                    try {
                        // Without the Facebook app, the link opens as a plain URL.
                        if (!IntentUtils.hasFacebookApp(context)) {
                            IntentUtils.openUrl(context, link)
                            return@run
                        }
                        if (!link.contains("permalink")) {
                            if (link.contains("123456789012345")) {
                                if (!IntentUtils.openUrl(context, "fb://page/123456789012345")) {
                                    IntentUtils.openUrl(context, link)
                                }
                                return@run
                            }
                            IntentUtils.openUrl(context, link)
                            return@run
                        }
                    } catch (e: ActivityNotFoundException) {
                        // An ActivityNotFoundException from any call in the try block shows the
                        // no-browser toast and skips the permalink step.
                        ToastHelper.makeText(context, R.string.toast_message_no_browser, Toast.LENGTH_SHORT).show()
                        return@run
                    }
                    // Permalinks are opened directly in the Facebook app; failures are ignored.
                    try {
                        // Reached only when the Facebook app is present and the link contains
                        // "permalink". The link is sent straight to that package.
                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        intent.data = Uri.parse(link)
                        intent.setPackage("com.facebook.katana")
                        // Any exception here is swallowed, so a failed start gives the user no
                        // feedback.
                        safedkStartActivity(context, intent)
                    } catch (e: Exception) {
                    }
                }
                // Logged once per click, whichever way the link was opened.
                EventLogger.logEvent("Facebook_Giftbutton_onClick")
            }

            19 -> {
                // A null listener makes the click a no-op.
                target as PaintingTaskAdapter.UploadListener?
                target?.onUploadClick()
            }

            20 -> {
                // target must be an instance of PlayerControlView.b, or the cast throws.
                PlayerControlView.b.f(target as PlayerControlView.b, v)
            }

            else -> {
                // Every type without its own branch, including 13 and anything above 20, ends
                // here. target must then be an io.bidmachine.media3.ui.b.
                io.bidmachine.media3.ui.b.k(target as io.bidmachine.media3.ui.b, v)
            }
        }
    }

    companion object {
        @JvmStatic
        fun safedkStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // The log line is written even for a null intent. A null intent then returns without
            // starting anything.
            if (intent == null) {
                return
            }
            // The intent goes to detectAdClick with the "bolts" label before the activity is
            // started.
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            context.startActivity(intent)
        }
    }
}
