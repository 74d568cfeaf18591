/*
 * Handles clicks for many screens through one listener, whose onClick branches on ordinal and
 * casts target and payload to the types that branch expects. A caller must pair each ordinal with
 * matching objects; a mismatch throws ClassCastException as soon as the branch runs. Each branch
 * acts on its target (opening screens or dialogs, starting coroutines, changing fields such as
 * isStarting or isDataLoaded) and then mostly records an analytics event through EventLogger.
 * Activity launches from fragments go through the two companion wrappers, which skip a null
 * intent.
 */
package com.ixvonix.lib

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.norsalix.art.activity.BadgeBitmapSaveCallback
import com.norsalix.art.activity.BadgeEventActivity
import com.norsalix.art.activity.BadgeShareCoroutine
import com.norsalix.art.activity.CheckInViewHolder
import com.norsalix.art.activity.DownloadFailToastCallback
import com.norsalix.art.activity.LogInActivity
import com.norsalix.art.activity.PaintingTaskListActivity
import com.norsalix.art.activity.fragment.BadgeQuestListFragment
import com.norsalix.art.activity.fragment.BikiniEventFragment
import com.norsalix.art.activity.fragment.CardEventGuideDialog
import com.norsalix.art.activity.fragment.CardEventRewardListener
import com.norsalix.art.activity.fragment.CouponAdapter
import com.norsalix.art.activity.fragment.DelayedUnlockCoroutine
import com.norsalix.art.activity.fragment.EmptyCallback
import com.norsalix.art.activity.fragment.MyWorksFragment
import com.norsalix.art.activity.fragment.PrincessEventDialog
import com.norsalix.art.activity.fragment.PrincessEventFragment
import com.norsalix.art.activity.fragment.PrincessEventUnlockDialogFragment
import com.norsalix.art.activity.fragment.ShareGreetTaskDialogFragment
import com.norsalix.art.activity.fragment.PuzzleEventGuideDialog
import com.norsalix.art.activity.fragment.QuestBadgeAdapter
import com.norsalix.art.activity.fragment.TaskDetailDialog
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.BadgeEventInfo
import com.norsalix.art.model.CardEventInfo
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.NewsInfo
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.PrincessEventInfo
import com.norsalix.art.model.VipCoupon
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.view.CheckInDayView
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import java.util.Collections
import kotlin.jvm.internal.Ref
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Общий обработчик нажатий для нескольких экранов; [ordinal] выбирает, какая ветка выполняется.
 */
public class ItemClickListener(
  public val ordinal: Int,
  public val target: Any?,
  public val payload: Any?,
) : View.OnClickListener {
  /**
   * Keeps no state of its own between clicks; any memory of earlier taps lives in fields of the
   * target, such as isDataLoaded, mTimerRunning or isStarting.
   */
  override fun onClick(view: View): Unit {
    when (ordinal) {
      0 -> {
        val activity = target as BadgeEventActivity
        val eventInfo = payload as BadgeEventInfo
        // A new Main-dispatcher scope is created on every tap, and launch returns at once, so the
        // share event below is logged before the share work finishes.
        CoroutineScope(Dispatchers.Main).launch(block = BadgeShareCoroutine(activity, eventInfo.badgeImgPoster, null) as suspend CoroutineScope.() -> Unit)
        val bundle = BundleFactory.bundleOf("button", "share")
        bundle.putString("eventKey", eventInfo.id)
        EventLogger.logEvent(bundle, "BadgeEvent_Button_onClick")
      }
      1 -> {
        val holder = target as CheckInViewHolder
        val itemView = payload as View
        val dayView = view as CheckInDayView
        // Only status values 0 to 3 have a branch; any other status does nothing and logs no
        // event.
        val status = dayView.status
        val dayCount = dayView.dayCount
        when (status) {
          0 -> {
            // The listener is optional; when it is null no day is checked, but the "make up" event
            // is still logged.
            holder.listener?.onDayChecked(dayCount)
            EventLogger.logEvent(BundleFactory.bundleOf("button", "make up"), "CheckinEvent_onClick")
          }
          1 -> {
            val context = itemView.context
            val message = itemView.context.getString(R.string.check_in_checked_in_toast)
            ToastHelper.makeText(context, message, 1).show()
            EventLogger.logEvent(BundleFactory.bundleOf("button", "check"), "CheckinEvent_onClick")
          }
          2 -> {
            holder.checkInDay(dayCount)
            EventLogger.logEvent(BundleFactory.bundleOf("button", "check"), "CheckinEvent_onClick")
          }
          3 -> {
            val context = itemView.context
            // dayCount fills the string's format argument, so a tap on day 5 shows the future-day
            // text containing 5; this branch logs no event.
            val message = itemView.context.getString(R.string.check_in_future_toast, dayCount)
            ToastHelper.makeText(context, message, 1).show()
          }
        }
      }
      2 -> {
        val holder = target as QuestBadgeAdapter.BadgeViewHolder
        val badgeInfo = payload as BadgeInfo
        holder.listener?.onBadgeDownload(badgeInfo)
      }
      3 -> {
        val fragment = target as BadgeQuestListFragment
        val parentActivity = payload as FragmentActivity
        // If createIntent gives null, the wrapper returns without launching, yet dismissListener
        // below is still called.
        safedk_Fragment_startActivity(
          fragment,
          PaintingTaskListActivity.createIntent(parentActivity)
        )
        fragment.dismissListener?.onDismissed()
      }
      4 -> {
        val dialog = target as CardEventGuideDialog
        val eventInfo = payload as CardEventInfo
        val activity = dialog.activity
        // The ad loads only when the dialog is attached to an activity and has its own
        // cardEventInfo; the logged eventKey still comes from the payload, so the event is
        // recorded even when no ad loads.
        if (activity != null) {
          val cardEventInfo = dialog.cardEventInfo
          if (cardEventInfo != null) {
            // The loading view is shown before the load starts, and CardEventRewardListener
            // receives the dialog, activity and event info to act on the result.
            dialog.loadingView.visibility = View.VISIBLE
            dialog.adHelper.load(activity, CardEventRewardListener(dialog, activity, cardEventInfo))
          }
        }
        val bundle = BundleFactory.bundleOf("button", "go")
        bundle.putString("eventKey", eventInfo.id)
        EventLogger.logEvent(bundle, "CardEvent_VideoDialog_onClick")
      }
      5 -> {
        val fragment = target as MyWorksFragment
        val parentActivity = payload as FragmentActivity
        // The branch runs only while isDataLoaded is false and the cloud sync state is not
        // "SYNCING"; the login event is logged only when one of the two login paths is taken.
        if (!fragment.isDataLoaded) {
          if (CloudSyncManager.syncState.value.syncState.value?.state != "SYNCING") {
            if (FeatureFlags.isSignInHelperEnabled()) {
              // The flag is set before sign-in starts, so later taps on this fragment skip the
              // whole branch; the LogInActivity path leaves it unchanged.
              fragment.isDataLoaded = true
              LoginHelper.startGoogleSignIn(fragment, parentActivity, 9002)
            } else {
              safedk_Fragment_startActivityForResult(
                fragment,
                Intent(parentActivity, LogInActivity::class.java),
                9002
              )
            }
            EventLogger.logEvent("Login_MyWorkButton_onClick")
          }
        }
      }
      6 -> {
        val fragment = target as PrincessEventFragment
        val parentActivity = payload as FragmentActivity
        // Taps are ignored while mTimerRunning is true.
        if (!fragment.mTimerRunning) {
          // Inside the event interval the task list opens with the remote-config key and the
          // fragment closes; outside it a non-cancelable guide dialog with type "video" is shown
          // in the child fragment manager and the fragment stays open.
          if (PrincessEventInfo.princessEventInfo.isInInterval()) {
            val taskListKey = FirebaseRemoteConfigManager.getInstance(parentActivity).activeUserDefaultTaskListKey
            safedk_Fragment_startActivity(
              fragment,
              PaintingTaskListActivity.createIntent(parentActivity, taskListKey)
            )
            fragment.dismissAllowingStateLoss()
          } else {
            val dialog = PrincessEventDialog()
            dialog.isCancelable = false
            val args = Bundle()
            args.putString("type", "video")
            dialog.arguments = args
            dialog.callback = EmptyCallback()
            val childFragmentManager = fragment.childFragmentManager
            dialog.show(childFragmentManager, "princess_event_guide")
          }
          EventLogger.logEvent("PrincessEvent_GetHearts_onClick")
        }
      }
      7 -> {
        val fragment = target as PrincessEventUnlockDialogFragment
        val taskId = payload as String
        // If ads are off, or adManager.canShow(true) is false, the unlock callback runs at once
        // and the dialog closes; an ad that is not yet loaded takes the waiting path; otherwise
        // the ad is shown. The event is logged in all four cases.
        if (!AdsFlags.adsEnabled) {
          fragment.loadCallback?.invoke(taskId)
          fragment.dismissAllowingStateLoss()
        } else if (!fragment.adManager.canShow(true)) {
          fragment.loadCallback?.invoke(taskId)
          fragment.dismissAllowingStateLoss()
        } else if (!fragment.adManager.isLoaded()) {
          view.visibility = View.VISIBLE
          // With no dispatcher given, launch runs on Dispatchers.Default; the dialog stays open
          // and the clicked view, now visible, is handed to DelayedUnlockCoroutine.
          CoroutineScope(EmptyCoroutineContext).launch(
            block = DelayedUnlockCoroutine(fragment, taskId, view)
          )
        } else {
          fragment.loadAndShowAd()
          fragment.dismissAllowingStateLoss()
        }
        EventLogger.logEvent(BundleFactory.bundleOf("cardName", taskId), "PrincessEvent_GetImageDialog_onClick")
      }
      8 -> {
        val dialog = target as PuzzleEventGuideDialog
        val eventKey = payload as String
        // The dialog closes before the close event is logged, and eventKey comes from the payload
        // rather than from the dialog.
        dialog.dismissAllowingStateLoss()
        val bundle = Bundle()
        bundle.putString("button", "close")
        bundle.putString("eventKey", eventKey)
        EventLogger.logEvent(bundle, "PuzzleEvent_GuideDialog_onClick")
      }
      9 -> {
        val adapter = target as CouponAdapter
        val coupon = payload as VipCoupon
        adapter.listener?.onCouponSelected(coupon)
        val bundle = Bundle()
        // For example, couponType 1 logs type "month"; any other value outside 0 to 2 takes the
        // else value.
        val type = when (coupon.couponType) {
          0 -> "year"
          1 -> "month"
          2 -> "week"
          else -> ""
        }
        bundle.putString("type", type)
        EventLogger.logEvent(bundle, "RemainingVIP_onClick")
      }
      10 -> {
        val fragment = target as ShareGreetTaskDialogFragment
        val parentActivity = payload as FragmentActivity
        EventLogger.logEvent(BundleFactory.bundleOf("button", "share greeting cards"), "ShareCard_Page_onClick")
        // post defers saving until the card view's queue runs, so it happens after the event is
        // logged and after any pending layout of that view.
        fragment.cardView.post { fragment.saveGreetingCard(parentActivity) }
      }
      11 -> {
        val fragment = target as BikiniEventFragment
        val parentActivity = payload as FragmentActivity
        // A tap while a start is under way does nothing; otherwise too few resources shows the
        // not-enough toast, and empty items or a first load shows the loading toast.
        if (!fragment.isStarting) {
          if (!fragment.canStart) {
            ToastHelper.makeText(parentActivity, R.string.toast_message_swim_start_not_enough, 0).show()
          } else if (fragment.items.size != 0 && !fragment.isFirstLoad) {
            // isStarting is set here and is not reset anywhere in this listener, so further taps
            // are ignored until other code clears it.
            fragment.isStarting = true
            val activity = fragment.activity
            if (activity != null) {
              fragment.btnBack.isEnabled = false
              val taskListCopy = ArrayList<Pair<PaintingTaskBrief, View>>()
              // Copying under a lock on items lets the shuffle work on a private list, leaving the
              // order of fragment.items unchanged.
              synchronized(fragment.items) {
                for (pair in fragment.items) {
                  taskListCopy.add(pair)
                }
              }
              Collections.shuffle(taskListCopy)
              // These empty references are filled in by the start animation as it steps through
              // the cards: the selected marker, lock, preview and border of the current card.
              val selectedIv = Ref.ObjectRef<View?>()
              val lockIv = Ref.ObjectRef<View?>()
              val previewIv = Ref.ObjectRef<ImageView?>()
              val borderIv = Ref.ObjectRef<View?>()
              // No dispatcher is given, so the animation coroutine starts on Dispatchers.Default;
              // the Ref holders live across its steps.
              CoroutineScope(EmptyCoroutineContext).launch {
                playSelectAnimations(taskListCopy, selectedIv, lockIv, previewIv, borderIv, fragment, activity)
              }
            }
            // A null count counts as 0. For example, 450 shells become 150, while 299 stay 299.
            // This runs even when the fragment has no activity and the animation never starts.
            val currAmount = fragment.swimViewModel.shellCount.value as Int? ?: 0
            if (currAmount >= 300) {
              ShellCountViewModel.setShellCount(currAmount - 300)
            }
            EventLogger.logEvent("BikiniEvent_Start")
          } else {
            ToastHelper.makeText(parentActivity, R.string.loading, 0).show()
          }
        }
      }
      12 -> {
        val fragment = target as BikiniEventFragment
        val task = payload as PaintingTaskBrief
        // A Done task opens the detail dialog only if the fragment is added and syncLock does not
        // hold its id; otherwise nothing opens, but the click is still logged. Any other status
        // opens the painting directly.
        if (task.executeStatus == ExecuteStatus.Done) {
          val taskId = task.id
          if (fragment.isAdded) {
            if (!PaintingTaskManager.syncLock.isLocked(taskId)) {
              val dialog = TaskDetailDialog.newInstance(taskId, task)
              dialog.isCancelable = false
              val childFragmentManager = fragment.childFragmentManager
              dialog.show(childFragmentManager, "task_detail_dialog")
            }
          }
        } else {
          fragment.openPaintingTask(task)
        }
        val bundle = Bundle()
        bundle.putString("cardName", task.id)
        EventLogger.logEvent(bundle, "BikiniEvent_Image_onClick")
      }
      13 -> {
        val dialog = target as TaskDetailDialog
        val cardId = payload as String
        // The greeting-card flag decides between the greeting share dialog (with task type and
        // cardId) and the plain share action.
        if (FeatureFlags.isGreetingCardEnabled()) {
          dialog.showShareGreetDialog(dialog.getTaskType(), cardId)
        } else {
          dialog.onShareClick()
        }
      }
      14 -> {
        val activity = target as BadgeEventActivity
        val eventInfo = payload as BadgeEventInfo
        // The badge poster is saved to the gallery; a failed load shows the download-failed toast.
        BadgeEventActivity.Companion.loadPoster(activity, eventInfo.badgeImgPoster, BadgeBitmapSaveCallback(activity), DownloadFailToastCallback(activity))
        val bundle = BundleFactory.bundleOf("button", "download")
        bundle.putString("eventKey", eventInfo.id)
        EventLogger.logEvent(bundle, "BadgeEvent_Button_onClick")
      }
      else -> {
        // Every ordinal outside 0 to 14, negatives included, lands here; unlike the other
        // branches, target holds the data and payload holds the adapter.
        val item = target as NewsInfo
        val adapter = payload as NewsAdapter
        // An item whose id is "invalid_id" opens no link and logs nothing.
        if (item.id != "invalid_id") {
          adapter.listener.onLinkClick(item.url)
          val bundle = Bundle()
          bundle.putString("PostKey", item.id)
          EventLogger.logEvent(bundle, "Newspage_post_onClick")
        }
      }
    }
  }

  public companion object {
    // Обёртки SafeDK: журналируют вызов и проверяют намерение перед запуском.
    @JvmStatic
    public fun safedk_Fragment_startActivityForResult(fragment: Fragment, intent: Intent?, requestCode: Int) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V")
      // The call is logged before the null check, so a null intent still leaves a log line but
      // launches nothing.
      if (intent == null) {
        return
      }
      BrandSafetyUtils.detectAdClick(intent, "bolts")
      fragment.startActivityForResult(intent, requestCode)
    }

    @JvmStatic
    public fun safedk_Fragment_startActivity(fragment: Fragment, intent: Intent?) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
      if (intent == null) {
        return
      }
      // detectAdClick sees the intent before the fragment starts it, and the request code is
      // passed on unchanged.
      BrandSafetyUtils.detectAdClick(intent, "bolts")
      fragment.startActivity(intent)
    }
  }
}
