/*
 * Shows a bonus reward dialog that cannot be cancelled and that shows a painting image once a gift
 * animation finishes. When the recommended task list reports success, it subscribes to the task
 * list for LibraryTaskData.bonusKey and passes each result, with the image, root view and
 * placeholder, to BonusTaskObserver. Showing the dialog logs an event and sets the shared
 * BonusViewModel state to 1. The close button always dismisses, and a preference flag decides
 * whether it also opens the bonus task list and finishes the host activity.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.EventLogger
import android.animation.Animator
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.ixvonix.lib.BonusViewModel
import com.ixvonix.lib.BonusViewModelFactory
import com.ixvonix.lib.BundleFactory
import com.ixvonix.lib.ClickUtils
import com.ixvonix.lib.DensityUtils
import com.ixvonix.lib.PaintingTaskManager
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.Resource
import com.norsalix.art.activity.PaintingTaskListActivity
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.PaintingTaskBriefList
import com.norsalix.art.tasklist.LibraryTaskData
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger

class BonusRewardDialogFragment : BaseDialogFragment() {
    /**
     * Read by GiftAnimationListener when the gift animation ends; while it is true the loading
     * placeholder stays hidden.
     */
    @JvmField
    var claimed = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot dismiss the dialog, so the close button is the
        // only dismissal path shown here.
        isCancelable = false
        setStyle(STYLE_NO_TITLE, R.style.TransparentTheme)
        applyDialogStyle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_bonus_reward, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageView: ShapeableImageView = view.findViewById(R.id.iv_painting)
        // Only a successful recommended-list result starts the bonus-list subscription; other
        // results are ignored.
        val placeholder: View? = view.findViewById(R.id.iv_loading)
        (PaintingTaskManager.PaintingTaskStore.getRecommendTaskLiveData() as LiveData<Resource<PaintingTaskBriefList>>).observe(this) { result ->
            if (result.isSuccess()) {
                (PaintingTaskManager.PaintingTaskStore.getTaskListDataSimple(PaintingTaskManager.STORE, LibraryTaskData.bonusKey) as LiveData<Resource<PagedList<PaintingTaskBrief>>>).observe(this, BonusTaskObserver(this, imageView, view, result, placeholder))
            }
        }
        // The view model is obtained through the factory with the Application context, so it is
        // scoped to this fragment.
        EventLogger.logEvent("Bonus_ClaimDialog_show")
        (view.context.applicationContext as Application).let { app ->
            ViewModelProvider(this, BonusViewModelFactory(app)).get(BonusViewModel::class.java).updateState(1)
        }
        // Uses the 8dp dimension resource when a context is attached, and otherwise converts 8dp
        // to pixels itself.
        val dimension = context?.resources?.getDimension(R.dimen.pob_dimen_8dp)
            ?: DensityUtils.dpToPx(8f)
        imageView?.shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(dimension)
        val animView: LottieAnimationView? = view.findViewById(R.id.lav_gift)
        // The image and light views are revealed only when the gift animation ends, through this
        // listener.
        animView?.addAnimatorListener(GiftAnimationListener(animView, imageView, this, placeholder, view))
        val closeView: View? = view.findViewById(R.id.iv_close)
        if (closeView != null) {
            ClickUtils.clicks(closeView) {
                EventLogger.logEvent(
                    BundleFactory.bundleOf("button", "close"),
                    "Bonus_ClaimDialog_onClick"
                )
                // The first close opens the bonus task list and finishes the host activity
                if (PreferenceUtils.getBoolean(
                        "preFirstCloseBonusRewardDialog",
                        true
                    )
                ) {
                    // The flag defaults to true, so only the first close reaches this branch;
                    // clearing it first sends every later close to the plain dismiss.
                    PreferenceUtils.putBoolean(
                        "preFirstCloseBonusRewardDialog",
                        false
                    )
                    startActivitySafely(
                        this,
                        PaintingTaskListActivity.createIntent(closeView.context, LibraryTaskData.bonusKey)
                    )
                    // Dismissing with state loss allowed avoids an exception if the activity has
                    // already saved its state, which can happen just after starting the new
                    // activity.
                    dismissAllowingStateLoss()
                    activity?.finish()
                } else {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    companion object {
        const val NO_STATE = 0

        /**
         * A null intent returns without doing anything; otherwise the intent goes through
         * BrandSafetyUtils.detectAdClick and is then started from the given fragment.
         */
        private fun startActivitySafely(fragment: Fragment, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            fragment.startActivity(intent)
        }
    }

    /**
     * Holds the views it needs directly, so it does not look them up again when the animation
     * ends.
     */
    private class GiftAnimationListener(
        private val gift: LottieAnimationView,
        private val imageView: ShapeableImageView?,
        private val owner: BonusRewardDialogFragment,
        private val placeholder: View?,
        private val rootView: View,
    ) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}

        /**
         * Hides the gift and shows the painting image, the light view if the layout has one, and
         * the placeholder only if claimed is still false. Repeat, cancel and start events do
         * nothing.
         */
        override fun onAnimationEnd(animation: Animator) {
            gift.visibility = View.GONE
            imageView?.visibility = View.VISIBLE
            if (!owner.claimed) {
                placeholder?.visibility = View.VISIBLE
            }
            rootView.findViewById<View>(R.id.lav_light)?.visibility =
                View.VISIBLE
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {}
    }
}
