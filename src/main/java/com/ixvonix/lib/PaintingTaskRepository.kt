package com.ixvonix.lib

import android.app.Application
import android.os.Handler
import android.text.TextUtils
import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import com.norsalix.art.database.AppDataBase
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.internal.operators.completable.CompletableObserveOn
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.schedulers.Schedulers
import com.norsalix.art.database.entity.ResourceState
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.ResourceStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.io.File

private const val TAG = "PaintingTaskResource"
/**
 * Handler message ids double as progress values: sendProgressDelayed posts an empty message whose
 * what is the progress itself, so 22 is both this id and the progress shown when a download
 * starts.
 */
private const val PROGRESS_INCREASE_STEP = 22
/**
 * Sent as the progress value once prepareTask has run, and cleared again by every later
 * sendProgressDelayed call.
 */
private const val PROGRESS_MSG_ID_PREPARE_TASK = 95

/**
 * Only the painting flavor can construct this; every other flavor throws from init, so the
 * lateinit fields are set only in that branch.
 */
class PaintingTaskRepository(
        val appContext: Application,
        val taskId: String,
        var taskBrief: PaintingTaskBrief?) {

    lateinit var paintingTask: PaintingTask
    var resourceDisposable: Disposable? = null
    var animDisposable: Disposable? = null

    lateinit var taskLiveData: MutableLiveData<Resource<PaintingTask>>
    lateinit var progressLiveData: MutableLiveData<Int>
    lateinit var progressHandler: Handler

    init {
        when {
            NetworkUtils.isAlternateFlavor() -> {
                val tb: PaintingTaskBrief? = taskBrief
                tb?.title
                tb?.taskType
                throw RuntimeException("Should not be here")
            }
            NetworkUtils.isPaintingFlavor() -> {
                // Falls back to the id as the title when no brief is given.
                paintingTask = PaintingTask(appContext, taskId, taskBrief?.title ?: taskId)

                // The live data and the handler must exist before handleTaskResource runs, because
                // it calls setProgress and posts to taskLiveData straight away.
                taskLiveData = MutableLiveData()
                progressLiveData = MutableLiveData()
                // Handler(Callback) binds to the looper of the thread that builds the repository
                // and throws if that thread has none. Progress messages are then handled on that
                // thread.
                progressHandler = Handler(ProgressHandlerCallback(this, 0))

                // Resource loading and animation loading start independently; a failed animation
                // load is only logged and does not fail the task.
                handleTaskResource()
                handleTaskAnim()
            }
            !NetworkUtils.isFinishedImageFlavor() -> throw RuntimeException("Should not be here")
            else -> {
                val tb: PaintingTaskBrief? = taskBrief
                tb?.title
                tb?.taskType
                throw RuntimeException("Should not be here")
            }
        }
    }

    fun release() {
        paintingTask.release()
    }

    @WorkerThread
    fun prepareTask() {
        // With an encrypted pack, the config is read straight from the crypt file rather than from
        // an extracted folder. Contour loading and re-saving the crypt file run in parallel with
        // parsing.
        if (BooleanConstants.CONTENT_ZIP_ENCRYPTED && PaintingTask.isContentCryptFileExist(
                    appContext, taskId)) {
            // Each job gets its own scope, so a failure in one of them does not cancel the other
            // two.
            val scope = CoroutineScope(Dispatchers.IO)
            val bgJob: Deferred<Unit> = scope.async {
                val start = System.currentTimeMillis()
                val configText = PaintingLoader.loadText(PaintingTask.getContentCryptPath(appContext, taskId), "config")
                AppLog.debug(TAG,
                        "prepareTask readConfigDataSync takes ${System.currentTimeMillis() - start}")

                val start2 = System.currentTimeMillis()
                // A null config text is parsed as an empty string.
                PaintingTask.parseTask(paintingTask, configText.data as String? ?: "")
                AppLog.debug(TAG,
                        "prepareTask parseTask takes ${System.currentTimeMillis() - start2}")

            }
            val scope2 = CoroutineScope(Dispatchers.IO)
            val bgJob2: Job = scope2.launch {
                PaintingLoader.saveContentCryptFile(appContext, taskId, null)

            }
            val scope3 = CoroutineScope(Dispatchers.IO)
            val bgJob3: Job = scope3.launch {
                PaintingLoader.loadContour(appContext, taskId)
            }
            // Block the worker thread until all three preparation jobs are done
            runBlocking {
                bgJob.join()
                bgJob2.join()
                bgJob3.join()
                // join never throws, even for a failed job. await rethrows a failure of the config
                // load or parse, which then ends prepareTask with that exception. Failures of the
                // other two jobs are not rethrown here.
                bgJob.await()
            }
        } else {
            // This reads the extracted config file, and handleTaskResource extracts the zip before
            // it calls prepareTask.
            PaintingTask.parseTask(paintingTask, FileUtils2.readFile(PaintingTask.getConfigPath(appContext, taskId)))
        }

        // The stored state is applied after parsing, so these values win over anything the parse
        // set for the same fields.
        val state = TaskRunner.getExecuteState(taskId)
        // No stored state means the task was never started: status None and no executed sections.
        // needLockColor keeps its current value in that case.
        if (null == state) {
            paintingTask.executeStatus = ExecuteStatus.None
            paintingTask.setExecutedSectionsInfo("")
        } else {
            // valueOf throws IllegalArgumentException for an unknown status name;
            // handleTaskResource catches it and reports it as a failure.
            paintingTask.executeStatus = ExecuteStatus.valueOf(state.status)
            paintingTask.setExecutedSectionsInfo(state.executedRegions)
            // Only a stored value of 1 turns color locking on; 0 or any other value turns it off.
            paintingTask.needLockColor = (state.lockColor == 1)
        }
    }

    @WorkerThread
    fun extractContentZip(): Boolean {
        val dir: String? = appContext.getTaskDirectory(taskId)
        // An empty or null directory path counts as a failed extraction, which makes
        // handleTaskResource wipe the files and download again.
        if (TextUtils.isEmpty(dir)) {
            return false
        }

        // dir is not null here, because TextUtils.isEmpty is true for null.
        val folder = File(dir!!)
        if (!folder.exists()) {
            // mkdir creates only the last path element, so the parent directory has to exist
            // already.
            folder.mkdir()
        }

        val zipPath: String? = PaintingTask.getContentZipPath(appContext, taskId)
        // The unzip result is the extraction result. False leads handleTaskResource to delete the
        // task files and download again.
        return FileUtils2.unzip(zipPath, dir)
    }

    /**
     * Every failure is reported through callback.onError only while callback.isDisposed() is false. On success
     * the result arrives later through the download listener, not from this method.
     */
    fun downloadFinishFile(callback: SingleEmitter<PaintingTask>) {
        AppLog.debug(TAG, "downloadFinishFile")

        // Shows 22 after 500 ms, unless a later sendProgressDelayed call replaces it first.
        sendProgressDelayed(22)

        (taskBrief ?: TaskRunner.getPaintingTaskBrief(taskId))?.let {
            val url: String? = it.finish
            if (url == null) {
                if (!callback.isDisposed()) {
                    callback.onError(Throwable("Null finish url"))
                }
            } else {
                if (!appContext.hasEnoughStorage()) {
                    if (!callback.isDisposed()) {
                        callback.onError(Throwable("No enough storage"))
                    }
                } else {
                    val savePath: String? = PaintingTask.getFinishedImagePath(appContext, taskId)
                    // TextUtils.isEmpty also covers null, which is why savePath!! below cannot
                    // throw.
                    if (TextUtils.isEmpty(savePath)) {
                        if (!callback.isDisposed()) {
                            callback.onError(Throwable("Fail to download"))
                        }
                    } else {
                        val downloadStartTime = System.currentTimeMillis()
                        DownloadManager2.enqueueDownload(taskId, url, savePath!!,
                                PaintingTaskDownloadListener(downloadStartTime, this@PaintingTaskRepository, callback))
                    }
                }
            }
        } ?: run {
            if (!callback.isDisposed()) {
                callback.onError(Throwable("Unknown task"))
            }
        }
    }

    /**
     * Same flow as downloadFinishFile, but for the content package.
     */
    fun downloadTaskFile(callback: SingleEmitter<PaintingTask>) {
        AppLog.debug(TAG, "downloadTaskFile")

        sendProgressDelayed(22)

        (taskBrief ?: TaskRunner.getPaintingTaskBrief(taskId))?.let {
            val url: String? = it.url
            if (url == null) {
                if (!callback.isDisposed()) {
                    callback.onError(Throwable("Null url"))
                }
            } else {
                if (!appContext.hasEnoughStorage()) {
                    if (!callback.isDisposed()) {
                        callback.onError(Throwable("No enough storage"))
                    }
                } else {
                    // Only urls containing "cryptTo" are saved as a crypt file, and only when
                    // encrypted packs are enabled. Everything else is saved as a zip for
                    // extraction.
                    val savePath: String? = if (BooleanConstants.CONTENT_ZIP_ENCRYPTED && url.contains("cryptTo")) {
                        PaintingTask.getContentCryptPath(appContext, taskId)
                    } else {
                        PaintingTask.getContentZipPath(appContext, taskId)
                    }
                    // As in downloadFinishFile, a null or empty path fails before anything is
                    // enqueued, and savePath!! below cannot throw.
                    if (TextUtils.isEmpty(savePath)) {
                        if (!callback.isDisposed()) {
                            callback.onError(Throwable("Fail to download"))
                        }
                    } else {
                        val downloadStartTime = System.currentTimeMillis()
                        DownloadManager2.enqueueDownload(taskId, url, savePath!!,
                                PaintingTaskDownloadCallback(downloadStartTime, this@PaintingTaskRepository, callback))
                    }
                }
            }
        } ?: run {
            if (!callback.isDisposed()) {
                callback.onError(Throwable("Unknown task"))
            }
        }
    }

    /**
     * Returns true if at least one file was deleted. Files that do not exist are skipped and do
     * not count as failures.
     */
    fun deleteTaskFiles(): Boolean {
        var deleteResult = false
        var b: Boolean
        // The config and SVG files are kept while an encrypted pack file exists.
        if (!BooleanConstants.CONTENT_ZIP_ENCRYPTED || !PaintingTask.isContentCryptFileExist(
                    appContext, taskId)) {
            val configPath: String? = PaintingTask.getConfigPath(appContext, taskId)
            if (!TextUtils.isEmpty(configPath)) {
                val file = File(configPath)
                if (file.exists()) {
                    b = file.delete()
                    deleteResult = deleteResult or b
                }
            }
        }
        val contourImagePath: String? = PaintingTask.getContourImagePath(appContext, taskId)
        if (!TextUtils.isEmpty(contourImagePath)) {
            val file = File(contourImagePath)
            if (file.exists()) {
                b = file.delete()
                deleteResult = deleteResult or b
            }
        }

        val contourImagePathPdf: String? =
                PaintingTask.getContourPdfImagePath(appContext, taskId)
        if (!TextUtils.isEmpty(contourImagePathPdf)) {
            val file = File(contourImagePathPdf)
            if (file.exists()) {
                b = file.delete()
                deleteResult = deleteResult or b
            }
        }
        if (!BooleanConstants.CONTENT_ZIP_ENCRYPTED || !PaintingTask.isContentCryptFileExist(
                    appContext, taskId)) {
            val contourSvgImagePath: String? = PaintingTask.getContourSvgImagePath(appContext, taskId)
            if (!TextUtils.isEmpty(contourSvgImagePath)) {
                val file = File(contourSvgImagePath)
                if (file.exists()) {
                    b = file.delete()
                    deleteResult = deleteResult or b
                }
            }
        }
        val executedImagePath: String? = PaintingTask.getExecutedPath(appContext, taskId)
        if (!TextUtils.isEmpty(executedImagePath)) {
            val file = File(executedImagePath)
            if (file.exists()) {
                b = file.delete()
                deleteResult = deleteResult or b
            }
        }

        val executedImagePath565: String? = PaintingTask.getExecuted565Path(appContext, taskId)
        if (!TextUtils.isEmpty(executedImagePath565)) {
            val file = File(executedImagePath565)
            if (file.exists()) {
                b = file.delete()
                deleteResult = deleteResult or b
            }
        }
        val isExecuted = paintingTask.executeStatus == ExecuteStatus.Done
        // A null taskBrief also gives null here. So whenever no brief was given, the finished
        // image is kept, as for a built-in painting.
        val isBuiltInPainting = taskBrief?.url == null
        // The finished image is kept for completed tasks and for built-in paintings (no url),
        // because neither gets it downloaded again by this class.
        if (!isExecuted && !isBuiltInPainting) {
            val finishedImagePath: String? = PaintingTask.getFinishedImagePath(appContext, taskId)
            if (!TextUtils.isEmpty(finishedImagePath)) {
                val file = File(finishedImagePath)
                if (file.exists()) {
                    b = file.delete()
                    deleteResult = deleteResult or b
                }
            }
        }
        val previewImagePath: String? = PaintingTask.getPreviewPath(appContext, taskId)
        if (!TextUtils.isEmpty(previewImagePath)) {
            val file = File(previewImagePath)
            if (file.exists()) {
                b = file.delete()
                deleteResult = deleteResult or b
            }
        }
        val previewImage2: String? = PaintingTask.getPreviewWithThumbnailPath(appContext, taskId)
        if (!TextUtils.isEmpty(previewImage2)) {
            val file = File(previewImage2)
            if (file.exists()) {
                b = file.delete()
                deleteResult = deleteResult or b
            }
        }
        val executedImage: String? = PaintingTask.getExecutedPath(appContext, taskId)
        if (!TextUtils.isEmpty(executedImage)) {
            val file = File(executedImage)
            if (file.exists()) {
                file.delete()
            }

            val executedImage565: String? = PaintingTask.getExecuted565Path(appContext, taskId)
            val file2 = File(executedImage565)
            if (file2.exists()) {
                file2.delete()
            }
        }
        // Exactly one content package is removed: the crypt file when an encrypted pack exists,
        // otherwise the zip.
        if (!BooleanConstants.CONTENT_ZIP_ENCRYPTED || !PaintingTask.isContentCryptFileExist(
                    appContext, taskId)) {
            b = deleteContentZipFile()
            deleteResult = deleteResult or b
        } else {
            b = deleteContentCryptFile()
            deleteResult = deleteResult or b
        }
        // Animation deletions are collected separately and merged into the result at the end.
        b = false
        val animZipPath: String? = PaintingTask.getAnimZipPath(appContext, taskId)
        if (!TextUtils.isEmpty(animZipPath)) {
            val file = File(animZipPath)
            if (file.exists()) {
                b = file.delete()
            }
        }
        val animFolder: String? = PaintingTask.getAnimFolder(appContext, taskId)
        if (!TextUtils.isEmpty(animFolder)) {
            val file = File(animFolder)
            if (file.exists()) {
                // File.delete removes a directory only when it is empty.
                b = b || file.delete()
            }
        }
        deleteResult = deleteResult or b
        return deleteResult
    }

    /**
     * True only when the file existed and was deleted. An empty path or a missing file returns
     * false.
     */
    fun deleteContentCryptFile(): Boolean {
        val path: String? = PaintingTask.getContentCryptPath(appContext, taskId)
        if (!TextUtils.isEmpty(path)) {
            val file = File(path)
            if (file.exists()) {
                return file.delete()
            }
        }
        return false
    }

    /**
     * Same contract as deleteContentCryptFile, applied to the zip.
     */
    fun deleteContentZipFile(): Boolean {
        val path: String? = PaintingTask.getContentZipPath(appContext, taskId)
        if (!TextUtils.isEmpty(path)) {
            val file = File(path)
            if (file.exists()) {
                return file.delete()
            }
        }
        return false
    }

    @WorkerThread
    fun hasFinishedImage(): Boolean {
        return FileUtils.exists(paintingTask.getFinishedImagePath(appContext))
    }

    /**
     * Updates the progress immediately. sendProgressDelayed instead schedules the update 500 ms
     * later.
     */
    fun setProgress(newProgress: Int) {
        // postValue works from any thread but delivers later on the main thread. Several posts
        // before that delivery collapse into the last one, so quick steps such as 2 and 3 may
        // never be observed.
        progressLiveData.postValue(newProgress)
    }

    fun sendProgressDelayed(newProgress: Int) {
        // Drops both kinds of pending progress message, so only the most recently scheduled value
        // fires.
        progressHandler.removeMessages(PROGRESS_INCREASE_STEP)
        progressHandler.removeMessages(PROGRESS_MSG_ID_PREPARE_TASK)
        // The message what is the progress value itself. Later calls remove only ids 22 and 95, so
        // any other value sent here would still fire.
        progressHandler.sendEmptyMessageDelayed(newProgress, 500)
    }

    /** downloaded: the content package has just been downloaded, so it is recorded as Downloaded first. */
    @JvmOverloads
    fun handleTaskResource(downloaded: Boolean = false) {
        AppLog.debug(TAG, "handleTaskResource, id: $taskId")

        // Progress restarts from 0 on every load, including the reload after a download.
        setProgress(0)

        // An empty id fails fast with an error resource and a report, without touching storage.
        if (TextUtils.isEmpty(taskId)) {
            // setValue has to run on the main thread, so this method, and the constructor that
            // calls it, must run there too.
            taskLiveData.setValue(Resource.ResourceFactory.error(null, "Invalid data") as Resource<PaintingTask>)
            ErrorReporter.report(RuntimeException(
                    "handleTaskResource invalid data: id is empty"))
            return
        }

        // Registered ids take the offline preparation path instead of downloading.
        if (SdkInitializer3.isIdRegistered(taskId)) {
            handlePrepareOfflineApkTask()
        } else {
            // A load whose disposable is held in resourceDisposable is cancelled before a new one
            // starts.
            if (resourceDisposable?.isDisposed() == false) {
                resourceDisposable?.dispose()
            }
            // Loading is posted before the background work is scheduled.
            taskLiveData.setValue(Resource.ResourceFactory.loading(null) as Resource<PaintingTask>)

            val createTask: Single<PaintingTask> = SingleCreate(object : SingleOnSubscribe<PaintingTask> {
                override fun subscribe(callback: SingleEmitter<PaintingTask>) {
                    // Because of subscribeOn below, this body runs on an io thread. That is why
                    // progress goes through postValue here.
                    setProgress(2)

                    // A missing brief is reported only while callback.isDisposed() is false.
                    val task = taskBrief ?: TaskRunner.getPaintingTaskBrief(
                            taskId)
                    if (null == task) {
                        if (!callback.isDisposed()) {
                            callback.onError(Throwable("Invalid data"))
                            ErrorReporter.report(RuntimeException(
                                    "handleTaskResource invalid data: task is null"))
                        }
                        return
                    }

                    // This is written before the status read below, so a package that was just
                    // downloaded is read as Downloaded and goes through extraction.
                    if (downloaded) TaskRunner.insertResource(task, ResourceStatus.Downloaded)
                    val dao: ResourceStateDao = AppDataBase.getInstance().getResourceStateDao()
                    val resourceStatus: ResourceState? = dao.getById(taskId)
                    paintingTask.resourceStatus = if (null != resourceStatus)
                        // A stored row with a null status counts as None.
                        ResourceStatus.valueOf(resourceStatus.status ?: ResourceStatus.None.name)
                    else
                        ResourceStatus.None
                    setProgress(3)

                    // None means nothing is on disk yet. The download callback continues the flow,
                    // so this invocation stops here.
                    if (paintingTask.resourceStatus == ResourceStatus.None) {
                        if (task.isUsingFinishFromUrl) {
                            downloadFinishFile(callback)
                        } else {
                            downloadTaskFile(callback)
                        }
                        return
                    } else if (paintingTask.resourceStatus == ResourceStatus.Downloaded) {
                        // Verifies the downloaded content. The painting flavor with a crypt file
                        // needs no extraction, since prepareTask reads the crypt file directly.
                        // The finished-image flavor only needs the finished image. Otherwise the
                        // zip must unzip.
                        val extractResult = if (BooleanConstants.CONTENT_ZIP_ENCRYPTED && PaintingTask.isContentCryptFileExist(
                                    appContext, task.id)) {
                            if (NetworkUtils.isPaintingFlavor())
                                true
                            else
                                hasFinishedImage()
                        } else {
                            if (NetworkUtils.isFinishedImageFlavor())
                                hasFinishedImage()
                            else
                                extractContentZip()

                        }

                        // Corrupt or incomplete content: wipe the task files and its execute
                        // state, then download again from scratch.
                        if (!extractResult) {
                            deleteTaskFiles()
                            if (BooleanConstants.CONTENT_ZIP_ENCRYPTED && PaintingTask.isContentCryptFileExist(
                                        appContext, task.id)) {
                                deleteContentCryptFile()
                            } else {
                                deleteContentZipFile()
                            }
                            // Clearing the execute state makes the next prepareTask start from
                            // None with no executed sections.
                            TaskRunner.deleteExecuteState(taskId)

                            if (task.isUsingFinishFromUrl) {
                                downloadFinishFile(callback)
                            } else {
                                downloadTaskFile(callback)
                            }
                            return
                        }
                        // Progress: 2 = started, 3 = status read, 60 = extracted, 80 = database
                        // row written, 90 = preparing, 95 = delayed after prepareTask.
                        setProgress(60)

                        val resourceStatusOfTask: ResourceStatus = ResourceStatus.Ready
                        val insertResult = TaskRunner.insertResource(task, resourceStatusOfTask)
                        setProgress(80)
                        // A negative insert result means the Ready row was not saved, so the
                        // status stays Downloaded and the next load retries extraction.
                        if (insertResult < 0) {
                            if (!callback.isDisposed()) {
                                callback.onError(Throwable("Fail to save database"))
                            }
                            return
                        }
                        // The zip is no longer needed once its contents are extracted and marked
                        // Ready. The crypt file is kept because prepareTask reads it on every
                        // load.
                        if (!BooleanConstants.CONTENT_ZIP_ENCRYPTED || !PaintingTask.isContentCryptFileExist(
                                    appContext, task.id)) {
                            deleteContentZipFile()
                        }
                        // The in-memory status changes only after the Ready row was saved, so it
                        // matches the database.
                        paintingTask.resourceStatus = resourceStatusOfTask
                    }
                    // Ready tasks, and tasks that just became Ready, go on to preparation unless
                    // callback.isDisposed() is already true.
                    if (callback.isDisposed()) return
                    setProgress(90)
                    try {
                        prepareTask()
                    } catch (ex: Exception) {
                        if (!callback.isDisposed()) {
                            // After onError the SingleCreate emitter reports isDisposed() as true,
                            // so the checks below send no second result.
                            callback.onError(ex)
                        }
                    }
                    // This is sent on failure too, so the progress still moves to 95 after a
                    // failed preparation.
                    sendProgressDelayed(PROGRESS_MSG_ID_PREPARE_TASK)
                    // A section parse error is reported as a failure even though prepareTask
                    // itself returned normally.
                    if (paintingTask.sectionInfoStatus == PaintingTask.Status.ERROR) {
                        if (!callback.isDisposed()) {
                            callback.onError(Throwable("Fail to prepare painting task"))
                        }
                    } else {
                        if (!callback.isDisposed()) {
                            callback.onSuccess(paintingTask)
                        }
                    }
                }
            }).subscribeOn(Schedulers.io())
            // The subscribe body runs on an io thread, and PaintingTaskSingleObserver receives the
            // result on the main thread.
            SingleObserveOn(createTask, AndroidSchedulers.mainThread()).subscribe(
                    PaintingTaskSingleObserver(this))
        }
    }

    /**
     * Mirrors handleTaskResource for registered ids; the actual preparation is done by
     * PaintingTaskOfflinePreparer.
     */
    private fun handlePrepareOfflineApkTask() {
        if (TextUtils.isEmpty(taskId)) {
            taskLiveData.setValue(Resource.ResourceFactory.error(null, "Invalid data") as Resource<PaintingTask>)
            ErrorReporter.report(
                    RuntimeException("handlePrepareOfflineApkTask invalid data: id is empty"))
            return
        }

        if (resourceDisposable?.isDisposed() == false) {
            resourceDisposable?.dispose()
        }
        taskLiveData.setValue(Resource.ResourceFactory.loading(null) as Resource<PaintingTask>)

        val prepare = PaintingTaskOfflinePreparer(this)
        val createTask = SingleCreate<PaintingTask>(prepare)
                .subscribeOn(Schedulers.io())
        SingleObserveOn(createTask, AndroidSchedulers.mainThread())
                .subscribe(PaintingTaskSingleObserver(this))
    }

    fun handleTaskAnim() {
        AppLog.debug(TAG, "handleTaskAnim, id: $taskId")
        if (TextUtils.isEmpty(taskId)) {
            return
        }

        // For registered ids the animation is extracted and parsed directly on the calling thread.
        if (SdkInitializer3.isIdRegistered(taskId)) {
            extractAnimZip()
            loadAnimConfig()
        } else {
            // The animation is loaded on an io thread, and HandleTaskAnimCallback is called on the
            // main thread.
            val createTask: Completable = CompletableCreate(TaskAnimPreparer(this))
                    .subscribeOn(Schedulers.io())
            CompletableObserveOn(createTask, AndroidSchedulers.mainThread())
                    .subscribe(HandleTaskAnimCallback())
        }
    }

    /**
     * Animation failures are only logged; completion needs no action because the parsed config is
     * stored on paintingTask.
     */
    class HandleTaskAnimCallback : CompletableObserver {
        /**
         * The Disposable is not kept, so a running animation load cannot be cancelled from here.
         */
        override fun onSubscribe(d: Disposable) {
        }

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
            AppLog.error(TAG, "handleTaskAnim failed: ${e.message}")
        }
    }

    @WorkerThread
    fun extractAnimZip() {
        val dir: String? = PaintingTask.getAnimFolder(appContext, taskId)
        if (TextUtils.isEmpty(dir)) {
            return
        }

        val folder = File(dir!!)
        if (!folder.exists()) {
            // As in extractContentZip, mkdir works only when the parent directory already exists.
            folder.mkdir()
        }

        val zipPath: String? = PaintingTask.getAnimZipPath(appContext, taskId)
        // A failed unzip is tolerated, because loadAnimConfig skips parsing when the config file
        // is missing.
        FileUtils2.unzip(zipPath, dir)
    }

    @WorkerThread
    fun loadAnimConfig() {
        val configPath: String? = PaintingTask.getAnimConfig(appContext, taskId)
        // Without a config file the task simply has no animation config.
        if (FileUtils.exists(configPath)) {
            PaintingTask.parseAnimConfig(paintingTask,
                    FileUtils2.readFile(configPath!!))
        }
    }
}
