/*
 * Holds static helpers reached through the companion: version and calendar arithmetic, a
 * line-based reader that turns SVG markup into PathPaintItem lists, and thin wrappers that apply
 * kotlinx.coroutines flow operators to untyped Flow<Any?> values and Function2 lambdas. It also
 * builds serialization missing-field errors and converts dp to pixels. The two SVG readers share
 * one style cascade: file defaults first, then the current group style, then each path's own
 * style. Apart from the two companion fields, no helper keeps state between calls.
 */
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
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.internal.FusibleFlow
import kotlinx.serialization.MissingFieldException

/**
 * Implements ReadyStateController with nothing to prepare or release, so it reports ready at once
 * and shutting down has no effect.
 */
class ServerDataStore : ReadyStateController {

    override fun isReady(): Boolean = true

    override fun shutdown() {}

    companion object {
        /**
         * Splits on literal dots and converts each piece to an Int, so "1.2.10" gives [1, 2, 10].
         * An empty string returns null, and a piece that is not a number throws
         * NumberFormatException.
         */
        @JvmStatic
        fun parseVersion(str: String): IntArray? {
            if (!TextUtils.isEmpty(str)) {
                // dropLastWhile removes only trailing empty pieces, so "1.2." gives [1, 2]. An
                // empty middle piece, as in "1..2", still reaches toInt and throws.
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
        var loader: ServerDataLoader? = null

        /**
         * This is one 4096-byte array held by the companion, so every user of
         * ServerDataStore.buffer shares the same instance.
         */
        @JvmField
        val buffer: ByteArray = ByteArray(4096)

        /**
         * Expects parts as year, 1-based month and day. Returns true only when that calendar
         * moment is strictly after the current time.
         */
        @JvmStatic
        fun isFutureDate(dateBean: DateParts): Boolean {
            val calendar = Calendar.getInstance()
            // set() changes only the date fields, so the time of day stays at the moment
            // getInstance ran. Because of that, a date equal to today is never after now and
            // yields false.
            calendar.set(dateBean.parts[0], dateBean.parts[1] - 1, dateBean.parts[2])
            val now = Calendar.getInstance()
            return if (calendar.before(now) || calendar == now) {
                false
            } else {
                true
            }
        }

        /**
         * Returns [year, month, day], with the month shifted from Calendar's 0-based value to
         * 1-based.
         */
        @JvmStatic
        fun today(): IntArray {
            val instance = Calendar.getInstance()
            return intArrayOf(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1, instance.get(
                Calendar.DAY_OF_MONTH))
        }

        /**
         * Packs a 1-based year, month and day into parts and stores type as the index.
         */
        @JvmStatic
        fun newDateBean(year: Int, month: Int, day: Int, type: Int): DateParts {
            val bean = DateParts()
            bean.parts = intArrayOf(year, month, day)
            bean.index = type
            return bean
        }

        /**
         * Adds a non-negative month count to a 1-based year and month. Example: months 14, month
         * 11 gives year + 1, then month 13, which wraps to 1 with year + 2.
         */
        @JvmStatic
        fun addMonths(months: Int, currentYear: Int, currentMonth: Int): IntArray {
            var year = currentYear + months / 12
            var month = currentMonth + months % 12
            // Before this check, month can be at most 23, so a single %= 12 and one extra year
            // bring it back into 1..11.
            if (month > 12) {
                month %= 12
                ++year
            }

            return intArrayOf(year, month)
        }

        /**
         * Reads the text one line at a time and splits each line on '='. Segment i-1 then ends
         * with an attribute name, and segment i starts with that attribute's value. It returns
         * false on any exception, but items added before the failure stay in svgValueList.
         */
        @JvmStatic
        fun parseSvgString(svgValueList: MutableList<PathPaintItem>, str: String): Boolean {
            val scanner = Scanner(str)
            try {
                var str2: String? = if (scanner.hasNextLine()) scanner.nextLine() else null
                var s: String
                // These file-wide defaults (width 4, miter 4, black) are what a path inherits when
                // no group style is active.
                val fileSVGValue = PathPaintItem()
                fileSVGValue.fillPaint.strokeWidth = 4.0f
                fileSVGValue.fillPaint.strokeMiter = 4.0f
                fileSVGValue.fillPaint.color = Color.BLACK
                fileSVGValue.strokePaint.strokeWidth = 4.0f
                fileSVGValue.strokePaint.strokeMiter = 4.0f
                fileSVGValue.strokePaint.color = Color.BLACK
                fileSVGValue.strokeWidth = 4.0f
                // The first group style seen also overwrites the file defaults, and those changes
                // persist after its group closes.
                var lineGStyle = false
                var gSVGValue: PathPaintItem? = null
                while (str2 != null) {
                    val strings = str2.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (strings.isNotEmpty()) {
                        // must contain path
                        if (strings[0].contains("path")) {
                            val value = PathPaintItem()
                            // A path inherits from the open group's style if there is one,
                            // otherwise from the file defaults.
                            val commonData = gSVGValue ?: fileSVGValue
                            var i = 1
                            var hasSetStyle = false
                            while (i < strings.size) {
                                s = strings[i]
                                val pre = strings[i - 1]
                                when {
                                    // Only the first style attribute on a path line is applied;
                                    // later ones on the same line are ignored.
                                    !hasSetStyle && pre.endsWith("style") -> {
                                        SvgPaintParser.applyStrokeStyle(s, value.fillPaint, value.strokePaint, value, commonData)
                                        hasSetStyle = true
                                    }

                                    // Takes the text between the opening quote and the next quote.
                                    // For example, the segment "M0 0L4 4" style yields M0 0L4 4,
                                    // which is passed to Section.PathParser.
                                    s.startsWith("\"M") -> {
                                        value.path =
                                                Section.PathParser.parse(s.substring(1, s.indexOf("\"", 2)))
                                    }

                                    // Passes the text inside the matrix parentheses to
                                    // applyViewBox for this item.
                                    s.startsWith("\"matrix") -> {
                                        SvgPaintParser.applyViewBox(s.substring(s.indexOf('(') + 1, s.indexOf(')')),
                                                value)
                                    }
                                }

                                i++
                            }

                            // With an empty style string, a path that has no style attribute still
                            // picks up its inherited paint values.
                            if (!hasSetStyle) {
                                SvgPaintParser.applyStrokeStyle("", value.fillPaint, value.strokePaint, value, commonData)
                            }
                            // Bounds are always refreshed here; the file variant lets the caller
                            // choose.
                            value.updateBounds(true)
                            svgValueList.add(value)
                        } else if (str2.contains("style")) {
                            // g style
                            for (i in 1 until strings.size) {
                                s = strings[i]
                                val pre = strings[i - 1]
                                if (pre.endsWith("style")) {
                                    // A group item is created once and then restyled by every
                                    // style attribute, with the file defaults as its parent.
                                    if (!lineGStyle) {
                                        SvgPaintParser.applyStrokeStyle(s, fileSVGValue.fillPaint, fileSVGValue.strokePaint, fileSVGValue, null)
                                        lineGStyle = true
                                    }

                                    if (gSVGValue == null) {
                                        gSVGValue = PathPaintItem()
                                    }

                                    SvgPaintParser.applyStrokeStyle(s, gSVGValue.fillPaint, gSVGValue.strokePaint, gSVGValue, fileSVGValue)
                                }
                            }
                        }

                        // This check runs after the line's own content is handled, so a path on
                        // the same line as </g> still uses the group style.
                        if (str2.contains("</g>")) {
                            gSVGValue = null
                        }
                    }

                    str2 = if (scanner.hasNextLine()) scanner.nextLine() else null
                }
            } catch (th: Throwable) {
                // A parse or path error is reported rather than propagated; the finally block
                // still closes the scanner.
                ErrorReporter.report(th)
                return false
            } finally {
                scanner.close()
            }

            return true
        }

        /**
         * Applies the same line-based parsing as parseSvgString to a file read through a
         * BufferedReader, and passes refreshBounds through to updateBounds.
         */
        @JvmStatic
        fun parseSvgFile(svgValueList: MutableList<PathPaintItem>, file: File, refreshBounds: Boolean): Boolean {
            var bufferedReader: BufferedReader ?= null
            try {
                bufferedReader = BufferedReader(FileReader(file))
                var str2: String?
                var s: String
                val fileSVGValue = PathPaintItem()
                fileSVGValue.fillPaint.strokeWidth = 4.0f
                fileSVGValue.fillPaint.strokeMiter = 4.0f
                fileSVGValue.fillPaint.color = Color.BLACK
                fileSVGValue.strokePaint.strokeWidth = 4.0f
                fileSVGValue.strokePaint.strokeMiter = 4.0f
                fileSVGValue.strokePaint.color = Color.BLACK
                fileSVGValue.strokeWidth = 4.0f
                var gSVGValue: PathPaintItem? = null
                var lineGStyle = false
                // Each line is read into str2 and tested against null in the same expression,
                // which is why str2 is later dereferenced with !!.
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
                                        SvgPaintParser.applyStrokeStyle(s, value.fillPaint, value.strokePaint, value, commonData)
                                        hasSetStyle = true
                                    }

                                    s.startsWith("\"M") -> {
                                        value.path =
                                                Section.PathParser.parse(s.substring(1, s.indexOf("\"", 2)))
                                    }

                                    s.startsWith("\"matrix") -> {
                                        SvgPaintParser.applyViewBox(s.substring(s.indexOf('(') + 1, s.indexOf(')')), value)
                                    }
                                }
                                i++
                            }

                            if (!hasSetStyle) {
                                SvgPaintParser.applyStrokeStyle("", value.fillPaint, value.strokePaint, value, commonData)
                            }

                            value.updateBounds(refreshBounds)

                            svgValueList.add(value)
                        } else if (str2!!.contains("style")) {
                            // g style
                            for (i in 1 until strings.size) {
                                s = strings[i]
                                val pre = strings[i - 1]
                                if (pre.endsWith("style")) {
                                    if (! lineGStyle) {
                                        SvgPaintParser.applyStrokeStyle(s, fileSVGValue.fillPaint, fileSVGValue.strokePaint, fileSVGValue, null)
                                        lineGStyle = true
                                    }

                                    if (gSVGValue == null) {
                                        gSVGValue = PathPaintItem()
                                    }

                                    SvgPaintParser.applyStrokeStyle(s, gSVGValue.fillPaint, gSVGValue.strokePaint, gSVGValue, fileSVGValue)
                                }
                            }
                        }

                        if (str2!!.contains("</g>")) {
                            gSVGValue = null
                        }
                    }
                }

                // A failure while closing after a successful read is ignored, so the result stays
                // true.
                try {
                    bufferedReader.close()
                } catch (e: IOException) {

                }

                return true
            } catch (th: Throwable) {
                // Reports the failure first, then closes the reader if it was opened. A missing
                // file also ends up here and returns false.
                try {
                    ErrorReporter.report(th)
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

        /**
         * A suspend lambda of one parameter is also a Function2 of the value and a Continuation,
         * which is why the cast to a suspend function type works at runtime.
         */
        @JvmStatic
        suspend fun collectAll(mainFlow: Flow<Any?>, function: Function2<Any?, Any?, Any?>) {
            // Each new value cancels the action still running for the previous one.
            @Suppress("UNCHECKED_CAST")
            mainFlow.collectLatest(function as suspend (Any?) -> Unit)
        }

        /**
         * Walks the cause chain past CancellationException wrappers. Example: a
         * CancellationException caused by an IOException returns the IOException. A wrapper with
         * no cause returns th itself.
         */
        @JvmStatic
        fun unwrapCancellationException(th: Throwable): Throwable {
            var current: Throwable? = th
            while (current is CancellationException) {
                // A cancellation that is its own cause would loop forever, so the walk stops and
                // returns the original throwable.
                if (current == current.cause) {
                    return th
                }
                current = current.cause
            }
            return current ?: th
        }

        /**
         * Computes missing = goldenMask AND NOT seenMask. Example: seen 0b101 with golden 0b111
         * leaves 0b010, which names element 1. The method ends by throwing MissingFieldException.
         */
        @JvmStatic
        fun throwMissingFields(seenMask: Int, goldenMask: Int, descriptor: SerialDescriptor) {
            val arrayList = java.util.ArrayList<String>()
            var missing = seenMask.inv() and goldenMask
            var index = 0
            // Only bit positions 0 to 31 are checked, shifting one bit per step, so at most 32
            // element names can be reported.
            while (index < 32) {
                if (0 != missing and 1) {
                    arrayList.add(descriptor.getElementName(index))
                }
                index++
                missing = missing ushr 1
            }

            val serialName = descriptor.serialName
            // The message is worded for a single field when exactly one name is found, and for
            // several fields otherwise.
            val str = if (arrayList.size == 1) {
                "Field '" + arrayList[0] + "' is required for type with serial name '" + serialName + "', but it was missing"
            } else {
                "Fields " + arrayList + " are required for type with serial name '" + serialName + "', but they were missing"
            }

            throw MissingFieldException(arrayList, str, null)
        }

        /**
         * Wraps a producer block as a channelFlow, so the block may send values from several
         * coroutines; casting works for the same Function2 reason as collectAll.
         */
        @JvmStatic
        fun asFlow(function: Function2<Any?, Any?, Any?>): Flow<Any?> {
            @Suppress("UNCHECKED_CAST")
            return channelFlow(function as suspend ProducerScope<Any?>.() -> Unit)
        }

        /**
         * Returns a read-only StateFlow view of the mutable flow.
         */
        @JvmStatic
        fun asSharedFlow(flow: MutableStateFlow<Any?>): StateFlow<Any?> {
            return flow.asStateFlow()
        }

        /**
         * The returned list is backed by the array, so writes to the array show through the list.
         */
        @JvmStatic
        fun asVector(objectArr: Array<Any?>): List<Any?> {
            return objectArr.asList()
        }

        /**
         * Returns an upstream failure instead of throwing it, and returns null when collection
         * completes. It rethrows an exception raised by the downstream collector, and also
         * rethrows the cancellation of the calling job.
         */
        @JvmStatic
        @OptIn(InternalCoroutinesApi::class)
        suspend fun collectSafely(mainFlow: Flow<Any?>, collector: FlowCollector<Any?>): Throwable? {
            // holds an exception thrown by the downstream collector
            val fromDownstream = Ref.ObjectRef<Any?>()
            // The inner try records which exception came from collector.emit, so the outer catch
            // can tell downstream errors from upstream ones.
            try {
                mainFlow.collect { value ->
                    try {
                        collector.emit(value)
                    } catch (e: Throwable) {
                        fromDownstream.element = e
                        throw e
                    }
                }
            } catch (th: Throwable) {
                // A recorded downstream exception that is the very one caught skips straight to
                // the rethrow below.
                val downstream = fromDownstream.element as Throwable?
                if (downstream == null || downstream != th) {
                    val job = coroutineContext[Job.Key]
                    var cancelledByJob = false
                    // If the caught exception is the current job's own cancellation, it is
                    // rethrown rather than returned.
                    if (job != null && job.isCancelled) {
                        val cause = job.getCancellationException()
                        cancelledByJob = cause != null && cause == th
                    }
                    if (!cancelledByJob) {
                        // With no downstream exception recorded, the failure came from upstream
                        // and is handed back as the result.
                        if (downstream == null) {
                            return th
                        }
                        // When both sides failed, the non-cancellation exception is thrown and the
                        // other is attached as suppressed.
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

        /**
         * Maps a size onto capacity and overflow. Example: 64 keeps SUSPEND with capacity 64,
         * while -1 becomes capacity 0 with DROP_OLDEST. -2 passes through unchanged, and any other
         * negative value throws IllegalArgumentException.
         */
        @JvmStatic
        @OptIn(InternalCoroutinesApi::class)
        fun buffer(md: Flow<Any?>, size: Int): Flow<Any?> {
            var overflow: BufferOverflow
            var capacity = size
            overflow = BufferOverflow.SUSPEND
            if ((capacity < 0 && capacity != -2) && capacity != -1) {
                throw IllegalArgumentException(("Buffer size should be non-negative, BUFFERED, or CONFLATED, but was " + capacity).toString())
            }
            if (capacity == -1) {
                overflow = BufferOverflow.DROP_OLDEST
                capacity = 0
            }
            // A FusibleFlow merges the new buffer settings into its own; any other flow gets a
            // buffer stage added.
            return if (md is FusibleFlow<*>) {
                md.fuse(capacity = capacity, onBufferOverflow = overflow)
            } else {
                md.buffer(capacity, overflow)
            }
        }

        /**
         * Converts [year, month] or [year, month, day] to epoch milliseconds in the default time
         * zone. Arrays with fewer than two elements throw.
         */
        @JvmStatic
        fun toMillis(date: IntArray): Long {
            var day = 1
            val instance = Calendar.getInstance()

            // A two-element array is read as year and month, with the day defaulting to 1. date[1]
            // is 1-based and converted to Calendar's 0-based month.
            if (date.size != 2) day = date[2]
            // Only the date fields are set, so the result carries the current time of day rather
            // than midnight.
            instance.set(date[0], date[1] - 1, day)
            return instance.getTimeInMillis()
        }

        /**
         * Returns the only element of the flow. A second element fails the require with
         * IllegalArgumentException, and an empty flow throws NoSuchElementException.
         */
        @JvmStatic
        suspend fun single(flow: Flow<Any?>): Any? {
            val objectRefEmpty = Ref.ObjectRef<Any?>()
            // A sentinel is used instead of null, so a flow whose single element is null still
            // counts as non-empty.
            objectRefEmpty.element = CommonUtils.NONE
            flow.collect { value ->
                require(objectRefEmpty.element === CommonUtils.NONE) { "Flow has more than one element" }
                objectRefEmpty.element = value
            }

            if (objectRefEmpty.element !== CommonUtils.NONE) {
                return objectRefEmpty.element
            }

            throw NoSuchElementException("Flow is empty")
        }

        /**
         * Produces a SharedFlow through shareIn that replays the last replay values to new
         * subscribers, started in scope according to started.
         */
        @JvmStatic
        fun stateIn(flow: Flow<Any?>, scope: CoroutineScope, started: SharingStarted, replay: Int): SharedFlow<Any?> {
            return flow.shareIn(scope, started, replay)
        }

        @JvmStatic
        fun distinct(md: Flow<Any?>): Flow<Any?> {
            // A StateFlow is already distinct and is returned as it is, so wrapping never stacks.
            return md.distinctUntilChanged()
        }

        /**
         * Until the upstream emits, the returned flow's value is initialValue.
         */
        @JvmStatic
        fun shareIn(flow: Flow<Any?>, scope: CoroutineScope, started: SharingStarted, initialValue: Any?): StateFlow<Any?> {
            // Sharing here always keeps the latest value, seeded with initialValue.
            return flow.stateIn(scope, started, initialValue)
        }

        @JvmStatic
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        fun unwrapResult(o: Any?): Any? {
            // A failure becomes the raw failure value that Continuation.resumeWith takes.
            if (o is FailureResult) {
                return kotlin.createFailure(o.cause)
            }

            return o
        }

        /**
         * Collects the flow in scope and discards the values; the returned Job cancels that
         * collection.
         */
        @JvmStatic
        fun launchIn(flow: Flow<Any?>, scope: CoroutineScope): Job {
            return flow.launchIn(scope)
        }

        @JvmStatic
        suspend fun first(flow: Flow<Any?>): Any? {
            // Throws NoSuchElementException when the flow ends without a value.
            return flow.first()
        }

        /**
         * Returns null both for an empty flow and for a first element that is null.
         */
        @JvmStatic
        suspend fun firstOrNull(flow: Flow<Any?>): Any? {
            return flow.firstOrNull()
        }

        /**
         * Returns the first value the predicate accepts, or null if none does; collection stops at
         * that value.
         */
        @JvmStatic
        suspend fun firstMapped(flow: Flow<Any?>, function: Function2<Any?, Any?, Any?>): Any? {
            @Suppress("UNCHECKED_CAST")
            return flow.firstOrNull(function as suspend (Any?) -> Boolean)
        }

        @JvmStatic
        suspend fun firstMatching(flow: Flow<Any?>, function: Function2<Any?, Any?, Any?>): Any? {
            // Throws NoSuchElementException when no value matches.
            @Suppress("UNCHECKED_CAST")
            return flow.first(function as suspend (Any?) -> Boolean)
        }

        /**
         * Multiplies by the display density and adds 0.5 before truncating, which rounds positive
         * results to the nearest pixel. Example: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
         */
        @JvmStatic
        fun dpToPx(dp: Float, context: Context): Int {
            val scale = context.getResources().getDisplayMetrics().density
            return (dp * scale + 0.5f).toInt()
        }
    }
}
