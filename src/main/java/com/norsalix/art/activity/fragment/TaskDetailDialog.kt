/*
 * Shows one painting task in a dialog: a preview of the finished picture or a replay of its
 * painted sections, and actions to continue, save, share, export a video, restart, delete or set
 * as wallpaper, plus a grid of recommended tasks. onCreate reads the task id from the arguments
 * that Factory.newInstance fills, builds the view models and decides whether the task is the
 * greeting card; onCreateView picks one of four layouts from that, and onViewCreated binds views
 * to listener objects that call back into the public methods. Saving and sharing first check
 * storage permission, then queue their work in pendingAction so showInterstitialAd can run it
 * after a download ad, and do the heavy work on an IO thread with results returned on the main
 * thread. Flags such as isDownloading and isPreviewRunning are shared between that background
 * work, timers and the UI, and onDestroy clears them to stop it. When the views go, every cached
 * task list holding this task is refreshed.
 */
package com.norsalix.art.activity.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.google.android.material.appbar.AppBarLayout
import com.ixvonix.lib.FragmentClickListener3
import com.ixvonix.lib.ContextUtils
import com.ixvonix.lib.AdsFlags
import com.ixvonix.lib.AdLoader
import com.ixvonix.lib.AdSpaceRegistry
import com.ixvonix.lib.AdTicketViewModel
import com.ixvonix.lib.AdTicketViewModelFactory
import com.ixvonix.lib.AnimGifAction
import com.ixvonix.lib.AppBarOffsetListener
import com.ixvonix.lib.BillingViewModel
import com.ixvonix.lib.BooleanConstants
import com.ixvonix.lib.BundleFactory
import io.reactivex.internal.operators.completable.CompletableObserveOn
import io.reactivex.internal.operators.completable.CompletableFromAction
import com.ixvonix.lib.CommonUtils
import com.ixvonix.lib.FileUtils
import com.ixvonix.lib.ErrorReporter
import com.ixvonix.lib.EasterViewModel
import com.ixvonix.lib.TaskViewModelFactory
import com.ixvonix.lib.AppLog
import com.ixvonix.lib.DetailClickListener
import com.ixvonix.lib.IntentUtils
import com.ixvonix.lib.DialogTouchListener
import com.ixvonix.lib.DiamondViewModel
import com.ixvonix.lib.DiamondViewModelFactory
import com.ixvonix.lib.DensityUtils
import io.reactivex.disposables.Disposable
import com.ixvonix.lib.EventLogger
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.FileProviderUtils
import com.ixvonix.lib.AdManager
import com.ixvonix.lib.GestureTouchListener
import com.ixvonix.lib.ShareImageObserver
import com.ixvonix.lib.GridSpacingItemDecoration
import com.ixvonix.lib.JigsawLauncher
import com.ixvonix.lib.LogUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import com.ixvonix.lib.ClickActionListener2
import com.ixvonix.lib.LoginHelper
import com.ixvonix.lib.PaintingTaskListAdapter
import com.ixvonix.lib.PaintingTaskViewModel
import com.ixvonix.lib.PaintingTaskViewModelFactory
import com.ixvonix.lib.PermissionUtils
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.PreviewAnimationCoroutine
import com.ixvonix.lib.PreviewAnimationListener
import com.ixvonix.lib.ProgressDismissKeyListener
import com.ixvonix.lib.BadgeEventCache
import com.ixvonix.lib.BadgeRepository
import com.ixvonix.lib.CardEventCache
import com.ixvonix.lib.DailyTaskListRepository
import com.ixvonix.lib.EventRepository
import com.ixvonix.lib.ModuleEventCache
import com.ixvonix.lib.PaintingTaskListViewModel
import com.ixvonix.lib.PaintingTaskManager
import com.ixvonix.lib.PuzzleEventTask
import com.ixvonix.lib.RecommendTaskViewModel
import com.ixvonix.lib.SimilarListResource
import com.ixvonix.lib.TaskListViewModel2
import com.ixvonix.lib.LatestTaskSource
import com.ixvonix.lib.RatingPrompt
import com.ixvonix.lib.Resource
import com.ixvonix.lib.SwitchRunnable
import io.reactivex.schedulers.Schedulers
import com.ixvonix.lib.ScrollDownClickListener
import com.ixvonix.lib.ClickDispatcher2
import com.ixvonix.lib.ShareGreetCallback
import com.ixvonix.lib.ActionClickListener
import com.ixvonix.lib.ShareImageAction
import com.ixvonix.lib.ItemClickListener
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.SingleObserver
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import com.ixvonix.lib.SystemUiVisibilityListener
import com.ixvonix.lib.ContourFrameRenderer
import com.ixvonix.lib.TaskViewModel
import com.ixvonix.lib.AppViewModelFactory
import com.ixvonix.lib.PuzzleViewModel
import com.ixvonix.lib.TaskObserver
import com.ixvonix.lib.TaggedClickListener
import com.ixvonix.lib.BitmapVideoEncoder
import com.norsalix.art.PaintingApplication
import com.norsalix.art.activity.BaseActivity
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.ActivityCallFragmentListener
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.HintControlInterface
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.RecTaskBriefList
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.view.LoadingView
import com.norsalix.art.view.WallpaperRecommendListGridLayoutManager
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Locale
import java.util.Timer
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.roundToInt

/**
 * Implements HintControlInterface through closeDialogFragment. Most buttons are wired to listener
 * objects built with this dialog and a number, and those listeners call back into the public
 * methods below.
 */
class TaskDetailDialog : BaseDialogFragment(), HintControlInterface {

    /**
     * Full-screen progress shown by showProgress and setProgressVisible and hidden by
     * hideProgress; assigned in onViewCreated.
     */
    lateinit var progressView: LoadingView

    /**
     * Video export progress from 0 to 100, written from the export loop on the IO thread and reset
     * to 0 in onPause.
     */
    lateinit var downloadProgressBar: ProgressBar

    /**
     * Set by showPreviewAnimation with its contour already rendered; released and cleared by
     * stopPreviewAnimation and onDestroy.
     */
    @JvmField
    var previewAnimator: ContourFrameRenderer? = null

    /**
     * The host activity when it implements ActivityCallFragmentListener; registered with this
     * dialog in onAttach and cleared in onDismiss.
     */
    var activityListener: ActivityCallFragmentListener? = null

    var leaveMessageEdit: AppCompatEditText? = null

    var tgCard: ConstraintLayout? = null

    var recommendList: RecyclerView? = null

    var recommendAdapter: PaintingTaskListAdapter? = null

    var wholeScreenMask: View? = null

    var recommendHeader: ConstraintLayout? = null

    var scrollHelper: View? = null

    lateinit var briefModel: PaintingTaskViewModel

    lateinit var model: TaskViewModel

    lateinit var recommendModel: EasterViewModel

    lateinit var billingViewModel: BillingViewModel

    lateinit var themeModel: DiamondViewModel

    lateinit var adViewModel: AdTicketViewModel

    lateinit var unlockTaskViewModel: PuzzleViewModel

    @JvmField
    var task: PaintingTask? = null

    /**
     * Position in the executed section list; showPreviewAnimation starts the replay only while it
     * is below the list size.
     */
    @JvmField
    var sectionIndex: Int = 0

    /**
     * Set while a video export runs. Clearing it, as onDestroy does, makes the export loop release
     * the encoder and renderer at its next check; onPause reads it to leave a running export
     * alone.
     */
    @JvmField
    var isDownloading: Boolean = false

    /**
     * True while the section replay runs; each change is followed by refreshPreview so the UI
     * follows.
     */
    @JvmField
    var isPreviewRunning: Boolean = false

    /**
     * Set when an export succeeds; while the file still exists, downloadVideo shares it again
     * without re-encoding, and onPause keeps the file.
     */
    var isVideoReady: Boolean = false

    @JvmField
    var isWaterMarkDismissed: Boolean = false

    /**
     * Chooses the animated path: downloadAnimation instead of downloadImage, a GIF share instead
     * of shareImage, and the existing Lottie view in loadLottiePreview.
     */
    @JvmField
    var isAnimated: Boolean = false

    /**
     * Created by showPreviewAnimation; cancelled, purged and cleared by stopPreviewAnimation and
     * onDestroy.
     */
    var previewTimer: Timer? = null

    var isGreetingCard: Boolean = false

    @JvmField
    var pendingFlag: Boolean = false

    // Opening limited to tasks still in progress (VIP restricted mode, read by TaskCardListener.openTask)
    var restrictOpening: Boolean = false

    @JvmField
    var countDownTimer: CountDownTimer? = null

    var containerLayout: ConstraintLayout? = null

    @JvmField
    var pendingBrief: PaintingTaskBrief? = null

    var previewCard: CardView? = null

    lateinit var ivPreviewAnimation: AppCompatImageView

    var isSubscribed: Boolean = false

    lateinit var lottiePreviewAnimation: LottieAnimationView

    var isPremium: Boolean = false

    var ivTagLabel: AppCompatImageView? = null

    // Set when the watermark was visible before the greeting card progress locked the controls
    var restoreWaterMark: Boolean = false

    lateinit var ivWaterMark: AppCompatImageView

    @JvmField
    var ivVideoController: AppCompatImageView? = null

    var clShare: ConstraintLayout? = null

    var ivShare: AppCompatImageView? = null

    var tvShare: AppCompatTextView? = null

    lateinit var tvContinue: AppCompatTextView

    var ivDownloadVideo: AppCompatImageView? = null

    var taskDialog: TaskListDialog? = null

    lateinit var tvDownloadVideo: AppCompatTextView

    var ivRestart: AppCompatImageView? = null

    /**
     * The finished picture, held weakly. The video export checks it for null and fails with an
     * error if it was reclaimed; onDestroy recycles it.
     */
    var previewBitmapRef: WeakReference<Bitmap>? = null

    lateinit var tvRestart: AppCompatTextView

    var ivDownload: AppCompatImageView? = null

    lateinit var tvDownloadImage: AppCompatTextView

    /**
     * Stored by the export observer so onDestroy can dispose a running export.
     */
    var videoDisposable: Disposable? = null

    var ivDelete: AppCompatImageView? = null

    @JvmField
    var imageDisposable: Disposable? = null

    lateinit var tvDelete: AppCompatTextView

    var ivSetAsWallpaper: AppCompatImageView? = null

    var tvSetAsWallpaper: AppCompatTextView? = null

    /**
     * Passed with the task id to the brief model when openRecommendTask opens a recommended task.
     */
    @JvmField
    var source: String = ""

    val initialized: Boolean = true

    /**
     * Ids that openRecommendTask refuses to open; it logs and returns for them.
     */
    val processingIds = LinkedHashSet<String>()

    @JvmField
    var unlockTaskInfos: List<UnlockTaskInfo> = ArrayList()

    /**
     * Copied from the arguments in onViewCreated; when not empty it goes to the painting screen as
     * an intent extra.
     */
    var dailyDate: String = ""

    /**
     * The five ad loaders below are loaded as needed, marked resumed in onResume and not resumed
     * in onPause, and released in onDestroyView.
     */
    val unlockAd: AdLoader = AdSpaceRegistry.getUnlockSpace()

    val downloadAd: AdLoader = AdSpaceRegistry.downloadSpace.value

    val waterMarkAd: AdLoader = AdSpaceRegistry.removeWatermarkSpace.value

    val detailAd: AdLoader = AdSpaceRegistry.finishDetailSpace.value

    val myWorkAd: AdLoader = AdSpaceRegistry.myWorkContinueSpace.value

    /** The continue button's ad (FragmentClickListener3): the same loader as [myWorkAd]. */
    @JvmField
    val rewardAd: AdLoader = myWorkAd

    /**
     * Handles taps on cards in the recommend list; set on the adapter in onViewCreated.
     */
    val taskCardListener: TaskCardListener = TaskCardListener(this)

    /**
     * -1 means not read yet; getTaskType fills it from the task brief, with 0 when the brief is
     * missing.
     */
    var cachedTaskType: Int = -1

    /**
     * -1 means not read yet; isBlind stores the brief's blind value here, 0 when the brief is
     * missing.
     */
    var cachedBlind: Int = -1

    /**
     * Stays true until a download interstitial closes; while true, a download may wait behind an
     * ad.
     */
    var isFirstLoad: Boolean = true

    /**
     * Work to run after the interstitial. Each path through showInterstitialAd invokes it and
     * resets it to an empty block, so a queued action cannot run twice.
     */
    var pendingAction: () -> Unit = {}

    /**
     * Shows the greeting share dialog in this fragment's child fragment manager; does nothing once
     * detached.
     */
    fun showShareGreetDialog(count: Int, text: String) {
        val activity = activity ?: return
        val dialog = ShareGreetTaskDialogFragment.Factory.newInstance(text, count, ShareGreetCallback(this, activity, text))
        dialog.show(childFragmentManager, "share_greet_dialog")
    }

    /**
     * The flag and timer are cleared first, even when detached, so no tick keeps going; only while
     * attached and not removing does the preview return to the finished picture and the renderer
     * get released.
     */
    fun stopPreviewAnimation() {
        isPreviewRunning = false
        refreshPreview()
        previewTimer?.cancel()
        previewTimer?.purge()
        previewTimer = null
        if (activity == null) {
            return
        }
        if (isRemoving) {
            return
        }
        ivPreviewAnimation.setImageBitmap(previewBitmapRef?.get())
        previewAnimator?.release()
        previewAnimator = null
    }

    /**
     * Posts SwitchRunnable to the UI thread, so callers on timer or IO threads can use it; once
     * detached the activity is null and nothing is posted.
     */
    fun refreshPreview() {
        activity?.runOnUiThread(SwitchRunnable(this, 14))
    }

    /**
     * Satisfies HintControlInterface by dismissing with state loss allowed.
     */
    override fun closeDialogFragment() {
        dismissAllowingStateLoss()
    }

    /**
     * Besides dismissing, hides progress, deletes the exported video file and ends the replay
     * flag.
     */
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        // onCreate can dismiss before onViewCreated assigns progressView, so the check keeps
        // hideProgress from reading an unset lateinit.
        if (::progressView.isInitialized) hideProgress()
        deleteVideoFile()
        isPreviewRunning = false
        refreshPreview()
    }

    /**
     * Runs pendingAction, behind the download interstitial when possible. The ad is tried only
     * while isFirstLoad is true, ads are enabled and the loader allows showing; an ad that is not
     * loaded does not hold the action back.
     */
    fun showInterstitialAd() {
        val activity = activity ?: return
        // When the ad closes, later downloads skip the ad path, the queued action runs, and the
        // unlock and download ads reload for next time.
        val onAdClosed = object : AdManager.AdEventListener() {
            override fun onAdClosed() {
                isFirstLoad = false
                pendingAction.invoke()
                pendingAction = {}
                this@TaskDetailDialog.activity?.let {
                    unlockAd.load(it, null)
                    downloadAd.load(it, null)
                }
            }
        }

        // Example: a first download with a loaded ad shows it and the save waits for onAdClosed;
        // without a loaded ad the save runs now and isFirstLoad stays true, so the next download
        // tries the ad again.
        if (isFirstLoad && AdsFlags.adsEnabled && downloadAd.canShow(true)) {
            val isAdLoaded = downloadAd.isLoaded()
            if (isAdLoaded) {
                downloadAd.show(activity, onAdClosed)
                EventLogger.logAdShow("download")
            }
            if (!isAdLoaded) {
                pendingAction.invoke()
                pendingAction = {}
            }
            return
        }
        // Ads off, not the first load, or the loader refuses: the action runs at once.
        pendingAction.invoke()
        pendingAction = {}
    }

    /**
     * Reopens the task for painting with the theme and module values newInstance put into the
     * arguments; missing values become empty strings.
     */
    fun continuePainting() {
        val activity = activity ?: return
        val task = task ?: return
        if (task.isJigsaw()) {
            val brief = PaintingTaskManager.PaintingTaskStore.findTaskBrief(task.id)
            brief?.jigsawIsLandscape
            JigsawLauncher.start(activity, task.id, "my_works_continue")
        }
        // In the alt flow the task starts through LoginHelper and the dialog stays open.
        if (FeatureFlags.isAltPaintingFlow()) {
            val themeKey = arguments?.getString(EXTRA_THEME_KEY) ?: ""
            val themeName = arguments?.getString(EXTRA_THEME_NAME) ?: ""
            val themeBrief = arguments?.getString(EXTRA_THEME_BRIEF) ?: ""
            val previewUrl = arguments?.getString(EXTRA_THEME_PREIVEW) ?: ""
            val moduleKey = arguments?.getString(EXTRA_MODULE_KEY) ?: ""
            LoginHelper.startPaintingTask(
                activity,
                task.id,
                "my_works_continue",
                themeKey,
                themeName,
                themeBrief,
                previewUrl,
                moduleKey
            )
            return
        }
        val themeKey = arguments?.getString(EXTRA_THEME_KEY) ?: ""
        val themeName = arguments?.getString(EXTRA_THEME_NAME) ?: ""
        val themeBrief = arguments?.getString(EXTRA_THEME_BRIEF) ?: ""
        val previewUrl = arguments?.getString(EXTRA_THEME_PREIVEW) ?: ""
        val moduleKey = arguments?.getString(EXTRA_MODULE_KEY) ?: ""
        // A task with no stored brief is passed as a new brief holding only the id.
        val brief = PaintingTaskManager.PaintingTaskStore.findTaskBrief(task.id)
        val intent = PaintingTaskActivity.createContinueIntent(
            activity,
            brief ?: PaintingTaskBrief(task.id),
            "my_works_continue",
            themeKey,
            themeName,
            themeBrief,
            previewUrl,
            moduleKey
        )
        if (dailyDate.isNotEmpty()) {
            intent.putExtra(DAILY_DATE, dailyDate)
        }
        // The dialog closes after the painting screen has been asked to start.
        startActivitySafely(this, intent)
        dismissAllowingStateLoss()
    }

    /**
     * Removes the video at the encoder's output path; every export writes to that same path, so
     * this clears what an earlier one left.
     */
    fun deleteVideoFile() {
        val activity = activity ?: return
        val path = BitmapVideoEncoder.OutputPaths.getOutputPath(activity)
        val file = File(path)
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * Exports the painting as an MP4 and shares it. Without storage permission it asks with
     * REQUEST_CODE_DOWNLOAD_VIDEO and returns; onRequestPermissionsResult calls back here when
     * granted.
     */
    fun downloadVideo() {
        val activity = activity ?: return
        val permissions = PermissionUtils.STORAGE_PERMISSIONS
        if (!PermissionUtils.hasPermissions(activity, permissions)) {
            EventLogger.logEvent("Permissions_show")
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_DOWNLOAD_VIDEO)
            return
        }
        val videoPath = BitmapVideoEncoder.OutputPaths.getOutputPath(activity)
        // A finished export from earlier in this dialog is shared again without re-encoding.
        if (FileUtils.exists(videoPath) && isVideoReady) {
            shareVideo(videoPath)
            return
        }
        // The button stays disabled until onSuccess or onPause enables it, so a second export
        // cannot start meanwhile.
        isDownloading = true
        downloadProgressBar.visibility = View.VISIBLE
        tvDownloadVideo.isEnabled = false
        // Runs on an IO thread through subscribeOn; it reads task, previewBitmapRef and
        // isDownloading, which the main thread also changes.
        val onSubscribe = object : SingleOnSubscribe<String> {
            override fun subscribe(emitter: SingleEmitter<String>) {
                val task = task ?: return
                // A jigsaw has no section replay; the throw ends the subscription, and the RxJava
                // create operator passes it to onError.
                if (task.isJigsaw()) {
                    isBlind()
                    throw RuntimeException("Should not be here")
                }
                val drawer = ContourFrameRenderer(task, 512, isBlind())
                val encoder = BitmapVideoEncoder()
                try {
                    drawer.renderContour(activity)
                    // The encoder gets the height-to-width ratio as a float: a task 1000 wide and
                    // 1500 tall gives 1.5.
                    BitmapVideoEncoder.prepare(encoder, videoPath, task.getHeight().toFloat() / task.getWidth())
                    // If the weakly held picture was reclaimed, both resources are released and
                    // the export fails with an error.
                    val finishedBitmap = previewBitmapRef?.get()
                    if (finishedBitmap == null) {
                        encoder.release()
                        drawer.release()
                        if (!emitter.isDisposed()) {
                            emitter.onError(Exception("finishedBitmap is null"))
                        }
                        return
                    }
                    if (task.isJigsaw()) {
                        throw RuntimeException("Should not be here")
                    }
                    val sectionList = task.executedSectionList
                    // sections + 30 frames of the finished picture + 60 frames of the logo
                    val totalFrames = sectionList.size + 91
                    // The finished picture opens the video as its first frame; this frame is not
                    // counted in frame.
                    encoder.drawFrame(finishedBitmap)
                    val size = sectionList.size
                    var frame = 0
                    // Progress counts frames: with 100 sections totalFrames is 191, so the bar
                    // reads 52 after the sections and 98 on the last logo frame.
                    for (index in 0 until size) {
                        // Each step checks isDownloading; a cleared flag releases encoder and
                        // renderer and returns without emitting, so the observer hears nothing.
                        if (!isDownloading) {
                            encoder.release()
                            drawer.release()
                            return
                        }
                        // The bar moves only for sections the renderer reports as drawn, but frame
                        // advances for every section.
                        if (drawer.drawFrameTo(encoder, sectionList[index], finishedBitmap)) {
                            downloadProgressBar.progress = frame * 100 / totalFrames
                        }
                        frame++
                    }
                    for (index in 0 until 30) {
                        if (!isDownloading) {
                            encoder.release()
                            drawer.release()
                            return
                        }
                        downloadProgressBar.progress = frame * 100 / totalFrames
                        frame++
                        encoder.drawFrame(finishedBitmap)
                    }
                    // The logo is decoded twice: first with inJustDecodeBounds to read only its
                    // size, then for real.
                    val options = BitmapFactory.Options()
                    options.inPreferredConfig = Bitmap.Config.RGB_565
                    options.inScaled = false
                    options.inJustDecodeBounds = true
                    options.inSampleSize = 1
                    if (!isDownloading) {
                        encoder.release()
                        drawer.release()
                        return
                    }
                    // Type 1 tasks get the wallpaper ending image, type 2 the landscape one, any
                    // other type the default.
                    val logoRes = when (getTaskType()) {
                        1 -> R.drawable.video_finish_wallpaper
                        2 -> R.drawable.video_finish_land
                        else -> R.drawable.video_finish
                    }
                    BitmapFactory.decodeResource(resources, logoRes, options)
                    // Example: a 1080-wide logo gives a sample size of 2; widths under 512 give 0,
                    // which BitmapFactory treats as 1.
                    options.inSampleSize = options.outWidth / 512
                    options.inJustDecodeBounds = false
                    if (!isDownloading) {
                        encoder.release()
                        drawer.release()
                        return
                    }
                    val logo = BitmapFactory.decodeResource(resources, logoRes, options)
                    for (index in 0 until 60) {
                        if (!isDownloading) {
                            encoder.release()
                            drawer.release()
                            return
                        }
                        downloadProgressBar.progress = frame * 100 / totalFrames
                        frame++
                        encoder.drawFrame(logo)
                    }
                    // The encoder is drained and released before the path is emitted, after all 60
                    // logo frames.
                    encoder.drainEncoder(true)
                    encoder.release()
                    emitter.onSuccess(videoPath)
                    drawer.release()
                } catch (e: Exception) {
                    ErrorReporter.report(e)
                    encoder.release()
                    drawer.release()
                    if (!emitter.isDisposed()) {
                        emitter.onError(e)
                    }
                }
            }
        }
        // The export runs on an IO thread and its result comes back on the main thread.
        val single = SingleCreate(onSubscribe).subscribeOn(Schedulers.io())
        val mainScheduler = AndroidSchedulers.mainThread()
        SingleObserveOn(single, mainScheduler).subscribe(object : SingleObserver<String> {
            // On failure the flag clears, the progress view hides and the failure is logged as an
            // event.
            override fun onError(e: Throwable) {
                AppLog.log(TAG, "video error $e")
                isDownloading = false
                this@TaskDetailDialog.hideProgress()
                val bundle = BundleFactory.bundleOf("type", "Share video failed")
                EventLogger.logEvent(bundle, "ErrorMessage_onCreate")
            }

            // Kept so onDestroy can dispose a running export.
            override fun onSubscribe(d: Disposable) {
                this@TaskDetailDialog.videoDisposable = d
            }

            // Marks the file as reusable for later shares, opens the share chooser and enables the
            // button again.
            override fun onSuccess(t: String) {
                isVideoReady = true
                isDownloading = false
                hideProgress()
                this@TaskDetailDialog.shareVideo(t)
                this@TaskDetailDialog.tvDownloadVideo.isEnabled = true
            }
        })
    }

    /**
     * Saves the finished picture. After the permission check, progress shows with the greeting
     * card controls locked, LoadRecommendTasksAction is queued in pendingAction, and
     * showInterstitialAd decides when it runs.
     */
    fun downloadImage() {
        val activity = activity ?: return
        val permissions = PermissionUtils.STORAGE_PERMISSIONS
        if (!PermissionUtils.hasPermissions(activity, permissions)) {
            EventLogger.logEvent("Permissions_show")
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_DOWNLOAD_IMAGE)
            return
        }
        showProgress(true)
        val action = LoadRecommendTasksAction(activity, this)
        pendingAction = action
        // Once an ad has closed in this dialog, the action runs right away and is cleared, so
        // showInterstitialAd finds only the empty block.
        if (!isFirstLoad) {
            action.invoke()
            pendingAction = {}
        }
        showInterstitialAd()
    }

    /**
     * Like downloadImage, but queues ObserveTaskAction, uses its own request code and shows
     * progress without locking the greeting card controls.
     */
    fun downloadAnimation() {
        val activity = activity ?: return
        val permissions = PermissionUtils.STORAGE_PERMISSIONS
        if (!PermissionUtils.hasPermissions(activity, permissions)) {
            EventLogger.logEvent("Permissions_show")
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_DOWNLOAD_ANIMATION)
            return
        }
        showProgress(false)
        val action = ObserveTaskAction(activity, this)
        pendingAction = action
        if (!isFirstLoad) {
            action.invoke()
            pendingAction = {}
        }
        showInterstitialAd()
    }

    /**
     * Reads the task type once from the brief stored for the argument id and caches it, 0 when the
     * brief is missing; isWallpaperTask treats 1 as wallpaper and onViewCreated treats 2 as
     * landscape.
     */
    fun getTaskType(): Int {
        val cached = cachedTaskType
        if (cached != -1) {
            return cached
        }
        val taskId = arguments?.getString(EXTRA_ID) ?: ""
        val brief = PaintingTaskManager.PaintingTaskStore.findTaskBrief(taskId)
        val taskType = brief?.taskType ?: 0
        cachedTaskType = taskType
        return taskType
    }

    /** The continue button's name for [continuePainting]. */
    fun continueTask() = continuePainting()

    /** The click events' name for [getWindowSuffix]. */
    fun getStatusSuffix(): String = getWindowSuffix()

    /**
     * Suffix for click event names: a done task gives MyWorks_ShareWindow_onClick, any other
     * status the continue window, and with no task loaded yet the event is MyWorksempty_onClick.
     */
    fun getWindowSuffix(): String {
        return task?.let {
            if (it.executeStatus == ExecuteStatus.Done) "_ShareWindow" else "_ContinueWindow"
        } ?: "empty"
    }

    /**
     * Hides progress and, for the greeting card, gives back what showProgress(true) locked: the
     * message field is enabled again, and the video controller shows except in the alt flow, where
     * it stays hidden.
     */
    fun hideProgress() {
        progressView.visibility = View.GONE
        if (isGreetingCard) {
            if (FeatureFlags.isAltPaintingFlow()) {
                ivVideoController?.visibility = View.GONE
            } else {
                ivVideoController?.visibility = View.VISIBLE
            }
            leaveMessageEdit?.isEnabled = true
            // The flag showProgress set for a visible watermark is cleared here.
            if (restoreWaterMark) {
                restoreWaterMark = false
            }
        }
    }

    /**
     * Same caching as getTaskType: the brief's blind value is read once, 0 when missing, and only
     * 1 counts as blind.
     */
    fun isBlind(): Boolean {
        var blind = cachedBlind
        if (blind == -1) {
            val taskId = arguments?.getString(EXTRA_ID) ?: ""
            val brief = PaintingTaskManager.PaintingTaskStore.findTaskBrief(taskId)
            blind = brief?.blind ?: 0
            cachedBlind = blind
        }
        return blind == 1
    }

    /**
     * Reads the finished picture of a done task (called on an IO thread) and shows it in the
     * preview on the main thread; the picture is kept for the video and the preview replay.
     */
    fun loadFinishedPreview(task: PaintingTask, activity: FragmentActivity) {
        val bitmap = task.getFinishImage(activity) ?: return
        previewBitmapRef = WeakReference(bitmap)
        activity.runOnUiThread {
            if (!isRemoving && ::ivPreviewAnimation.isInitialized) {
                ivPreviewAnimation.setImageBitmap(bitmap)
            }
            hideProgress()
        }
    }

    /**
     * Decides (on an IO thread) whether the video buttons show: a video replays the painted
     * sections in order, so a jigsaw or a task without painted sections has none.
     */
    fun updateVideoState() {
        val task = task ?: return
        val hasVideo = !task.isJigsaw() && task.executedSectionList.isNotEmpty()
        activity?.runOnUiThread {
            val visibility = if (hasVideo) View.VISIBLE else View.GONE
            ivDownloadVideo?.visibility = visibility
            tvDownloadVideo.visibility = visibility
        }
    }

    /**
     * In the alt flow both download buttons show and the watermark hides, whatever the task state;
     * otherwise nothing changes.
     */
    fun updateButtonVisibility() {
        if (FeatureFlags.isAltPaintingFlow()) {
            tvDownloadVideo.visibility = View.VISIBLE
            tvDownloadImage.visibility = View.VISIBLE
            ivWaterMark.visibility = View.GONE
        }
    }

    /**
     * Registers a system UI visibility listener on the window; any failure, such as
     * requireActivity throwing when detached, is swallowed. onDestroy removes the listener.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            val decorView = requireActivity().window.decorView
            decorView.setOnSystemUiVisibilityChangeListener(SystemUiVisibilityListener(this))
        } catch (e: Exception) {
        }
    }

    override fun onAttach(activity: Activity) {
        // Stored before the superclass attaches; an activity not implementing the interface leaves
        // the listener null.
        activityListener = activity as? ActivityCallFragmentListener
        activityListener?.setListener(this)
        super.onAttach(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets up what needs no views: the dialog style, ad preloads, view models with their
        // observers, and the greeting card flag that onCreateView needs to pick a layout.
        super.onCreate(savedInstanceState)

        // The full-screen flag wins; otherwise wallpaper tasks get the app theme. setStyle takes
        // effect only when called before the dialog is created, as here.
        if (BooleanConstants.fullscreenDetailDialog) {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentTheme)
        } else if (isWallpaperTask()) {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme)
        }

        // Without a task id there is nothing to show, so the dialog closes before any view model
        // is built.
        val taskId = arguments?.getString(EXTRA_ID)
        if (taskId == null || TextUtils.isEmpty(taskId)) {
            dismissAllowingStateLoss()
            return
        }

        val activity = activity ?: return

        // The unlock and download interstitials start loading early so showInterstitialAd can find
        // them ready.
        this.activity?.let {
            unlockAd.load(it, null)
            downloadAd.load(it, null)
        }

        billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
        // LiveData observed with the fragment as owner delivers only once started, after
        // onViewCreated has assigned ivWaterMark.
        val onSubscribedChanged: (Boolean) -> Unit = { subscribed ->
            this@TaskDetailDialog.isSubscribed = subscribed
            if (subscribed) {
                ivWaterMark.visibility = View.GONE
            }
        }
        billingViewModel.subscriptionState.observe(this, FunctionObserver(onSubscribedChanged))

        // A premium user loses the watermark here only when landscape support is on.
        val onPremiumChanged: (Boolean) -> Unit = {
            this@TaskDetailDialog.isPremium = it
            if (FeatureFlags.isLandscapeEnabled() && it == true) {
                ivWaterMark.visibility = View.GONE
            }
        }
        billingViewModel.removeAdLiveData.observe(this, FunctionObserver(onPremiumChanged))

        val factory = PaintingTaskViewModelFactory(activity.application, taskId)
        briefModel = ViewModelProvider(this, factory).get(PaintingTaskViewModel::class.java)

        // UpdateWaterMarkCoroutine runs on the IO dispatcher in a new scope of its own, not the
        // fragment's lifecycle scope.
        CoroutineScope(SupervisorJob()).launch(
            Dispatchers.IO,
            block = UpdateWaterMarkCoroutine(activity, this, taskId)
        )

        themeModel = ViewModelProvider(this, DiamondViewModelFactory(activity.application))
            .get(DiamondViewModel::class.java)

        adViewModel = ViewModelProvider(this, AdTicketViewModelFactory(activity.application))
            .get(AdTicketViewModel::class.java)

        unlockTaskViewModel = ViewModelProvider(this).get(PuzzleViewModel::class.java)
        unlockTaskViewModel.getUnlockTaskInfoLiveData()
            .observe(this, FunctionObserver(TaskListLoadedCallback(activity, this)))

        val taskFactory = AppViewModelFactory(activity.application, taskId)
        model = ViewModelProvider(viewModelStore, taskFactory).get(TaskViewModel::class.java)
        model.getTaskLiveData().observe(this, TaskObserver(4, activity, this))

        // The stored brief decides the done state here, before the full task has loaded.
        val brief = PaintingTaskManager.PaintingTaskStore.findTaskBrief(taskId)
        val isDone = brief?.executeStatus == ExecuteStatus.Done

        // With recommendations on, the list model is created, its data for this task fills the
        // adapter, and the event records whether the dialog opened as share or continue.
        if (PaintingApplication.ApplicationHolder.isRecommendEnabled()) {
            val recommendFactory = TaskViewModelFactory(activity.application, "", "recommend", false)
            recommendModel = ViewModelProvider(this, recommendFactory).get(EasterViewModel::class.java)
            EasterViewModel.getLiveDataForKey(taskId).observe(this, Observer<Any?> { value ->
                // The recommended pictures fill the list under the preview once they arrive.
                ((value as Resource<*>?)?.data as RecTaskBriefList?)?.fullList?.let {
                    recommendAdapter?.setItems(it)
                }
            })

            val params = Bundle()
            params.putString("from", if (isDone) "share" else "continue")
            EventLogger.logEvent(params, "RecommendList_onCreate")
        }

        // A greeting card is a done task whose id matches the one saved in preferences; computed
        // here because onCreateView reads it.
        isGreetingCard = isDone &&
            PreferenceUtils.getString(activity, "pref2024EasterGreetingCardTaskId") == taskId
        // A video left by an earlier dialog is removed, so the file matches isVideoReady, which
        // starts false.
        deleteVideoFile()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Installs ProgressDismissKeyListener on the dialog built by the superclass.
        super.onCreateDialog(savedInstanceState)
            .let {
                it.setOnKeyListener(
                    ProgressDismissKeyListener(
                        this
                    )
                )
                return it
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Layout by priority: wallpaper, greeting card, the recommend list variant, then the plain
        // one. Because isWallpaperTask is checked first, cachedTaskType is filled before
        // onViewCreated reads it directly.
        return inflater.let {
            when {
                isWallpaperTask() -> R.layout.dialog_fragment_wallpaper_task_detail
                isGreetingCard -> R.layout.dialog_fragment_task_detail_greeting_card
                PaintingApplication.ApplicationHolder.isRecommendEnabled() -> R.layout.dialog_fragment_task_detail_with_recommend_list
                else -> R.layout.dialog_fragment_task_detail
            }
        }.let {
            inflater.inflate(it, container)
        }
    }

    /**
     * Stops what can outlive the views: the replay timer and flag, the export loop through
     * isDownloading, the renderer and both RxJava subscriptions, then recycles the finished
     * picture.
     */
    override fun onDestroy() {
        super.onDestroy()
        isPreviewRunning = false
        refreshPreview()
        previewTimer?.cancel()
        previewTimer?.purge()
        previewTimer = null
        isDownloading = false
        if (::ivPreviewAnimation.isInitialized) {
            // The image view lets go of the bitmap before it is recycled below.
            ivPreviewAnimation.setImageBitmap(null)
        }
        previewAnimator?.release()
        previewAnimator = null
        videoDisposable?.dispose()
        imageDisposable?.dispose()
        previewBitmapRef?.get()?.recycle()
        previewBitmapRef = null
        // Removes the listener registered in onActivityCreated.
        activity?.let {
            it.window.decorView.setOnSystemUiVisibilityChangeListener(null)
        }
    }

    override fun onDestroyView() {
        // Releases all five ad loaders, then refreshes every cached list that holds this task.
        super.onDestroyView()
        unlockAd.release()
        downloadAd.release()
        waterMarkAd.release()
        detailAd.release()
        myWorkAd.release()

        val taskId = arguments?.getString(EXTRA_ID)
        if (taskId != null && !TextUtils.isEmpty(taskId)) {
            // Every cache holding this task refreshes, so lists read it again with fresh progress
            // once the dialog is gone. The flag passed to each refresh is kept per cache type.
            for (item in PaintingTaskManager.taskListSources.values) {
                val value = item as PaintingTaskListViewModel
                if (value.containsTask(taskId)) {
                    value.refreshTaskList(false)
                }
            }
            for (item in PaintingTaskManager.recTaskBriefCaches.values) {
                val value = item as RecommendTaskViewModel
                if (value.containsTask(taskId)) {
                    value.loadTasks(false)
                }
            }
            for (item in PaintingTaskManager.similarResourceCaches.values) {
                val value = item as SimilarListResource
                if (value.containsTask(taskId)) {
                    value.refreshSimilarList(true)
                }
            }
            for (item in PaintingTaskManager.taskListCaches.values) {
                val value = item as DailyTaskListRepository
                if (value.containsTask(taskId)) {
                    value.refresh(false)
                }
            }
            for (item in PaintingTaskManager.moduleCaches.values) {
                val value = item as TaskListViewModel2
                if (value.containsTask(taskId)) {
                    value.refreshTaskList(false)
                }
            }
            for (item in PaintingTaskManager.moduleEventCaches.values) {
                val value = item as ModuleEventCache
                if (value.containsTask(taskId)) {
                    value.refresh(true)
                }
            }
            for (item in PaintingTaskManager.cardEventCaches.values) {
                val value = item as CardEventCache
                if (value.containsTask(taskId)) {
                    value.refresh(true)
                }
            }
            for (item in PaintingTaskManager.puzzleEventCaches.values) {
                val value = item as PuzzleEventTask
                if (value.containsTask(taskId)) {
                    value.refresh(true)
                }
            }
            for (item in PaintingTaskManager.badgeEventCaches.values) {
                val value = item as BadgeEventCache
                if (value.containsTask(taskId)) {
                    value.refresh(true)
                }
            }
            for (item in PaintingTaskManager.badgeCaches.values) {
                val value = item as BadgeRepository
                if (value.containsTask(taskId)) {
                    value.refreshBadge(true)
                }
            }
            // Lazy sources are checked only after they are created, so this cleanup never builds
            // a source just to refresh it.
            if (PaintingTaskManager.fullTaskListSource.isInitialized() &&
                PaintingTaskManager.PaintingTaskStore.getFullTaskListSource().containsTask(taskId)
            ) {
                PaintingTaskManager.PaintingTaskStore.getFullTaskListSource().refresh()
            }
            if (PaintingTaskManager.recommendTaskSource.isInitialized() &&
                PaintingTaskManager.PaintingTaskStore.getRecommendTaskSource().containsTask(taskId)
            ) {
                PaintingTaskManager.PaintingTaskStore.getRecommendTaskSource().refresh()
            }
            if (PaintingTaskManager.searchTaskSource.isInitialized() &&
                PaintingTaskManager.PaintingTaskStore.getSearchTaskSource().containsTask(taskId)
            ) {
                PaintingTaskManager.PaintingTaskStore.getSearchTaskSource().refresh()
            }
            if (PaintingTaskManager.puzzleTaskSource.isInitialized() &&
                PaintingTaskManager.PaintingTaskStore.getPuzzleTaskSource().containsTask(taskId)
            ) {
                PaintingTaskManager.PaintingTaskStore.getPuzzleTaskSource().refresh()
            }
            if (PaintingTaskManager.eventRepository.isInitialized() &&
                PaintingTaskManager.PaintingTaskStore.getEventRepository().containsTask(taskId)
            ) {
                EventRepository.refreshWithDefaults(PaintingTaskManager.PaintingTaskStore.getEventRepository(), false, 3)
            }
            if (PaintingTaskManager.latestTaskSource.isInitialized() &&
                PaintingTaskManager.PaintingTaskStore.getLatestTaskSource().containsTask(taskId)
            ) {
                LatestTaskSource.refreshWithDefaults(PaintingTaskManager.PaintingTaskStore.getLatestTaskSource(), 3)
            }
            if (PaintingTaskManager.historyTaskSource.isInitialized() &&
                PaintingTaskManager.PaintingTaskStore.getHistoryTaskSource().containsTask(taskId)
            ) {
                LatestTaskSource.refreshWithDefaults(PaintingTaskManager.PaintingTaskStore.getHistoryTaskSource(), 3)
            }
            for (item in PaintingTaskManager.moduleCaches.values) {
                if ((item as TaskListViewModel2).containsTask(taskId)) {
                    item.refreshTaskList(true)
                }
            }
            if (PaintingTaskManager.moduleListSource.isInitialized() &&
                PaintingTaskManager.PaintingTaskStore.getModuleListSource().containsTask(taskId)
            ) {
                PaintingTaskManager.PaintingTaskStore.getModuleListSource().refresh(true)
            }
            val rankingTaskCache = PaintingTaskManager.rankingTaskCache
            if (rankingTaskCache.containsTask(taskId)) {
                // The ranking list is filtered again with an empty key instead of being refreshed.
                rankingTaskCache.filterTaskList("", true)
            }
            // These two sources are refreshed whether or not they hold the task.
            PaintingTaskManager.PaintingTaskStore.getSearchResultSource().refresh()
            PaintingTaskManager.PaintingTaskStore.getRecommendSearchSource().refresh()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Unregisters from the host activity that onAttach registered with.
        super.onDismiss(dialog)
        activityListener?.setListener(null)
    }

    override fun onPause() {
        super.onPause()

        // Tells each ad loader the dialog is paused; onResume sets them back.
        unlockAd.isResumed = false
        downloadAd.isResumed = false
        waterMarkAd.isResumed = false
        detailAd.isResumed = false
        myWorkAd.isResumed = false
        // Keeps a finished video for a later share. A partial one left by an ended export is
        // deleted, and the progress bar and button are reset, so coming back starts a fresh
        // export. A running export keeps its file and progress; a dialog closed before its views
        // exist has nothing to reset.
        if (!isDownloading && ::downloadProgressBar.isInitialized) {
            if (!isVideoReady) {
                deleteVideoFile()
            }
            downloadProgressBar.visibility = View.GONE
            downloadProgressBar.progress = 0
            tvDownloadVideo.isEnabled = true
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Resumes the action that asked for permission, chosen by request code; only the first
        // result is checked, and a denial does nothing.
        when (requestCode) {
            REQUEST_CODE_DOWNLOAD_IMAGE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadImage()
                }
            }

            REQUEST_CODE_SHARE_IMAGE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    shareImage()
                }
            }

            REQUEST_CODE_DOWNLOAD_VIDEO -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadVideo()
                }
            }

            REQUEST_CODE_DOWNLOAD_ANIMATION -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadAnimation()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        unlockAd.isResumed = true
        downloadAd.isResumed = true
        waterMarkAd.isResumed = true
        detailAd.isResumed = true
        myWorkAd.isResumed = true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity ?: return
        // Read before the id check, so continuePainting and openRecommendTask can pass the date
        // on.
        dailyDate = arguments?.getString(DAILY_DATE) ?: ""
        val taskId = arguments?.getString(EXTRA_ID)
        if (taskId == null || TextUtils.isEmpty(taskId)) {
            dismissAllowingStateLoss()
            return
        }

        view.setOnTouchListener(DialogTouchListener(activity, this))
        view.requireViewById<AppCompatImageView>(R.id.iv_close)
            .setOnClickListener(DetailClickListener(this, 2))

        // With landscape support, a type 2 task gets its preview card ratio changed by cloning the
        // container's constraints, editing one and applying them back.
        if (FeatureFlags.isLandscapeEnabled()) {
            if (getTaskType() == 2) {
                containerLayout = view.findViewById(R.id.cl_container)
                previewCard = view.findViewById(R.id.card_preview_container)
                containerLayout?.let { clContainer ->
                    previewCard?.let { cardPreview ->
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(clContainer)

                        // Landscape tasks show the preview card at 4:3
                        constraintSet.getConstraint(cardPreview.id).layout.dimensionRatio =
                            "4:3"

                        constraintSet.applyTo(clContainer)
                    }
                }
            }

        } else if (FeatureFlags.isAltPaintingFlow()) {
            containerLayout = view.findViewById(R.id.cl_container)
        }
        ivPreviewAnimation = view.requireViewById(R.id.iv_preview_animation)
        lottiePreviewAnimation = view.requireViewById(R.id.lottie_preview_animation)
        ivTagLabel = view.findViewById(R.id.iv_tag_label)
        ivWaterMark = view.requireViewById(R.id.iv_watermark)
        // The first matching case sets up the watermark click; the landscape case also preloads
        // the watermark ad. With none matching, the watermark gets no click listener.
        when {
            BooleanConstants.enableWaterMarkAD -> {
                ivWaterMark.setOnClickListener(DetailClickListener(this, 3))
                EventLogger.logEvent("Continue_WaterMark_CloseButton_show")
            }

            FeatureFlags.isWaterMarkClickEnabled() && !isWallpaperTask() -> {
                ivWaterMark.setOnClickListener(DetailClickListener(this, 3))
                EventLogger.logEvent("Continue_WaterMark_CloseButton_show")
            }

            FeatureFlags.isLandscapeEnabled() -> {
                EventLogger.logEvent("Continue_WaterMark_CloseButton_show")
                ivWaterMark.setOnClickListener(FragmentClickListener3(this, activity, 0))

                this.activity?.let {
                    waterMarkAd.load(it, null)
                }
            }
        }
        ivVideoController = view.findViewById(R.id.iv_video_controller)
        ivVideoController?.setOnClickListener(TaggedClickListener(0, this, activity, taskId))

        refreshPreview()

        clShare = view.findViewById(R.id.cl_share)
        ivShare = view.findViewById(R.id.iv_share)
        tvShare = view.findViewById(R.id.tv_share)

        clShare?.setOnClickListener(ClickDispatcher2(19, this, taskId))
        ivShare?.setOnClickListener(ActionClickListener(11, this, taskId))
        tvShare?.setOnClickListener(ItemClickListener(13, this, taskId))

        // Greeting card views are looked up by resource name at run time through getIdentifier.
        if (isGreetingCard) {
            val messageEditId =
                resources.getIdentifier("tv_leave_message", "id", activity.packageName)

            val tgCardId = resources.getIdentifier("tg_card", "id", activity.packageName)
            leaveMessageEdit = view.findViewById(messageEditId)
            tgCard = view.findViewById(tgCardId)
            leaveMessageEdit?.addTextChangedListener(object : TextWatcher {
                // lastLines rises by 2 each time the text passes two lines, up to 4, and
                // lastModify keeps the text length from before each such rise.
                var lastLines = 0f
                var lastModify: ArrayDeque<Int> = ArrayDeque()
                var lastLength: Int = 0
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                // Keeps the message at three lines at most
                override fun afterTextChanged(s: Editable) {
                    val messageEdit = leaveMessageEdit ?: return
                    val layout = messageEdit.layout ?: return
                    val lineCount = layout.lineCount
                    val previousLength = lastLength
                    lastLength = messageEdit.text?.length ?: 0
                    // Example: typing into a third line records the old length, say 40; once under
                    // three lines with 40 characters or fewer, the entry is popped and lastLines
                    // drops by 2.
                    if (lineCount > 2 && lastLines < 4) {
                        lastLines += 2
                        lastModify.push(previousLength)
                    } else if (lineCount < 3) {
                        messageEdit.text?.length?.let { length ->
                            if (lastModify.size > 0 && lastModify.peek() >= length) {
                                lastLines -= 2
                                lastModify.pop()
                            }
                        }
                    }
                    // A fourth line drops the last character; editing the Editable here calls this
                    // watcher again.
                    if (lineCount > 3) {
                        messageEdit.text?.let { editableText ->
                            editableText.delete(editableText.length - 1, editableText.length)
                        }
                    }
                }
            })
        }

        tvContinue = view.requireViewById(R.id.tv_continue)
        // Continue uses FragmentClickListener3 with the activity, like the landscape watermark.
        tvContinue.setOnClickListener(FragmentClickListener3(this, activity, 1))

        ivDownload = view.findViewById(R.id.iv_download)
        tvDownloadImage = view.requireViewById(R.id.tv_download)
        // Each action's icon and label share one listener type; the number passed to
        // DetailClickListener differs per action.
        ivDownload?.setOnClickListener(DetailClickListener(this, 0))
        tvDownloadImage.setOnClickListener(DetailClickListener(this, 0))

        ivRestart = view.findViewById(R.id.iv_restart)
        tvRestart = view.requireViewById(R.id.tv_restart)
        ivRestart?.setOnClickListener(DetailClickListener(this, 4))
        tvRestart.setOnClickListener(DetailClickListener(this, 4))

        ivDownloadVideo = view.findViewById(R.id.iv_download_video)
        tvDownloadVideo = view.requireViewById(R.id.tv_download_video)
        ivDownloadVideo?.setOnClickListener(DetailClickListener(this, 1))
        tvDownloadVideo.setOnClickListener(DetailClickListener(this, 1))

        ivDelete = view.findViewById(R.id.iv_delete)
        tvDelete = view.requireViewById(R.id.tv_delete)
        ivDelete?.setOnClickListener(DetailClickListener(this, 5))
        tvDelete.setOnClickListener(DetailClickListener(this, 5))

        ivSetAsWallpaper = view.findViewById(R.id.iv_set_as_wallpaper)
        tvSetAsWallpaper = view.findViewById(R.id.tv_set_as_wallpaper)
        ivSetAsWallpaper?.setOnClickListener(DetailClickListener(this, 6))
        tvSetAsWallpaper?.setOnClickListener(DetailClickListener(this, 6))

        // Assigned only here; before this point showProgress and hideProgress would find them
        // unset.
        progressView = view.requireViewById(R.id.progress_view)
        downloadProgressBar = view.requireViewById(R.id.download_progress)

        // Four columns on tablets, two elsewhere.
        val spanCount =
            if (IntentUtils.isTablet(activity)) {
                4
            } else {
                2
            }

        // cachedTaskType was filled when onCreateView called isWallpaperTask.
        val layoutManager: GridLayoutManager = if (cachedTaskType == 1) {
            WallpaperRecommendListGridLayoutManager(activity, spanCount)
        } else {
            GridLayoutManager(activity, spanCount)
        }
        layoutManager.orientation = GridLayoutManager.VERTICAL
        // Full-width rows are the header at 0, transfer or ad items, and, outside wallpaper lists,
        // the last item. With two columns, position 0 spans 2 and a normal card 1.
        layoutManager.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when {
                        isWallpaperTask() -> {
                            if (position == 0 || recommendAdapter?.isTransferOrAd(position) == true) {
                                spanCount
                            } else {
                                1
                            }
                        }

                        else -> {
                            val adapter = recommendAdapter
                            if (position == 0 ||
                                (adapter != null && position == adapter.itemCount - 1) ||
                                recommendAdapter?.isTransferOrAd(position) == true
                            ) {
                                spanCount
                            } else {
                                1
                            }
                        }
                    }
                }
            }
        recommendList = view.findViewById(R.id.rv_recommend_list)
        wholeScreenMask = view.findViewById(R.id.v_whole_screen_mask)
        // Clicks on the mask go to ClickActionListener2 with 2.
        wholeScreenMask?.setOnClickListener(ClickActionListener2(2))

        recommendHeader =
            view.findViewById(R.id.cl_wallpaper_recommend_list_header)
        recommendHeader?.visibility =
            if (PaintingApplication.ApplicationHolder.isRecommendEnabled()) View.VISIBLE else View.GONE
        scrollHelper = view.findViewById(R.id.v_wallpaper_scroll_helper)
        // Forwards gestures on the helper view to the recommend list
        val gestureDetector = GestureDetector(
            activity,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onFling(
                    e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float
                ): Boolean {
                    // An upward fling gives a negative velocityY, negated so the list moves on
                    // toward later items; onScroll's distanceY already has the sign scrollBy
                    // needs.
                    recommendList?.fling(0, -velocityY.roundToInt())
                    return super.onFling(e1, e2, velocityX, velocityY)
                }

                override fun onScroll(
                    e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float
                ): Boolean {
                    recommendList?.scrollBy(0, distanceY.roundToInt())
                    return super.onScroll(e1, e2, distanceX, distanceY)
                }
            })
        scrollHelper?.setOnTouchListener(GestureTouchListener(gestureDetector, 1))

        // The adapter gets the column count and uses the task type as its list type.
        val localRecommendAdapter =
            PaintingTaskListAdapter(
                activity.applicationContext,
                spanCount = spanCount,
                listType = getTaskType()
            )
        localRecommendAdapter.taskListener = taskCardListener
        recommendAdapter = localRecommendAdapter

        recommendList?.let {
            it.layoutManager = layoutManager
            it.addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount,
                    0,
                    it.resources.getDimensionPixelSize(
                        R.dimen.task_brief_item_horizontal_half_margin
                    )
                )
            )
            it.adapter = recommendAdapter
            // Only wallpaper tasks react: any offset above zero hides the action buttons, slides
            // the header up and shows the mask; back at the top they all return.
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    if (cachedTaskType != 1) {
                        return
                    }
                    val task = task ?: return
                    // A task with no status yet is ignored.
                    val executeStatus = task.executeStatus ?: return
                    val scrollY = rv.computeVerticalScrollOffset()
                    val viewVisibility = if (scrollY > 0) View.GONE else View.VISIBLE

                    ivRestart?.visibility = viewVisibility
                    tvRestart.visibility = viewVisibility

                    ivDelete?.visibility = viewVisibility
                    tvDelete.visibility = viewVisibility

                    // Done tasks toggle the save, share, wallpaper and video buttons; other tasks
                    // toggle the continue button.
                    if (executeStatus == ExecuteStatus.Done) {
                        ivDownload?.visibility = viewVisibility
                        tvDownloadImage.visibility = viewVisibility

                        ivShare?.visibility = viewVisibility
                        tvShare?.visibility = viewVisibility

                        ivSetAsWallpaper?.visibility = viewVisibility
                        tvSetAsWallpaper?.visibility = viewVisibility

                        ivDownloadVideo?.visibility = viewVisibility
                        tvDownloadVideo.visibility = viewVisibility

                        // The watermark returns at the top only with the watermark ad on, no
                        // subscription and no earlier dismissal.
                        if (BooleanConstants.enableWaterMarkAD) {
                            if (!billingViewModel.isSubscribed()) {
                                if (!isWaterMarkDismissed) {
                                    ivWaterMark.visibility = viewVisibility
                                }
                            }
                        }
                    } else {
                        tvContinue.visibility = viewVisibility
                    }

                    // The header follows the scroll but stops at screen height minus the
                    // dpToPx(220f) result. Example: a 2000-pixel screen where that gives 600 stops
                    // the header at 1400 up, even for a scroll of 1500.
                    val maxOffset =
                        rv.context.resources.displayMetrics.heightPixels -
                            DensityUtils.dpToPx(220f).roundToInt()
                    val offset = if (scrollY <= maxOffset) {
                        scrollY
                    } else {
                        maxOffset
                    }
                    recommendHeader?.translationY = -offset.toFloat()
                    recommendHeader?.isSelected = scrollY > 0
                    wholeScreenMask?.visibility = if (scrollY > 0) View.VISIBLE else View.GONE
                }
            })
        }
        val appBar = view.findViewById<AppBarLayout?>(R.id.app_bar)
        // App bar offset changes go to AppBarOffsetListener with the task id.
        appBar?.addOnOffsetChangedListener(
            AppBarOffsetListener(this, taskId)
        )

        val scrollDown: LottieAnimationView? =
            view.findViewById<LottieAnimationView?>(R.id.la_scroll_down)
        // Dark and night themes both use the dark asset folder; other themes keep the view's own
        // assets.
        if (scrollDown != null) {
            if (FeatureFlags.isDarkTheme()) {
                scrollDown.setImageAssetsFolder("finish_scroll_down_dark/")
            } else if (FeatureFlags.isNightTheme()) {
                scrollDown.setImageAssetsFolder("finish_scroll_down_dark/")
            }
            scrollDown.setOnClickListener(ScrollDownClickListener(view, 18))
        }

        if (FirebaseRemoteConfigManager.getInstance(activity).isContinueRateEnabled()) {
            // Logged with the dialog: 2 = shown after finishing a painting.
            RatingPrompt.instance.showReason = 2
            RatingPrompt.instance.showDialog(activity as? BaseActivity)
        }

        // Runs after every view it writes to has been assigned.
        updateButtonVisibility()
    }

    /**
     * Type 1 is wallpaper; the first call also fills cachedTaskType.
     */
    fun isWallpaperTask(): Boolean {
        return getTaskType() == 1
    }

    /**
     * Deletion goes through a confirm that back presses and outside taps cannot cancel;
     * DeleteClickListener handles the answer.
     */
    fun showDeleteConfirm() {
        val activity = activity ?: return
        val fragmentManager = activity.supportFragmentManager
        val dialog = DeleteConfirmDialog()
        dialog.isCancelable = false
        dialog.listener = DeleteClickListener(activity, this)
        dialog.show(fragmentManager, "delete_confirm")
    }

    /**
     * With a task loaded, the alt flow always saves an image; otherwise only done tasks are saved,
     * as animation or image by isAnimated. The click is logged either way.
     */
    fun onDownloadClick() {
        val task = task
        if (task != null) {
            if (FeatureFlags.isAltPaintingFlow()) {
                downloadImage()
            } else if (task.executeStatus == ExecuteStatus.Done) {
                if (isAnimated) {
                    downloadAnimation()
                } else {
                    downloadImage()
                }
            }
        }
        val eventName = "MyWorks${getWindowSuffix()}_onClick"
        EventLogger.logEvent(BundleFactory.bundleOf("button", "download"), eventName)
    }

    /**
     * The alt flow exports only processing tasks, the normal flow only done ones; the click is
     * logged either way.
     */
    fun onDownloadVideoClick() {
        val task = task
        if (task != null) {
            val executeStatus = task.executeStatus
            val canDownload = if (FeatureFlags.isAltPaintingFlow()) {
                executeStatus == ExecuteStatus.Processing
            } else {
                executeStatus == ExecuteStatus.Done
            }
            if (canDownload) {
                downloadVideo()
            }
        }
        val eventName = "MyWorks${getWindowSuffix()}_onClick"
        EventLogger.logEvent(BundleFactory.bundleOf("button", "video"), eventName)
    }

    /**
     * Restart goes through a non-cancellable confirm; RestartResultCallback handles the result,
     * and the click event is logged only on confirm.
     */
    fun showRestartConfirm() {
        val activity = activity ?: return
        val fragmentManager = activity.supportFragmentManager
        val dialog = ConfirmDialogFragment()
        dialog.isCancelable = false
        dialog.listener = object : ConfirmDialogFragment.ConfirmListener {
            override fun onConfirm() {
                val task = task
                if (task != null) {
                    TaskViewModel.restartTask(
                        model,
                        task.id,
                        RestartResultCallback(task, activity, fragmentManager, this@TaskDetailDialog)
                    )
                }
                val eventName = "MyWorks${getWindowSuffix()}_onClick"
                EventLogger.logEvent(BundleFactory.bundleOf("button", "restart"), eventName)
            }

            override fun onCancel() {}
        }
        dialog.show(fragmentManager, "restart_confirm")
    }

    /**
     * Animated tasks share a GIF built on an IO thread and reported on the main thread through
     * ShareImageObserver; others go through shareImage. With no task only the event is logged.
     */
    fun onShareClick() {
        if (task != null) {
            if (isAnimated) {
                val activity = activity
                if (activity != null) {
                    val task = task
                    if (task != null) {
                        showProgress(false)
                        val animGif = PaintingTask.getAnimGif(activity, task.id)
                        val action = AnimGifAction(8, animGif, activity, task)
                        val source = CompletableFromAction(action).subscribeOn(Schedulers.io())
                        val mainScheduler = AndroidSchedulers.mainThread()
                        CompletableObserveOn(source, mainScheduler).subscribe(ShareImageObserver(activity, this))
                    }
                }
            } else {
                shareImage()
            }
        }
        val eventName = "MyWorks${getWindowSuffix()}_onClick"
        EventLogger.logEvent(BundleFactory.bundleOf("button", "share"), eventName)
    }

    /**
     * Shows the task's Lottie animation from its saved data file and images folder; when already
     * animated, only makes the view visible.
     */
    fun loadLottiePreview(taskId: String) {
        val activity = activity ?: return

        if (isAnimated) {
            lottiePreviewAnimation.visibility = View.VISIBLE
            return
        }
        val dataFile = File(PaintingTask.getAnimData(activity, taskId))
        val stream: FileInputStream
        try {
            stream = FileInputStream(dataFile)
        } catch (e: FileNotFoundException) {
            lottiePreviewAnimation.visibility = View.GONE
            return
        }
        val imagesFolder = PaintingTask.getAnimImagesFolder(activity, taskId)
        // Image assets are read from the task's animation images folder.
        lottiePreviewAnimation.setImageAssetDelegate(ImageAssetDelegate { asset ->
            BitmapFactory.decodeFile(File(imagesFolder, asset.fileName).path)
        })
        // taskId doubles as the Lottie cache key, so a reopened task can reuse the parsed
        // composition.
        val loadTask = LottieCompositionFactory.fromJsonInputStream(stream, taskId)
        loadTask.addListener { composition ->
            lottiePreviewAnimation.setComposition(composition)
            lottiePreviewAnimation.visibility = View.VISIBLE
            lottiePreviewAnimation.playAnimation()
        }
        // A parse failure hides the view, as a missing file does.
        loadTask.addFailureListener {
            lottiePreviewAnimation.visibility = View.GONE
        }
    }

    /**
     * Shares the picture: ShareImageAction runs on an IO thread with progress shown and the
     * greeting card locked, and ShareResultObserver handles the outcome on the main thread.
     */
    fun shareImage() {
        val activity = activity ?: return
        val task = task ?: return
        showProgress(true)
        val taskType = getTaskType()
        val result = AtomicReference<Any?>()
        val action = ShareImageAction(activity, result, this, taskType, task)
        val source = CompletableFromAction(action).subscribeOn(Schedulers.io())
        val mainScheduler = AndroidSchedulers.mainThread()
        CompletableObserveOn(source, mainScheduler).subscribe(ShareResultObserver(activity, this))
    }

    /**
     * Shares the file through a FileProvider content URI with the app's authority, so the
     * receiving app can read it; nothing happens when ContextUtils reports the activity not alive.
     */
    fun shareVideo(path: String) {
        val activity = activity ?: return
        if (!ContextUtils.isActivityAlive(activity)) return
        val videoFile = File(path)
        val videoFileUri = FileProvider.getUriForFile(
            activity,
            FileProviderUtils.getAuthority(activity),
            videoFile
        )
        ShareCompat.IntentBuilder(activity)
            .addStream(videoFileUri)
            .setType("video/mp4")
            .setChooserTitle("Share video...")
            .startChooser()
    }

    /**
     * Unlike showProgress and hideProgress, it leaves the greeting card controls alone.
     */
    fun setProgressVisible(visible: Boolean) {
        progressView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Passing true locks the greeting card: the video controller is hidden, the message disabled,
     * and a visible watermark noted in restoreWaterMark; hideProgress undoes it.
     */
    fun showProgress(lockGreetingCard: Boolean) {
        progressView.visibility = View.VISIBLE
        if (isGreetingCard && lockGreetingCard) {
            ivVideoController?.visibility = View.INVISIBLE
            leaveMessageEdit?.isEnabled = false
            if (ivWaterMark.visibility != View.GONE) {
                restoreWaterMark = true
            }
        }
    }

    /** The factory ([Factory]) under the name some Java callers use. */
    object Companion {
        @JvmStatic
        fun newInstance(taskId: String, brief: PaintingTaskBrief?): TaskDetailDialog = Factory.newInstance(taskId, brief)

        @JvmStatic
        fun newInstance(taskId: String, brief: PaintingTaskBrief?, defaultsMask: Int): TaskDetailDialog =
            Factory.newInstance(taskId, brief, defaultsMask)

        /** A call whose defaulted brief was typed as a String (always null): only the id counts. */
        @JvmStatic
        fun newInstance(taskId: String, unused: String?, defaultsMask: Int): TaskDetailDialog =
            Factory.newInstance(taskId, null)
    }

    /**
     * Builds instances with their arguments and holds the argument keys and request codes the
     * dialog shares.
     */
    companion object Factory {
        @JvmField
        val TAG: String = TaskDetailDialog::class.java.simpleName

        /**
         * Required: onCreate and onViewCreated dismiss the dialog when it is missing or empty.
         */
        const val EXTRA_ID: String = "extra_id"

        private const val EXTRA_THEME_KEY: String = "extra_theme_key"

        private const val EXTRA_MODULE_KEY: String = "extra_module_key"

        private const val EXTRA_THEME_NAME: String = "extra_theme_name"

        private const val EXTRA_THEME_BRIEF: String = "extra_theme_brief"

        private const val EXTRA_THEME_PREIVEW: String = "extra_theme_preivew"

        private const val DAILY_DATE: String = "daily_date"

        /**
         * Request codes choose which action onRequestPermissionsResult resumes.
         */
        private const val REQUEST_CODE_DOWNLOAD_IMAGE = 1001

        private const val REQUEST_CODE_SHARE_IMAGE = 1002

        private const val REQUEST_CODE_DOWNLOAD_VIDEO = 1003

        private const val REQUEST_CODE_DOWNLOAD_ANIMATION = 1004

        @JvmStatic
        fun newInstance(taskId: String, brief: PaintingTaskBrief? = null): TaskDetailDialog {
            val dialog =
                TaskDetailDialog()
            val arguments = BundleFactory.bundleOf(EXTRA_ID, taskId)
            brief?.let { taskBrief ->

                arguments.putString(EXTRA_THEME_KEY, taskBrief.themeKey)
                arguments.putString(EXTRA_MODULE_KEY, taskBrief.moduleKey)
                arguments.putString(EXTRA_THEME_NAME, taskBrief.themeName)
                arguments.putString(EXTRA_THEME_BRIEF, taskBrief.themeBrief)
                arguments.putString(EXTRA_THEME_PREIVEW, taskBrief.themePreview)
                // The date comes from dailyTime, in seconds multiplied into milliseconds and
                // formatted as year-month-day in the default locale, or straight from the brief's
                // date.
                if (FeatureFlags.useDailyTimeDate()) {
                    arguments.putString(
                        DAILY_DATE,
                        SimpleDateFormat(
                            "yyyy-MM-dd",
                            Locale.getDefault()
                        )
                            .format(taskBrief.dailyTime * 1000L)
                    )
                } else {
                    arguments.putString(DAILY_DATE, taskBrief.date)
                }
            }
            dialog.arguments = arguments
            return dialog
        }

        /**
         * The compiled default-arguments form that Java callers use: a set bit in [defaultsMask]
         * (2 = brief) leaves that argument at its default.
         */
        @JvmStatic
        fun newInstance(taskId: String, brief: PaintingTaskBrief?, defaultsMask: Int): TaskDetailDialog =
            newInstance(taskId, if (defaultsMask and 2 != 0) null else brief)

        /** The same default-arguments form under the name TaskClickHandler uses. */
        @JvmStatic
        fun create(taskId: String, brief: PaintingTaskBrief?, defaultsMask: Int): TaskDetailDialog =
            newInstance(taskId, brief, defaultsMask)

        @JvmStatic
        fun openRecommendTask(dialog: TaskDetailDialog, brief: PaintingTaskBrief) {
            val activity = dialog.activity ?: return
            val id = brief.id
            if (dialog.processingIds.contains(id)) {
                AppLog.debug(TAG, "Task $id is in processing.")
            } else {
                PaintingTaskViewModel.`updateTask$default`(dialog.briefModel, id, dialog.source, 0)
                if (brief.isJigsaw) {
                    brief.jigsawIsLandscape
                    JigsawLauncher.start(activity, id, "recommend")
                }
                // The alt flow hands off to LoginHelper and leaves the dialog open.
                if (FeatureFlags.isAltPaintingFlow()) {
                    LoginHelper.startLogin(activity, id, "recommend")
                    return
                }
                // The normal flow starts the painting screen, with the dialog's date when set, and
                // closes the dialog.
                val intent = PaintingTaskActivity.createIntent(activity, brief, "recommend")
                if (dialog.dailyDate.isNotEmpty()) {
                    intent.putExtra(DAILY_DATE, dialog.dailyDate)
                }
                startActivitySafely(dialog, intent)
                dialog.dismissAllowingStateLoss()
            }
        }

        @JvmStatic
        fun showPreviewAnimation(
            dialog: TaskDetailDialog,
            task: PaintingTask?
        ) {
            val activity = dialog.activity ?: return

            if (!EventLogger.appForeground || !ContextUtils.isActivityAlive(activity) || task == null) {
                return
            }

            val metrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            val isWallpaper = dialog.isWallpaperTask()
            val displayMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)

            // Wallpaper: 80% of screen width, so 1080 gives 864. Otherwise 80% of the preview
            // view's width, or 512 if it has not been laid out yet.
            val imageSize = if (isWallpaper) {
                (displayMetrics.widthPixels * 0.8).toInt()
            } else {
                dialog.ivPreviewAnimation.let { imageView ->
                    if (imageView.width <= 0) {
                        512
                    } else {
                        (imageView.width * 0.8).toInt()
                    }
                }
            }

            if (task.isJigsaw()) {
                dialog.isBlind()
                throw RuntimeException("Should not be here")
            }
            // The renderer is kept on the dialog so stopPreviewAnimation and onDestroy can release
            // it.
            dialog.previewAnimator = ContourFrameRenderer(task, imageSize, dialog.isBlind()).also { animator ->
                animator.renderContour(activity)
            }

            dialog.isPreviewRunning = true
            dialog.refreshPreview()
            // A new Timer; stopPreviewAnimation and onDestroy cancel and purge it.
            dialog.previewTimer = Timer()

            if (task.isJigsaw()) {
                throw RuntimeException("Should not be here")
            }
            val sectionList = task.executedSectionList

            // The replay starts only while sectionIndex is below the section count, which also
            // keeps the division below from seeing an empty list.
            if (dialog.sectionIndex < sectionList.size) {
                // Per-section frame delay, kept between 20 and 100
                val frameDelay = AtomicReference<Int?>()
                // 3330 is spread over the sections and clamped: 10 sections give 333, held at 100;
                // 50 give 66; 500 give 6, raised to 20.
                val delay = 3330 / sectionList.size
                frameDelay.set(delay)
                if (delay > 100) {
                    frameDelay.set(100)
                } else if (delay < 20) {
                    frameDelay.set(20)
                }

                dialog.lifecycleScope.launch(Dispatchers.Main, block = PreviewAnimationCoroutine(dialog))
                // The preview fades from full to 0.2 opacity over 500 ms; PreviewAnimationListener
                // receives the fade's events with the delay, sections and task.
                val animation = AlphaAnimation(1.0f, 0.2f)
                animation.interpolator = AccelerateInterpolator()
                animation.startOffset = 0L
                animation.duration = 500L
                animation.setAnimationListener(
                    PreviewAnimationListener(dialog, activity, frameDelay, sectionList, task)
                )
                // startAnimation runs on the UI thread.
                activity.runOnUiThread { dialog.ivPreviewAnimation.startAnimation(animation) }
            }
        }

        @JvmStatic
        fun startActivitySafely(fragment: Fragment, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            fragment.startActivity(intent)
        }
    }
}
