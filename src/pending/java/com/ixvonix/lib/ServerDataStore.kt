package com.ixvonix.lib

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.Calendar
import java.util.NoSuchElementException
import java.util.Scanner
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow

class ServerDataStore : ReadyStateController, Shutdownable {

    override val isReady: Boolean
        get() = true

    override fun shutdown() {}

    companion object {
        @JvmStatic
        fun parseVersion(str: String): IntArray? {
            if (!TextUtils.isEmpty(str)) {
                // Trailing empty parts are dropped, so "1.2." gives [1, 2]. A non-numeric part
                // throws NumberFormatException. An empty string returns null.
                val s = str.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val nums = IntArray(s.size)
                s.forEachIndexed { i, n->
                    nums[i] = n.toInt()
                }

                return nums
            }

            return null
        }

        @JvmField
        var instance: ServerDataLoader? = null

        @JvmField
        val buffer: ByteArray = ByteArray(4096)

        @JvmStatic
        fun isFutureDate(dateBean: DateParts): Boolean {
            val calendar = Calendar.getInstance()
            // Month is 1-based in parts and converted to Calendar's 0-based month. Only the date
            // fields are set, so the time of day stays at the moment calendar was created, no
            // later than now. A date equal to today therefore returns false.
            calendar.set(dateBean.parts[0], dateBean.parts[1] - 1, dateBean.parts[2])
            val now = Calendar.getInstance()
            return if (calendar.before(now) || calendar == now) {
                false
            } else {
                true
            }
        }

        @JvmStatic
        fun today(): IntArray {
            val instance = Calendar.getInstance()
            // Month is returned 1-based, e.g. January gives 1.
            return intArrayOf(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1, instance.get(
                Calendar.DAY_OF_MONTH))
        }

        @JvmStatic
        fun newDateBean(year: Int, month: Int, day: Int, type: Int): DateParts {
            val bean = DateParts()
            bean.parts = intArrayOf(year, month, day)
            bean.offset = type
            return bean
        }

        @JvmStatic
        fun addMonths(months: Int, currentYear: Int, currentMonth: Int): IntArray {
            // Example: currentYear 2000, currentMonth 11, months 3 gives month 14, which wraps to
            // year 2001, month 2.
            var year = currentYear + months / 12
            var month = currentMonth + months % 12
            if (month > 12) {
                month %= 12
                ++year
            }

            return intArrayOf(year, month)
        }

        @JvmStatic
        fun parseSvgString(svgValueList: ArrayList<PathPaintItem>, str: String): Boolean {
            val scanner = Scanner(str)
            try {
                var str2: String? = if (scanner.hasNextLine()) scanner.nextLine() else null
                var s: String
                val fileSVGValue = PathPaintItem()
                // File-level defaults: black, width 4, miter 4, used by paths whose style leaves a
                // value unset.
                fileSVGValue.paintFill.strokeWidth = 4.0f
                fileSVGValue.paintFill.strokeMiter = 4.0f
                fileSVGValue.paintFill.color = Color.BLACK
                fileSVGValue.paintStroke.strokeWidth = 4.0f
                fileSVGValue.paintStroke.strokeMiter = 4.0f
                fileSVGValue.paintStroke.color = Color.BLACK
                fileSVGValue.strokeWidth = 4.0f
                var lineGStyle = false
                var gSVGValue: PathPaintItem? = null
                while (str2 != null) {
                    // Parsing is line based and splits on '=', so each piece after the first ends
                    // with the next attribute name. For example, <path style="fill:red" d="M0 0"/>
                    // gives ["<path style", "\"fill:red\" d", "\"M0 0\"/>"], and a value is
                    // recognised by looking at the piece before it.
                    val strings = str2.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (strings.isNotEmpty()) {
                        // must contain path
                        if (strings[0].contains("path")) {
                            val value = PathPaintItem()
                            val commonData = gSVGValue ?: fileSVGValue
                            var i = 1
                            var hasSetStyle = false
                            while (i < strings.size) {
                                s = strings[i]
                                val pre = strings[i - 1]
                                when {
                                    // Only the first style on a path is applied. The style branch
                                    // comes first in the when, so its piece is never also read as
                                    // path data or a matrix.
                                    !hasSetStyle && pre.endsWith("style") -> {
                                        s.applyValue(value.paintFill, value.paintStroke, value, commonData)
                                        hasSetStyle = true
                                    }

                                    s.startsWith("\"M") -> {
                                        // Drops the opening quote and cuts at the closing one.
                                        // With "\"M0 0\"/>" this yields "M0 0".
                                        value.path =
                                                s.substring(1, s.indexOf("\"", 2)).convertBezier()
                                    }

                                    s.startsWith("\"matrix") -> {
                                        // Only the text between the parentheses is passed on. A
                                        // piece with no ')' throws, which ends the whole parse
                                        // with false.
                                        s.substring(s.indexOf('(') + 1, s.indexOf(')'))
                                                .calcViewBox(value)
                                    }
                                }

                                i++
                            }

                            // A path with no style still gets "" applied, so it inherits from
                            // commonData: the open group's style, or else the file defaults.
                            if (!hasSetStyle) {
                                "".applyValue(value.paintFill, value.paintStroke, value, commonData)
                            }
                            value.updateBounds(true)
                            svgValueList.add(value)
                        } else if (str2.contains("style")) {
                            // g style
                            for (i in 1 until strings.size) {
                                s = strings[i]
                                val pre = strings[i - 1]
                                if (pre.endsWith("style")) {
                                    // The first group style seen is also applied once to the
                                    // file-level defaults, with no parent. Later group styles
                                    // leave the defaults unchanged.
                                    if (!lineGStyle) {
                                        s.applyValue(fileSVGValue.paintFill, fileSVGValue.paintStroke, fileSVGValue, null)
                                        lineGStyle = true
                                    }

                                    if (gSVGValue == null) {
                                        gSVGValue = PathPaintItem()
                                    }

                                    // Group styles inherit from the file defaults and stay in
                                    // effect for later paths until a line containing </g>.
                                    s.applyValue(gSVGValue.paintFill, gSVGValue.paintStroke, gSVGValue, fileSVGValue)
                                }
                            }
                        }

                        // This check runs after the line is handled, so a path on the same line as
                        // </g> still uses the group style.
                        if (str2.contains("</g>")) {
                            gSVGValue = null
                        }
                    }

                    str2 = if (scanner.hasNextLine()) scanner.nextLine() else null
                }
            } catch (th: Throwable) {
                DateUtils.errorHandler?.onError(th)
                return false
            } finally {
                scanner.close()
            }

            return true
        }

        @JvmStatic
        fun parseSvgFile(svgValueList: ArrayList<PathPaintItem>, file: File, refreshBounds: Boolean): Boolean {
            var bufferedReader: BufferedReader ?= null
            try {
                bufferedReader = BufferedReader(FileReader(file))
                var str2: String?
                var s: String
                val fileSVGValue = PathPaintItem()
                fileSVGValue.paintFill.strokeWidth = 4.0f
                fileSVGValue.paintFill.strokeMiter = 4.0f
                fileSVGValue.paintFill.color = Color.BLACK
                fileSVGValue.paintStroke.strokeWidth = 4.0f
                fileSVGValue.paintStroke.strokeMiter = 4.0f
                fileSVGValue.paintStroke.color = Color.BLACK
                fileSVGValue.strokeWidth = 4.0f
                var gSVGValue: PathPaintItem? = null
                var lineGStyle = false
                while (bufferedReader.readLine().also { str2 = it } != null) {
                    val strings = str2!!.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (strings.isNotEmpty()) {

                        // must contain path
                        if (strings[0].contains("path")) {
                            val value = PathPaintItem()
                            val commonData = gSVGValue ?: fileSVGValue
                            var i = 1
                            var hasSetStyle = false
                            while (i < strings.size) {
                                s = strings[i]
                                val pre = strings[i - 1]
                                when {
                                    !hasSetStyle && pre.endsWith("style") -> {
                                        s.applyValue(value.paintFill, value.paintStroke, value, commonData)
                                        hasSetStyle = true
                                    }

                                    s.startsWith("\"M") -> {
                                        value.path =
                                                s.substring(1, s.indexOf("\"", 2))
                                                        .convertBezier()
                                    }

                                    s.startsWith("\"matrix") -> {
                                        s.substring(s.indexOf('(') + 1, s.indexOf(')')).calcViewBox(value)
                                    }
                                }
                                i++
                            }

                            if (!hasSetStyle) {
                                "".applyValue(value.paintFill, value.paintStroke, value, commonData)
                            }

                            // Unlike parseSvgString, which always passes true, the caller decides
                            // here whether bounds are refreshed.
                            value.updateBounds(refreshBounds)

                            svgValueList.add(value)
                        } else if (str2!!.contains("style")) {
                            // g style
                            for (i in 1 until strings.size) {
                                s = strings[i]
                                val pre = strings[i - 1]
                                if (pre.endsWith("style")) {
                                    if (! lineGStyle) {
                                        s.applyValue(fileSVGValue.paintFill, fileSVGValue.paintStroke, fileSVGValue, null)
                                        lineGStyle = true
                                    }

                                    if (gSVGValue == null) {
                                        gSVGValue = PathPaintItem()
                                    }

                                    s.applyValue(gSVGValue.paintFill, gSVGValue.paintStroke, gSVGValue, fileSVGValue)
                                }
                            }
                        }

                        if (str2!!.contains("</g>")) {
                            gSVGValue = null
                        }
                    }
                }

                // The reader is closed on both the success and failure paths, and errors from
                // close are ignored.
                try {
                    bufferedReader.close()
                } catch (e: IOException) {

                }

                return true
            } catch (th: Throwable) {
                try {
                    DateUtils.errorHandler?.onError(th)
                } finally {
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close()
                        } catch (e2: IOException) {
                        }

                    }
                }
                return false
            }
        }

        @JvmStatic
        suspend fun collectAll(mainFlow: Flow<Any?>, function: Function2<Any?, Any?, Any?>) {
            // The outer buffer of 0 leaves no space between the mapping stage and the no-op
            // collector.
            buffer(LatestMappingFlow<Any?>(LatestActionTransform(function, null), mainFlow, DispatchersConst.default, -2,
                BufferOverflow.SUSPEND), 0).collect(NoOpCollector.instance)
        }

        @JvmStatic
        fun unwrapCancellationException(th: Throwable): Throwable {
            var current: Throwable? = th
            // Walks the cause chain past CancellationException wrappers. A self-caused exception
            // or a chain ending in null returns the original throwable.
            while (current is CancellationException) {
                if (current == current.cause) {
                    return th
                }
                current = current.cause
            }
            return current ?: th
        }

        @JvmStatic
        fun throwMissingFields(seenMask: Int, goldenMask: Int, descriptor: SerialDescriptor) {
            val arrayList = java.util.ArrayList<String>()
            // Bits set in goldenMask but not in seenMask are the missing fields. Example: seen
            // 0b101, golden 0b111 gives 0b010, so element index 1 is reported. All 32 bits are
            // scanned.
            var missing = seenMask.inv() and goldenMask
            var index = 0
            while (index < 32) {
                if (0 != missing and 1) {
                    arrayList.add(descriptor.getElementName(index))
                }
                index++
                missing = missing ushr 1
            }

            val serialName = descriptor.serialName
            val str = if (arrayList.size == 1) {
                "Field '" + arrayList[0] + "' is required for type with serial name '" + serialName + "', but it was missing"
            } else {
                "Fields " + arrayList + " are required for type with serial name '" + serialName + "', but they were missing"
            }

            throw MissingFieldException(arrayList, str, null)
        }

        @JvmStatic
        fun asFlow(function: Function2<Any?, Any?, Any?>): ChannelFlowWrapper<Any?> {
            return ChannelFlowWrapper(function, DispatchersConst.default, -2, BufferOverflow.SUSPEND)
        }

        @JvmStatic
        fun asSharedFlow(flow: MutableStateValue<Any?>): SharedStateFlow<Any?> {
            return SharedStateFlow(flow, null)
        }

        @JvmStatic
        fun asVector(objectArr: Array<Any?>): VectorWrapper<Any?> {
            return VectorWrapper(objectArr)
        }

        @JvmStatic
        suspend fun collectSafely(mainFlow: Flow<Any?>, collector: Collector<Any?>): Throwable? {
            // holds an exception thrown by the downstream collector
            val fromDownstream = Ref.ObjectRef<Any?>()
            try {
                mainFlow.collect(CatchingCollector<Any?>(collector, fromDownstream))
            } catch (th: Throwable) {
                // The exception is re-thrown unchanged when it came from the downstream collector
                // or is the cancellation of this coroutine's own job. Other upstream failures are
                // returned rather than thrown.
                val downstream = fromDownstream.element as Throwable?
                if (downstream == null || downstream != th) {
                    val job = coroutineContext[Job.Key]
                    var cancelledByJob = false
                    if (job != null && job.isCancelled) {
                        val cause = job.getCancellationException()
                        cancelledByJob = cause != null && cause == th
                    }
                    if (!cancelledByJob) {
                        if (downstream == null) {
                            return th
                        }
                        // When both sides failed, the downstream exception wins over an upstream
                        // cancellation. Otherwise the upstream exception is thrown with the
                        // downstream one suppressed.
                        if (th is CancellationException) {
                            downstream.addSuppressed(th)
                            throw downstream
                        }
                        th.addSuppressed(downstream)
                        throw th
                    }
                }
                throw th
            }

            return null
        }

        @JvmStatic
        fun buffer(md: Flow<Any?>, size: Int): Flow<Any?> {
            var overflow: BufferOverflow
            var capacity = size
            overflow = BufferOverflow.SUSPEND
            // Only -2 (BUFFERED), -1 (CONFLATED) or a non-negative size are accepted.
            if ((capacity < 0 && capacity != -2) && capacity != -1) {
                throw IllegalArgumentException(("Buffer size should be non-negative, BUFFERED, or CONFLATED, but was " + capacity).toString())
            }
            // CONFLATED becomes capacity 0 with DROP_OLDEST, so only the latest value is kept.
            if (capacity == -1) {
                overflow = BufferOverflow.DROP_OLDEST
                capacity = 0
            }
            // A fusible flow merges the buffer settings into itself instead of being wrapped
            // again.
            return if (md is FusibleFlow<Any?>) {
                md.fuse(capacity = capacity, onBufferOverflow = overflow)
            } else {
                BufferedChannelFlow(md, capacity = capacity, onBufferOverflow = overflow)
            }
        }

        @JvmStatic
        fun toMillis(date: IntArray): Long {
            var day = 1
            val instance = Calendar.getInstance()

            // A two-element array is read as year and month, with the day defaulting to 1. date[1]
            // is passed to Calendar unchanged.
            if (date.size != 2) day = date[2]
            instance.set(date[0], date[1], day)
            return instance.getTimeInMillis()
        }

        @JvmStatic
        suspend fun single(flow: Flow<Any?>): Any? {
            val objectRefEmpty = Ref.ObjectRef<Any?>()
            // NONE marks "nothing collected", so that a flow emitting null still returns null
            // instead of throwing.
            objectRefEmpty.element = DateUtils.NONE
            flow.collect(SingleCollector<Any?>(objectRefEmpty))

            if (objectRefEmpty.element !== DateUtils.NONE) {
                return objectRefEmpty.element
            }

            throw NoSuchElementException("Flow is empty")
        }

        @JvmStatic
        fun stateIn(flow: Flow<Any?>, scope: CoroutineScope, started: Dispatchers2, replay: Int): FlowWrapper<Any?> {
            val config = ServerDataStoreSupport.mode(flow, replay)
            val shared = Assertions2.bufferFor(replay, config.extraCapacity, config.overflow)

            return FlowWrapper(shared, ServerDataStoreSupport.launch(scope, config.context, config.upstream, shared, started, Assertions2.noValue))
        }

        @JvmStatic
        fun distinct(md: Flow<Any?>): Flow<Any?> {
            // A StateValue is returned unwrapped, and so is a DistinctFlow that already uses the
            // default selector and comparison, so wrapping never stacks.
            val distinctFlow = if (md is StateValue<*>) {
                md
            } else {
                val keySelector = DistinctDefaults.defaultKeySelector
                val areEquivalent = DistinctDefaults.defaultAreEquivalent
                if (md is DistinctFlow<*> && md.keySelector === keySelector && md.areEquivalent === areEquivalent) {
                    md
                } else {
                    DistinctFlow<Any?>(md, keySelector, areEquivalent)
                }
            }

            return distinctFlow
        }

        @JvmStatic
        fun shareIn(flow: Flow<Any?>, scope: CoroutineScope, started: Dispatchers2, initialValue: Any?): SharedStateFlow<Any?> {
            // Sharing here always uses a replay of 1, seeded with initialValue.
            val config = ServerDataStoreSupport.mode(flow, 1)
            val state = StateValueFactory.bufferOf(initialValue)
            return SharedStateFlow(state, ServerDataStoreSupport.launch(scope, config.context, config.upstream, state, started, initialValue))
        }

        @JvmStatic
        fun unwrapResult(o: Any?): Any? {
            if (o is FailureResult) {
                return ResultKt.createFailure(o.cause)
            }

            return o
        }

        @JvmStatic
        fun launchIn(flow: Flow<Any?>, scope: CoroutineScope): LaunchedJob {
            val job = CoroutineLauncher.launch(scope, block = LaunchInCollector(flow, null))
            return job
        }

        @JvmStatic
        suspend fun first(flow: Flow<Any?>): Any? {
            val objectRefEmpty = Ref.ObjectRef<Any?>()
            objectRefEmpty.element = DateUtils.NONE
            val collector = FirstCollector(objectRefEmpty)
            try {
                flow.collect(collector)
            } catch (e: Abort) {
                // only the abort raised by this collector ends the collection quietly
                if (e.owner !== collector) {
                    throw e
                }
            }

            if (objectRefEmpty.element !== DateUtils.NONE) {
                return objectRefEmpty.element
            }

            throw NoSuchElementException("Expected at least one element")
        }

        @JvmStatic
        suspend fun firstOrNull(flow: Flow<Any?>): Any? {
            val objectRef = Ref.ObjectRef<Any?>()
            val collector = FirstOrNullCollector(objectRef)
            try {
                flow.collect(collector)
            } catch (e: Abort) {
                if (e.owner !== collector) {
                    throw e
                }
            }
            return objectRef.element
        }

        @JvmStatic
        suspend fun firstMapped(flow: Flow<Any?>, function: Function2<Any?, Any?, Any?>): Any? {
            val objectRef = Ref.ObjectRef<Any?>()
            val collector = FirstOrNullMatchingCollector(function, objectRef)
            try {
                flow.collect(collector)
            } catch (e: Abort) {
                if (e.owner !== collector) {
                    throw e
                }
            }
            return objectRef.element
        }

        @JvmStatic
        suspend fun firstMatching(flow: Flow<Any?>, function: Function2<Any?, Any?, Any?>): Any? {
            val objectRefEmpty = Ref.ObjectRef<Any?>()
            objectRefEmpty.element = DateUtils.NONE
            val collector = FirstMatchingCollector(function, objectRefEmpty)
            try {
                flow.collect(collector)
            } catch (e: Abort) {
                if (e.owner !== collector) {
                    throw e
                }
            }

            if (objectRefEmpty.element !== DateUtils.NONE) {
                return objectRefEmpty.element
            }

            throw NoSuchElementException("Expected at least one element matching the predicate $function")
        }

        @JvmStatic
        fun dpToPx(dp: Float, context: Context): Int {
            val scale = context.getResources().getDisplayMetrics().density
            return (dp / scale + 0.5f).toInt()
        }
    }
}
