/*
 * Holds one painting task: the section groups parsed from its JSON config, the ids of the sections
 * the user has filled, and which group is active. The companion also builds the paths of the
 * task's files inside its task directory. parseTask fills the group map, section count and size,
 * and sets the status to READY or ERROR; the touch and lookup methods return null until that
 * status is READY. executeSection and setExecutedSectionsInfo record filled ids in both an ordered
 * list and a set. checkExecuteStatus then updates the task to Done or Processing, and
 * checkActivateGroup moves activation to the nearest group that still has work, notifying
 * listeners held by weak reference.
 */
package com.norsalix.art.model

import com.ixvonix.lib.EventLogger
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import androidx.annotation.WorkerThread
import com.bluelinelabs.logansquare.LoganSquare
import com.ixvonix.lib.AppContext
import com.ixvonix.lib.AppLog
import com.ixvonix.lib.BooleanConstants
import com.ixvonix.lib.DensityUtils
import com.ixvonix.lib.EncryptedBitmapDecoder
import com.ixvonix.lib.ErrorReporter
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.getTaskDirectory
import com.ixvonix.lib.GroupInfo
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.Section
import com.ixvonix.lib.SectionGroup
import com.ixvonix.lib.StringFormat
import com.ixvonix.lib.TaskResourceLoader
import com.norsalix.art.anim.AnimConfigList
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.ConcurrentModificationException
import org.json.JSONException
import org.json.JSONObject

open class PaintingTask(
    val context: Context,
    val id: String,
    val title: String = id,
) {
    companion object {
        /**
         * Marker for a width or height that the config did not supply; getWidth and getHeight
         * return their default while a field still holds it.
         */
        const val SIZE_NOT_SET = -1

        /**
         * Task kinds read from the config's type key; only TYPE_PURE_COLOR changes how resources
         * and the finished image are loaded in this class.
         */
        const val TYPE_MULTICOLORED = 0
        const val TYPE_PURE_COLOR = 1

        private val LOG_TAG = "PaintingTask"
        private const val KEY_ID = "id"
        private const val KEY_TYPE = "type"
        private const val KEY_WIDTH = "width"
        private const val KEY_HEIGHT = "height"
        private const val KEY_GROUP_LIST = "group_list"
        private const val KEY_VERSION = "version"
        const val CONTENT_ZIP_FILE = "content.zip"
        private const val CONTENT_CRYPT_ZIP_FILE = "content_crypt"
        const val CONFIG_FILE = "config"
        const val CONTOUR_SVG_FILE = "contourv"
        const val FINISHED_FILE = "finished"
        const val EXECUTED_FILE = "executed"
        const val EXECUTED_FILE_TMP = EXECUTED_FILE + "Tmp"
        const val EXECUTED_FILE565 = EXECUTED_FILE + "565"
        const val PREVIEW_FILE = "preview"
        const val PREVIEW_TMP_FILE = PREVIEW_FILE + "Tmp"
        const val PREVIEW__WITH_THUMBNAIL_FILE = PREVIEW_FILE + "WithThumbnail"
        private const val CONTOUR_FILE = "contour"
        private const val CONTOUR_PDF_FILE = "contourf"
        private const val CONTOUR_SVG_BITMAP_FILE = CONTOUR_SVG_FILE + "_bitmap"
        const val EXECUTING_BITMAP_COLORIZE = "executing_bitmap_colorize"
        private const val ANIM_ZIP_FILE = "anim.zip"
        private const val ANIM_DATA_FILE = "anim/data.json"
        private const val ANIM_FOLDER = "anim/"
        private const val ANIM_IMAGES_FOLDER = ANIM_FOLDER + "images/"
        private const val ANIM_GIF = ANIM_FOLDER + "anim.gif"
        private const val ANIM_CONFIG_FILE = ANIM_FOLDER + "config"
        private const val ANIM_FINISHED_FILE = ANIM_FOLDER + "finished"

        /**
         * Percentage that parseTask uses to choose the one group index to mark as locked; it is
         * computed on first use from a lazy initializer.
         */
        private val lockProgress: Int by lazy(PaintingTaskCompanionLockProgressClosure2)

        /**
         * Every companion path getter follows this pattern: resolve the task directory for the id
         * and join one fixed file or folder name to it. If the directory is empty, the getter
         * returns an empty string instead of a bare file name.
         */
        fun getConfigPath(context: Context, id: String): String {
            val rootDirPath = context.getTaskDirectory(id)
            return if (TextUtils.isEmpty(rootDirPath)) "" else StringFormat.join(rootDirPath, CONFIG_FILE)
        }

        fun getContentCryptPath(context: Context, id: String): String {
            val rootDirPath = context.getTaskDirectory(id)
            return if (TextUtils.isEmpty(rootDirPath)) "" else StringFormat.join(rootDirPath, CONTENT_CRYPT_ZIP_FILE)
        }

        fun getContentZipPath(context: Context, id: String): String {
            val rootDirPath = context.getTaskDirectory(id)
            return if (TextUtils.isEmpty(rootDirPath)) "" else StringFormat.join(rootDirPath, CONTENT_ZIP_FILE)
        }

        fun getContourSvgImagePath(context: Context, id: String): String {
            val rootDirPath = context.getTaskDirectory(id)
            return if (TextUtils.isEmpty(rootDirPath)) "" else StringFormat.join(rootDirPath, CONTOUR_SVG_FILE)
        }

        fun getFinishedImagePath(context: Context, id: String): String {
            val rootDirPath = context.getTaskDirectory(id)
            return if (TextUtils.isEmpty(rootDirPath)) "" else StringFormat.join(rootDirPath, FINISHED_FILE)
        }

        fun getColorizeImagePath(context: Context, id: String): String {
            val rootDirPath = context.getTaskDirectory(id)
            return if (TextUtils.isEmpty(rootDirPath)) "" else StringFormat.join(rootDirPath, EXECUTING_BITMAP_COLORIZE)
        }

        fun getAnimZipPath(context: Context, id: String): String {
            val rootDirPath = context.getTaskDirectory(id)
            return if (TextUtils.isEmpty(rootDirPath)) "" else StringFormat.join(rootDirPath, ANIM_ZIP_FILE)
        }

        fun getAnimData(context: Context, id: String): String {
            val rootDirPath = context.getTaskDirectory(id)
            return if (TextUtils.isEmpty(rootDirPath)) "" else StringFormat.join(rootDirPath, ANIM_DATA_FILE)
        }

        fun getAnimFolder(context: Context, id: String): String {
            val rootDirPath = context.getTaskDirectory(id)
            return if (TextUtils.isEmpty(rootDirPath)) "" else StringFormat.join(rootDirPath, ANIM_FOLDER)
        }

        fun getAnimImagesFolder(context: Context, id: String): String {
            val rootDirPath = context.getTaskDirectory(id)
            return if (TextUtils.isEmpty(rootDirPath)) "" else StringFormat.join(rootDirPath, ANIM_IMAGES_FOLDER)
        }

        fun getAnimGif(context: Context, id: String): String {
            val rootDirPath = context.getTaskDirectory(id)
            return if (TextUtils.isEmpty(rootDirPath)) "" else StringFormat.join(rootDirPath, ANIM_GIF)
        }

        fun getAnimConfig(context: Context, id: String): String {
            val rootDirPath = context.getTaskDirectory(id)
            return if (TextUtils.isEmpty(rootDirPath)) "" else StringFormat.join(rootDirPath, ANIM_CONFIG_FILE)
        }

        fun getAnimFinished(context: Context, id: String): String {
            val rootDirPath = context.getTaskDirectory(id)
            return if (TextUtils.isEmpty(rootDirPath)) "" else StringFormat.join(rootDirPath, ANIM_FINISHED_FILE)
        }

        fun getContourImagePath(context: Context, id: String): String {
            val rootDirPath = context.getTaskDirectory(id)
            return if (TextUtils.isEmpty(rootDirPath)) "" else StringFormat.join(rootDirPath, CONTOUR_FILE)
        }

        fun getContourPdfImagePath(context: Context, id: String): String {
            val rootDirPath = context.getTaskDirectory(id)
            return if (TextUtils.isEmpty(rootDirPath)) "" else StringFormat.join(rootDirPath, CONTOUR_PDF_FILE)
        }

        fun getContourSvgBitmapPath(context: Context, id: String): String {
            val rootDirPath = context.getTaskDirectory(id)
            return if (TextUtils.isEmpty(rootDirPath)) "" else StringFormat.join(rootDirPath, CONTOUR_SVG_BITMAP_FILE)
        }

        fun getExecutedPath(context: Context, id: String): String {
            val rootDirPath = context.getTaskDirectory(id)
            return if (TextUtils.isEmpty(rootDirPath)) "" else StringFormat.join(rootDirPath, EXECUTED_FILE)
        }

        fun getExecutedTmpPath(context: Context, id: String): String {
            val rootDirPath = context.getTaskDirectory(id)
            return if (TextUtils.isEmpty(rootDirPath)) "" else StringFormat.join(rootDirPath, EXECUTED_FILE_TMP)
        }

        fun getExecuted565Path(context: Context, id: String): String {
            val rootDirPath = context.getTaskDirectory(id)
            return if (TextUtils.isEmpty(rootDirPath)) "" else StringFormat.join(rootDirPath, EXECUTED_FILE565)
        }

        fun getPreviewPath(context: Context, id: String): String {
            val rootDirPath = context.getTaskDirectory(id)
            return if (TextUtils.isEmpty(rootDirPath)) "" else StringFormat.join(rootDirPath, PREVIEW_FILE)
        }

        fun getPreviewTmpPath(context: Context, id: String): String {
            val rootDirPath = context.getTaskDirectory(id)
            return if (TextUtils.isEmpty(rootDirPath)) "" else StringFormat.join(rootDirPath, PREVIEW_TMP_FILE)
        }

        fun getPreviewWithThumbnailPath(context: Context, id: String): String {
            val rootDirPath = context.getTaskDirectory(id)
            return if (TextUtils.isEmpty(rootDirPath)) "" else StringFormat.join(rootDirPath, PREVIEW__WITH_THUMBNAIL_FILE)
        }

        fun isContentCryptFileExist(context: Context, id: String): Boolean {
            return File(getContentCryptPath(context, id)).exists()
        }

        /**
         * Only a JSONException is logged and swallowed here, and on that failure animConfigList
         * keeps its previous value. An IOException thrown by LoganSquare reaches the caller, as
         * the throws clause declares.
         */
        @Throws(IOException::class)
        fun parseAnimConfig(paintingTask: PaintingTask, animConfig: String) {
            try {
                paintingTask.animConfigList = LoganSquare.parse(animConfig, AnimConfigList::class.java)
            } catch (e: JSONException) {
                AppLog.error(LOG_TAG, "Fail to parse anim config", e)
            }
        }

        /**
         * Rebuilds the task from its config JSON, which must hold a group_list array; type, width
         * and height are optional. Any JSONException, including a missing group_list, leaves the
         * status at ERROR and is both logged and reported. Only JSON errors are caught.
         */
        fun parseTask(paintingTask: PaintingTask, taskInfo: String) {
            // Setting PREPARING first makes isReady false, so handleTouch and findGroupId return
            // null while the map is being rebuilt.
            paintingTask.sectionInfoStatus = Status.PREPARING
            // A cached task is parsed again on reopening: start from no groups.
            paintingTask.sectionGroupMap.clear()
            try {
                val jsonObject = JSONObject(taskInfo)
                // A type is read only when the config version is 3 or higher; older configs keep
                // whatever type the task already had, TYPE_MULTICOLORED for a new task.
                if (jsonObject.has(KEY_VERSION)) {
                    val version = jsonObject.getInt(KEY_VERSION)
                    if (version >= 3) {
                        // load from new version, with type
                        if (jsonObject.has(KEY_TYPE)) {
                            paintingTask.type = jsonObject.getInt(KEY_TYPE)
                        }
                    }
                }

                if (jsonObject.has(KEY_WIDTH)) {
                    paintingTask.width = jsonObject.getInt(KEY_WIDTH)
                }
                if (jsonObject.has(KEY_HEIGHT)) {
                    paintingTask.height = jsonObject.getInt(KEY_HEIGHT)
                }
                var activatedGroup = -1
                // getJSONArray throws when the key is absent, which sends control to the catch
                // block below.
                val jsonSectionGroupList = jsonObject.getJSONArray(KEY_GROUP_LIST)
                val groupSize = jsonSectionGroupList.length()
                var totalSectionCount = 0
                for (sectionGroupIndex in 0 until groupSize) {
                    val jsonSectionGroup = jsonSectionGroupList.getJSONObject(sectionGroupIndex)
                    val sectionGroup = SectionGroup.SectionGroupParser.parse(jsonSectionGroup)
                    // When a group id appears twice, its sections are appended to the first parsed
                    // group object. The duplicate's sections are still added to totalSectionCount
                    // below, so they are counted as well.
                    if (paintingTask.sectionGroupMap.containsKey(sectionGroup.groupId)) {
                        // merge sections of a group that appears more than once
                        paintingTask.sectionGroupMap[sectionGroup.groupId]?.sectionList?.addAll(sectionGroup.sectionList)
                    } else {
                        paintingTask.sectionGroupMap[sectionGroup.groupId] = sectionGroup
                    }
                    // At most one index can match: for example, 8 groups and a lockProgress of 50
                    // lock only index 4. A value of 100 or more points past the last index, so no
                    // group is locked.
                    sectionGroup.locked = sectionGroupIndex == groupSize * lockProgress / 100
                    totalSectionCount += sectionGroup.sectionList.size
                    // The first group in array order becomes the active group, not the lowest id.
                    if (activatedGroup < 0) {
                        activatedGroup = sectionGroup.groupId
                    }
                }
                paintingTask.sectionCount = totalSectionCount
                // setActivatedGroup returns at once if this id equals the current one, so
                // activated flags and listeners are updated only when the id differs.
                paintingTask.setActivatedGroup(activatedGroup)

                // Pure-colour tasks also need their contour and finished images loaded. The
                // encrypted loader is used only when encryption is on and the crypt file exists;
                // otherwise the plain loader reads the contour SVG and finished image paths.
                if (paintingTask.type == TYPE_PURE_COLOR) {
                    // load svg bitmap & original image data

                    if (BooleanConstants.CONTENT_ZIP_ENCRYPTED && PaintingTask.isContentCryptFileExist(AppContext.get(), paintingTask.id)) {
                        TaskResourceLoader.loadEncrypted(AppContext.get(), paintingTask)
                    } else {
                        TaskResourceLoader.loadPlain(AppContext.get(), paintingTask,
                            paintingTask.getContourSvgImagePath(AppContext.get()), paintingTask.getFinishedImagePath(AppContext.get()))
                    }
                }

                // READY is set only after groups, counts and any pure-colour resources have loaded
                // without a JSON error.
                paintingTask.sectionInfoStatus = Status.READY
            } catch (e: JSONException) {
                AppLog.error(LOG_TAG, "Fail to parse task", e)
                paintingTask.sectionInfoStatus = Status.ERROR
                ErrorReporter.report(RuntimeException("parseTask ${paintingTask.id}", e))
            }
        }

        /**
         * Writes the bitmap as PNG to the colorize path. It returns true only if compress did not
         * throw, and closes the stream either way.
         */
        @Throws(IOException::class)
        fun saveColorizeBitmap(context: Context, id: String, bitmap: Bitmap): Boolean {
            val path = getColorizeImagePath(context, id)
            val file = File(path)
            var result = false
            // The stream is opened before the try block, so a path that cannot be opened throws
            // IOException to the caller without reaching the catch.
            val stream = FileOutputStream(file)
            try {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                result = true
            } catch (ignore: Exception) {
            } finally {
                stream.flush()
                stream.close()
            }
            return result
        }
    }

    /**
     * sectionInfoStatus moves from IDLE to PREPARING, then to READY or ERROR in parseTask, and
     * release sets it back to IDLE.
     */
    enum class Status {
        IDLE,
        PREPARING,
        READY,
        ERROR
    }

    private val drawDebugRectPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.strokeWidth = 4f
        this.style = Paint.Style.STROKE
        this.color = Color.RED
    }
    var type = TYPE_MULTICOLORED
        private set
    private var width = SIZE_NOT_SET
    private var height = SIZE_NOT_SET
    /**
     * Keyed by group id; mutableMapOf keeps insertion order, which sets the order of ties in
     * checkActivateGroup and the scan order in findGroupId.
     */
    private val sectionGroupMap = mutableMapOf<Int, SectionGroup>()
    var sectionCount = 0
        private set
    var activatedGroup = -1
        private set
    /**
     * Filled ids in the order they were filled, which is the order executedSectionsInfo saves. It
     * can hold repeats when restored from a string with duplicate ids.
     */
    val executedSectionList = mutableListOf<Int>()
    /**
     * Mirror of executedSectionList used for fast membership checks; setExecutedSectionsInfo
     * replaces it with a fresh set, so code should not keep a reference to the old one.
     */
    private var executedSectionSet = hashSetOf<Int>()
    var executeStatus = ExecuteStatus.None
    var resourceStatus = ResourceStatus.None
    var sectionInfoStatus = Status.IDLE

    /**
     * When false, neither listeners nor groupList ever report a group as locked.
     */
    var needLockColor = false
    /**
     * Zero means no timing is running; the first executeSection call starts it and
     * getUseTimeSecondsAndClean reads and resets it.
     */
    var startColorTime: Long = 0
    var animConfigList: AnimConfigList? = null
        set(value) {
            field = value
        }
    /**
     * Listeners are held weakly, so a collected listener becomes a null entry that is skipped;
     * entries stay in the list until releaseOnActivatedGroupChangedListener clears it.
     */
    private var onActivatedGroupChangedListenerList = mutableListOf<WeakReference<OnActivatedGroupChangedListener?>>()

    interface OnActivatedGroupChangedListener {
        fun onActivatedGroupChanged(groupId: Int, isGroupLocked: Boolean)
    }

    fun addOnActivatedGroupChangedListener(listener: OnActivatedGroupChangedListener?) {
        onActivatedGroupChangedListenerList.add(WeakReference(listener))
    }

    fun releaseOnActivatedGroupChangedListener() {
        onActivatedGroupChangedListenerList.clear()
    }

    /**
     * Moves the activated flag from the old group to the new one and notifies every live listener
     * with the new id. The locked value is true only when needLockColor is set and the new group
     * is marked locked.
     */
    fun setActivatedGroup(activatedGroup: Int) {
        if (activatedGroup == this.activatedGroup) {
            return
        }
        // An old id of -1, or one not in the map, simply finds no group, so nothing is cleared.
        sectionGroupMap[this.activatedGroup]?.activated = false
        this.activatedGroup = activatedGroup
        sectionGroupMap[activatedGroup]?.activated = true
        val iterator = onActivatedGroupChangedListenerList.iterator()
        while (iterator.hasNext()) {
            val listenerReference = iterator.next()
            val listener = listenerReference.get()
            val groupLocked = needLockColor && sectionGroupMap[this.activatedGroup]?.locked == true
            listener?.onActivatedGroupChanged(this.activatedGroup, groupLocked)
        }
    }

    /**
     * Caches a negative result: once a group's hasUnexecuted flag is false the loop is skipped for
     * good, so a group cannot become unfinished again unless that flag is reset elsewhere. A group
     * with an empty section list is marked finished on its first check.
     */
    @Synchronized
    private fun isGroupHasUnexecutedSections(group: SectionGroup): Boolean {
        var has = false
        if (!group.hasUnexecuted) {
            return false
        }

        if (group.sectionList.isNotEmpty()) {
            for (section in group.sectionList) {
                if (section != null && !executedSectionSet.contains(section.id)) {
                    has = true
                    break
                }
            }
        }

        group.hasUnexecuted = has

        return has
    }

    /**
     * Returns false while the active group still has unfilled sections. Otherwise it picks the
     * nearest unfinished group by getGroupDistance, logs a finish event and returns true. It
     * switches to that group only when auto-change is enabled, through the remote setting if the
     * feature flag is on or the local preference otherwise.
     */
    fun checkActivateGroup(isFinished: Boolean): Boolean {
        val activatedSectionGroup = sectionGroupMap[this.activatedGroup]
        if (activatedSectionGroup != null && isGroupHasUnexecutedSections(activatedSectionGroup)) {
            // active group still has unexecuted sections
            return false
        }
        // The sort is stable, so groups at equal distance keep their map order, and finished
        // groups all tie at Int.MAX_VALUE at the end. An empty map gives -1.
        val newActivatedGroup = sectionGroupMap.keys.sortedWith(Comparator { a, b ->
            compareValues(
                getGroupDistance(a, this.activatedGroup),
                getGroupDistance(b, this.activatedGroup)
            )
        }).firstOrNull() ?: -1
        if (this.activatedGroup != newActivatedGroup) {
            // active group changed
            if (isFinished) {
                // Vibration happens only for a live finish, not when progress is being restored,
                // and only if the user preference is on.
                if (PreferenceUtils.getBoolean("prefFinishedVibration", false)) {
                    DensityUtils.vibrate(AppContext.get())
                }
            }
            EventLogger.logEvent("PaintingTaskActivity_Color_Finish")
            if (if (FeatureFlags.isEnabled()) {
                    FirebaseRemoteConfigManager.getInstanceWithContext(context)
                        .isAutoChangeColorEnabled(context)
                } else {
                    PreferenceUtils.getBoolean(context, "prefAutoChangeColor", true)
                }
            ) {
                setActivatedGroup(newActivatedGroup)
            }
            // True means the active group is finished and a different target was found, even if
            // the auto-change setting left activation where it was.
            return true
        }
        return false
    }

    /**
     * Returns null unless the task is READY and has an active group. Otherwise it asks that group
     * which section lies at the point, passing the filled set so the group can take already-filled
     * sections into account.
     */
    fun handleTouch(x: Int, y: Int): Section? {
        if (!isReady()) {
            return null
        }
        if (activatedGroup < 0) {
            return null
        }
        val sectionGroup = sectionGroupMap[this.activatedGroup] ?: return null
        return sectionGroup.findSectionAt(x, executedSectionSet, y)
    }

    /**
     * Does anything only when the fast-finish test flag is on: it marks every not-yet-filled
     * section of every group as filled, then recomputes the execute status. It copies the group
     * values to a list before looping.
     */
    fun executeAllSection() {
        if (FeatureFlags.isFastFinishTest) {
            val groupList = sectionGroupMap.values.toList()
            for (group in groupList) {
                for (section in group.sectionList) {
                    if (section != null && !executedSectionSet.contains(section.id)) {
                        executedSectionList.add(section.id)
                        executedSectionSet.add(section.id)
                    }
                }
            }
            checkExecuteStatus()
        }
    }

    /**
     * Ignores a section that is already filled, so repeated taps neither duplicate the id nor
     * restart the timer.
     */
    fun executeSection(section: Section) {
        if (!executedSectionSet.contains(section.id)) {
            if (startColorTime == 0L) {
                startColorTime = System.currentTimeMillis()
            }
            executedSectionList.add(section.id)
            executedSectionSet.add(section.id)
            checkExecuteStatus()
        }
    }

    /**
     * Scores groupId1 as a move from groupId2, where lower is better. Groups to the right start at
     * 0 and groups to the left start at the map size, then the id gap is added. With 5 groups and
     * the active id at 3, id 4 scores 1, id 5 scores 2 and id 2 scores 5+1=6. A group that is
     * missing or finished scores Int.MAX_VALUE.
     */
    private fun getGroupDistance(groupId1: Int, groupId2: Int): Int {
        val groupId = groupId2
        val newGroupId = groupId1
        // prefer left right direction
        var distance = if (newGroupId < groupId) {
            // left
            sectionGroupMap.size
        } else {
            // right
            0
        }
        // distance to active group
        distance += Math.abs(groupId - newGroupId)
        // This check can also set a group's cached hasUnexecuted flag to false as a side effect of
        // sorting.
        if (sectionGroupMap[groupId1].let { it == null || !isGroupHasUnexecutedSections(it) }) {
            // group finished
            distance = Int.MAX_VALUE
        }
        return distance
    }

    /**
     * Scans groups in map order and returns the id of the first one with a section at the pin
     * point, or null if the task is not READY or no group matches.
     */
    fun findGroupId(pinX: Int, pinY: Int): Int? {
        if (!isReady()) {
            return null
        }

        try {
            for (groupId in sectionGroupMap.keys) {
                val section: Section? = sectionGroupMap[groupId]?.findSectionAt(pinX, executedSectionSet, pinY)
                if (section != null) {
                    // found it
                    return groupId
                }
            }
        } catch (e: ConcurrentModificationException) {
            // If the map changes during the scan, the error is printed and the method returns null
            // instead of a group id.
            e.printStackTrace()
        }
        return null
    }

    open fun isJigsaw(): Boolean {
        return false
    }

    open fun isColorize(): Boolean {
        return false
    }

    /**
     * Falls back to 2048, or the given default, until a config supplies a width; getHeight works
     * the same way.
     */
    open fun getWidth(defaultValue: Int = 2048): Int {
        return if (width != SIZE_NOT_SET) width else defaultValue
    }

    open fun getHeight(defaultValue: Int = 2048): Int {
        return if (height != SIZE_NOT_SET) height else defaultValue
    }

    /**
     * Returns the map's live values view, so it reflects later parses and changes made through it
     * alter the task.
     */
    fun getSectionGroupSet(): MutableCollection<SectionGroup> {
        return sectionGroupMap.values
    }

    /**
     * Returns the whole seconds since the first fill and resets the timer; for example, 90,500 ms
     * gives 90. It returns 0 when no fill was recorded since the last call.
     */
    fun getUseTimeSecondsAndClean(): Int {
        if (startColorTime == 0L) {
            return 0
        }
        val delta = (((System.currentTimeMillis() - startColorTime) / 1000).toInt())
        startColorTime = 0L
        return delta
    }

    fun isReady(): Boolean {
        return sectionInfoStatus == Status.READY
    }

    /**
     * Returns a new list of the group's non-null, unfilled sections in list order, or an empty
     * list for an unknown group id.
     */
    fun getGroupNotExecutedSectionList(groupId: Int): List<Section> {
        val sectionGroup = sectionGroupMap[groupId]
        if (sectionGroup != null) {
            val sectionList = sectionGroup.sectionList
            if (sectionList != null) {
                val notExecutedSectionList: MutableList<Section> = ArrayList()
                for (section in sectionList.filterNotNull()) {
                    if (!executedSectionSet.contains(section.id)) {
                        notExecutedSectionList.add(section)
                    }
                }
                return notExecutedSectionList
            }
        }
        return emptyList()
    }

    /**
     * Returns the first not executed section of the activated group.
     */
    fun randomlySelectUnexecutedSection(): Section? {
        val sectionGroup = sectionGroupMap[activatedGroup] ?: return null
        val sectionList = sectionGroup.sectionList
        // Returns null when every section is filled or when there is no active group.
        return sectionList.firstOrNull { it != null && !executedSectionSet.contains(it.id) }
    }

    fun isSectionExecuted(section: Section?) = section != null && executedSectionSet.contains(section.id)

    /**
     * Returns the index of each animation layer whose section ids are all in executedSectionList.
     * A layer with no sections always counts as done, and null layers are skipped. For example, a
     * layer with sections [2,5] and filled ids [5,2,9] is included. Without an anim config the
     * list is empty.
     */
    fun getExecutedAnimIndexList(): List<Int> {
        val animList = animConfigList
        if (animList != null) {
            val executedSectionList = executedSectionList
            val executedAnimIndexList = mutableListOf<Int>()
            for (layer in animList.layers) {
                if (layer != null) {
                    if (layer.section.isEmpty()) {
                        executedAnimIndexList.add(layer.index)
                        continue
                    }
                    var hasUnexecute = false
                    for (section in layer.section) {
                        if (!executedSectionList.contains(section)) {
                            hasUnexecute = true
                            break
                        }
                    }
                    if (!hasUnexecute) {
                        executedAnimIndexList.add(layer.index)
                    }
                }
            }
            return executedAnimIndexList
        }
        return emptyList()
    }

    /**
     * Resets the active group, status and anim config, but keeps the group map and the filled
     * lists, so a later parseTask or setExecutedSectionsInfo starts from them.
     */
    fun release() {
        activatedGroup = -1
        sectionInfoStatus = Status.IDLE
        animConfigList = null
    }

    /**
     * Replaces the groups wholesale but leaves sectionCount and the active group as they were.
     */
    fun setSectionGroups(sectionGroups: Map<Int, SectionGroup>) {
        sectionGroupMap.clear()
        sectionGroupMap.putAll(sectionGroups)
    }

    /**
     * Each instance path getter passes this task's id to the matching companion getter.
     */
    fun getFinishedImagePath(context: Context): String {
        return getFinishedImagePath(context, id)
    }

    fun getContourSvgImagePath(context: Context): String {
        return getContourSvgImagePath(context, id)
    }

    fun getColorizeImagePath(context: Context): String {
        return getColorizeImagePath(context, id)
    }

    fun getContourPdfImagePath(context: Context): String {
        return getContourPdfImagePath(context, id)
    }

    fun getContourImagePath(context: Context): String {
        return getContourImagePath(context, id)
    }

    fun getContourSvgBitmapPath(context: Context): String {
        return getContourSvgBitmapPath(context, id)
    }

    fun getPreviewPath(context: Context): String {
        return getPreviewPath(context, id)
    }

    fun getPreviewTmpPath(context: Context): String {
        return getPreviewTmpPath(context, id)
    }

    fun getPreviewWithThumbnailPath(context: Context): String {
        return getPreviewWithThumbnailPath(context, id)
    }

    fun getExecutedPath(context: Context): String {
        return getExecutedPath(context, id)
    }

    fun getExecutedTmpPath(context: Context): String {
        return getExecutedTmpPath(context, id)
    }

    fun getExecuted565Path(context: Context): String {
        return getExecuted565Path(context, id)
    }

    /**
     * Restores progress from a comma-separated id string, the format produced by
     * executedSectionsInfo, then re-evaluates the active group (without vibration) and the execute
     * status.
     */
    fun setExecutedSectionsInfo(regionInfo: String) {
        executedSectionList.clear()
        executedSectionSet.clear()
        // Pieces that are not integers become -1 and are then dropped, as are negative ids:
        // "3,x,7," yields [3,7].
        val executedSectionIdList = regionInfo.split(",").map {
            var result = -1
            try {
                result = it.toInt()
            } catch (e: Exception) {
                //don't care;
            }
            result
        }.filter { it >= 0 }
        executedSectionList.addAll(executedSectionIdList)
        // The set is rebuilt from the list, so "3,3" keeps two list entries but one set entry.
        executedSectionSet = executedSectionList.toList().toHashSet()

        checkActivateGroup(false)
        checkExecuteStatus()
    }

    /**
     * The task is Done once the filled count reaches sectionCount, which includes a task with a
     * section count of 0. Otherwise it is Processing if anything is filled, and an empty list
     * leaves the status unchanged.
     */
    open fun checkExecuteStatus() {
        if (sectionCount <= executedSectionList.size) {
            executeStatus = ExecuteStatus.Done
        } else if (executedSectionList.isNotEmpty()) {
            executeStatus = ExecuteStatus.Processing
        }
    }

    /**
     * Joins filled ids in fill order with commas and no trailing separator, for example [3,7]
     * gives "3,7"; setExecutedSectionsInfo parses this back.
     */
    val executedSectionsInfo: String
        get() {
            val stringBuilder = StringBuilder()
            for (sectionInfo in executedSectionList) {
                if (stringBuilder.isNotEmpty()) {
                    stringBuilder.append(",")
                }
                stringBuilder.append(sectionInfo.toString())
            }
            return stringBuilder.toString()
        }

    val executedSectionCount: Int
        get() = executedSectionList.size


    /**
     * Lists only groups that still have unfilled sections, each with its id and order, then sorts
     * them with the closure comparator. A group shows as locked only when needLockColor is set,
     * ads are not disabled and the group is marked locked.
     */
    val groupList: List<GroupInfo>
        get() {
            val sectionGroupSet = sectionGroupMap.values
            val sectionGroupList = sectionGroupSet.filter { group -> isGroupHasUnexecutedSections(group) }
            return sectionGroupList.map {
                val locked = if (needLockColor) {
                    !FeatureFlags.adsDisabled && it.locked
                } else {
                    false
                }
                GroupInfo(it.groupId, it.order, locked)
            }.sortedWith(PaintingTaskGetGroupListInlinedSortedByClosure())
        }

    /**
     * Decodes the finished image into a mutable bitmap. The encrypted decoder is used only for
     * non-pure-colour tasks whose crypt file exists while encryption is on; every other case reads
     * the finished image file. It returns null when decoding fails.
     */
    @WorkerThread
    open fun getFinishImage(context: Context, inSampleSize: Int = 1): Bitmap? {
        var bitmap: Bitmap? = null
        val options = BitmapFactory.Options()
        options.inMutable = true
        // A sample size of 2 gives half the width and height (a quarter of the pixels); 1 decodes
        // at full size.
        options.inSampleSize = inSampleSize
        if (BooleanConstants.CONTENT_ZIP_ENCRYPTED && isContentCryptFileExist(AppContext.get(), id)) {
            bitmap = if (type == TYPE_PURE_COLOR) {
                BitmapFactory.decodeFile(getFinishedImagePath(context), options)
            } else {
                EncryptedBitmapDecoder.decode(context, id, options).bitmap
            }
        } else {
            bitmap = BitmapFactory.decodeFile(getFinishedImagePath(context), options)
        }
        return bitmap
    }

    override fun toString(): String {
        return "Task, id: $id"
    }

    /**
     * Counts the group's section entries, nulls included, or 0 for an unknown id.
     */
    fun getGroupSectionCount(groupId: Int): Int {
        return sectionGroupMap[groupId]?.let { it.sectionList.size } ?: 0
    }

    /**
     * Counts the group's non-null sections whose ids are in the filled set, or 0 for an unknown
     * id.
     */
    fun getGroupExecutedCount(groupId: Int): Int {
        val sectionGroup = sectionGroupMap[groupId]
        var executedSectionCount = 0
        if (sectionGroup != null) {
            val sectionList = sectionGroup.sectionList
            val executedSectionList: MutableList<Section> = ArrayList()
            for (section in sectionList) {
                if (section != null && executedSectionSet.contains(section.id)) {
                    executedSectionList.add(section)
                }
            }
            return executedSectionList.count()
        }
        return executedSectionCount
    }

    fun getSectionGroupById(id: Int) = sectionGroupMap[id]
}
