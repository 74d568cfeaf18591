/*
 * Shows a dialog that offers a princess event picture and runs its unlock through the unlock ad
 * space. The task id, preview URL and task type come from the fragment arguments, and the task
 * type picks both the layout and the preview height. The locked container scales in when the
 * dialog opens, and the colour button gets an ItemClickListener with the task id. The ad loader is
 * told when the fragment pauses and resumes and is released with the view.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.EventLogger
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.ixvonix.lib.AdLoader
import com.norsalix.art.activity.fragment.AdShowCallback
import com.ixvonix.lib.AdSpaceRegistry
import com.ixvonix.lib.BundleFactory
import com.ixvonix.lib.ContextUtils
import com.ixvonix.lib.ItemClickListener
import com.norsalix.art.activity.fragment.UnlockAnimationListener
import com.ixvonix.lib.WindowUtils
import com.norsalix.art.coloring.color.number.paint.princess.R

/**
 * Dialog that offers an image of the princess event for unlocking.
 * @property adManager ad loader used by [loadAndShowAd]
 */
class PrincessEventUnlockDialogFragment : BaseDialogFragment() {
    /**
     * Fetched from the registry for each fragment instance and released in onDestroyView.
     */
    val adManager: AdLoader = AdSpaceRegistry.getUnlockSpace()

    lateinit var clLockedContainer: View
    lateinit var unlockedContainer: View
    var titleContainer: View? = null
    lateinit var btnColor: View
    lateinit var ivPreviewUnlocked: AppCompatImageView
    lateinit var ivPreviewLocked: AppCompatImageView
    lateinit var ivArrow: AppCompatImageView
    lateinit var loadingView: ProgressBar
    /**
     * The caller sets this to receive a task id; it stays null unless assigned.
     */
    @JvmField
    var loadCallback: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyDialogStyle()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Task type 1 uses the wallpaper layout
        val taskType = arguments?.getInt("task_type") ?: 1
        val layout = if (taskType == 1)
            R.layout.dialog_princess_event_unlock_wallpaper
        else {
            R.layout.dialog_princess_event_unlock_hidden
        }
        val rootView = inflater.inflate(layout, container)
        dialog?.window?.let { WindowUtils.setupDialogWindow(0, it, 1) }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adManager.release()
    }

    override fun onPause() {
        super.onPause()
        adManager.isResumed = false
    }

    override fun onResume() {
        super.onResume()
        adManager.isResumed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These lookups assume both layouts contain each view, and a missing id throws here; only
        // the title container is nullable.
        clLockedContainer = view.findViewById(R.id.cl_locked_container)!!
        unlockedContainer = view.findViewById(R.id.cl_unlocked_container)!!
        ivPreviewLocked = view.findViewById(R.id.iv_preview_locked)!!
        ivPreviewUnlocked = view.findViewById(R.id.iv_preview_unlocked)!!
        titleContainer = view.findViewById(R.id.cl_title)
        btnColor = view.findViewById(R.id.btn_color)!!
        ivArrow = view.findViewById(R.id.iv_arrow)!!
        loadingView = view.findViewById(R.id.loading)!!

        val previewUrl = arguments?.getString("preview_url") ?: ""
        // Without a task id, the method returns before the click listener, the previews, the
        // opening animation and the show event are set up.
        val taskId = arguments?.getString("task_id") ?: return
        btnColor.setOnClickListener(ItemClickListener(7, this, taskId))
        val taskType = arguments?.getInt("task_type") ?: 1
        // Wallpapers keep a 1215 by 2160 aspect, so 512 × 2160 / 1215 gives about 910 px of
        // height; other types load square at 512 by 512.
        val imageH = WIDTH * if (taskType == 1) {
            2160f / 1215f
        } else {
            1f
        }
        // Glide starts only while the fragment is alive, so a detached fragment skips both preview
        // loads.
        if (ContextUtils.isFragmentAlive(this)) {
            Glide.with(this)
                .load(previewUrl)
                .override(WIDTH, imageH.toInt())
                .into(ivPreviewUnlocked)
            Glide.with(this)
                .load(previewUrl)
                .override(WIDTH, imageH.toInt())
                .into(ivPreviewLocked)
        }

        clLockedContainer.apply {
            activity?.let { activity ->
                val animation = ScaleAnimation(
                    0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                )
                animation.duration = FADE_TIME
                animation.setAnimationListener(UnlockAnimationListener(this@PrincessEventUnlockDialogFragment, activity))
                this.startAnimation(animation)
            }
        }
        EventLogger.logEvent(BundleFactory.bundleOf("cardName", taskId), "PrincessEvent_GetImageDialog_show")
    }

    internal fun fadeIn(view: View) {
        val animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        animator.duration = FADE_TIME
        animator.start()
    }

    internal fun showArrowHideLoading() {
        loadingView.visibility = View.GONE
        ivArrow.visibility = View.VISIBLE
    }

    fun loadAndShowAd() {
        // Returns without loading when the fragment is detached. Otherwise the spinner replaces
        // the arrow, which is set to INVISIBLE so the layout keeps its space; showArrowHideLoading
        // reverses this swap.
        val activity = activity ?: return
        loadingView.visibility = View.VISIBLE
        ivArrow.visibility = View.INVISIBLE
        adManager.load(activity, AdShowCallback(this, activity))
    }

    companion object {
        private const val FADE_TIME = 666L
        private const val WIDTH = 512
    }
}
