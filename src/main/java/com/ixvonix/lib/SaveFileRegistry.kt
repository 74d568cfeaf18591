/*
 * Holds a set of unrelated static helpers in a companion object, next to an RxJava
 * CompletableObserver whose only action is logging an error message. The largest group turns
 * ISO-8601 duration text such as "PT1H30M" into a Kotlin Duration. parseIsoDuration splits the
 * text into components, parseLongSafe reads each number, and longToDuration or doubleToDuration
 * build a nanosecond or millisecond Duration depending on range, using the unit converters further
 * down. Another group prepares files: createIfMissing, createUniqueFilePath and preallocateFile
 * create files on disk, and openOutputStream picks a random-access or stream writer for a plain
 * path or a content/file URI. The rest cover coroutine undelivered-element handlers, exception
 * recovery, gzip writing and the list of task types.
 */
package com.ixvonix.lib

import android.content.ContentResolver
import android.net.Uri
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.util.zip.GZIPOutputStream
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToLong
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.time.toTimeUnit
import io.ktor.utils.io.ByteReadChannel
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CopyableThrowable
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException
import kotlinx.serialization.KSerializer

/**
 * A completable observer that only logs failures; the companion holds the list of save types and
 * the file and duration helpers.
 */
class SaveFileRegistry : CompletableObserver {

    companion object {

        // Debug switch (developer screen, prefShowAdId): when on, ad loads and failures are logged
        // with their ad unit ids.
        @JvmField
        var showAdId = false

        /**
         * One shared observer instance. The class keeps no fields, so this one object can be
         * subscribed to any number of Completables.
         */
        @JvmField
        val INSTANCE = SaveFileRegistry()

        /**
         * A single empty array that is reused, so callers need not allocate a new one each time.
         */
        @JvmField
        val EMPTY_SERIALIZERS: Array<KSerializer<*>> = arrayOf()

        @JvmStatic
        fun wrapBytes(content: ByteArray): ByteReadChannel {
            // ByteBuffer.wrap shares the array instead of copying it. Offset 0 and length
            // content.size cover every byte, so an empty array gives a channel with nothing to
            // read.
            return ByteReadChannel(ByteBuffer.wrap(content, 0, content.size))
        }

        /**
         * Accepts an optional sign, then 'P', then an optional day count, then after 'T' hours,
         * minutes and seconds. For example, "-P1DT2H" gives minus 26 hours. Only the units D, H, M
         * and S are accepted, so years, months and weeks throw. Components must run from larger to
         * smaller units, and each one is added into result.
         */
        @JvmStatic
        fun parseIsoDuration(s: String): Duration {
            require(s.isNotEmpty()) { "The string is empty" }
            var index = 0


            // "+PT1S" and "-PT1S" both move index past the sign. isNegative is set only for '-',
            // and the whole sum is negated once at the end, not per component.
            val firstChar = s[index]
            val hasSign = firstChar == '+' || firstChar == '-'
            if (hasSign)
                index++
            val isNegative: Boolean = hasSign && s.startsWith('-')
            // Rejects a lone sign such as "-" before s[index] is read.
            require(s.length > index) { "No components" }
            if (s[index++] != 'P') throw IllegalArgumentException() // Duration is always prefixed with 'P' character.
            // A bare "P" with nothing after it has no components and is rejected.
            if (index == s.length) throw IllegalArgumentException()


            var seenTimeComponent = false
            var lastUnit: DurationUnit? = null
            var result = Duration.ZERO
            while (index < s.length) {
                // 'T' switches from date units to time units. It may appear only once and must be
                // followed by at least one component, so "PT" and "P1DT" throw.
                if (s[index] == 'T') {
                    if (seenTimeComponent || ++index == s.length) throw IllegalArgumentException()
                    seenTimeComponent = true
                    continue
                }

                // The number is everything up to the unit letter: digits plus '+', '-' and '.'.
                // Signed or fractional text such as "-5" or "1.5" is collected here and only
                // checked when it is parsed.
                val prevIndex = index

                while (index < s.length && (s[index] in '0'..'9' || s[index] in "+-.")) {
                    index++
                }

                val component = s.substring(prevIndex, index)
                // A unit letter with no number before it, as in "PTH", leaves the component empty.
                if (component.isEmpty()) throw IllegalArgumentException()
                // Text that ends right after a number, as in "PT5", has no unit letter left.
                if (index < 0 || index > s.lastIndex) {
                    throw IllegalArgumentException("Missing unit for value $component")
                }

                val unitChar = s[index]
                index++
                val durationUnit = when {
                    !seenTimeComponent -> when (unitChar) {
                        'D' -> DurationUnit.DAYS
                        else -> throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $unitChar")
                    }
                    else -> when (unitChar) {
                        'H' -> DurationUnit.HOURS
                        'M' -> DurationUnit.MINUTES
                        'S' -> DurationUnit.SECONDS
                        else -> throw IllegalArgumentException("Invalid duration ISO time unit: $unitChar")
                    }
                }

                // DurationUnit is ordered from nanoseconds up to days, so each new unit must be
                // strictly smaller than the one before. "PT1H2M" passes, while "PT2M1H" and
                // "PT1H1H" throw.
                if (lastUnit != null && lastUnit <= durationUnit) {
                    throw IllegalArgumentException("Unexpected order of duration components")
                }


                // Only seconds may carry a fraction, and only with digits before the dot. "PT1.5S"
                // adds 1 second from "1" and 0.5 seconds from ".5". A dot in any other unit, or a
                // leading dot as in ".5S", goes to parseLongSafe and fails there as a
                // NumberFormatException.
                val dotIndex = component.indexOf('.')
                if (durationUnit == DurationUnit.SECONDS && dotIndex > 0) {
                    result += longToDuration(
                        value = parseLongSafe(component.substring(0, dotIndex)),
                        unit = durationUnit
                    )
                    // substring(dotIndex) keeps the dot, so ".5" parses as the Double 0.5.
                    // doubleToDuration then rounds it to whole nanoseconds.
                    val parsedFraction = component.substring(dotIndex).toDouble()
                    result += doubleToDuration(parsedFraction, durationUnit)
                } else {
                    result += longToDuration(parseLongSafe(component), durationUnit)
                }

                // Stored for the order check on the next component.
                lastUnit = durationUnit
            }

            return if (isNegative) -result else result
        }

        // Throws a recovered copy of the exception when one can be made, otherwise the exception itself.
        @JvmStatic
        fun rethrowRecovered(e: Throwable) {
            // createCopy may throw or return null. Either way the original e is thrown, so a
            // failing copy never hides it, and this function never returns normally.
            val recovered = try {
                (e as? CopyableThrowable<*>)?.createCopy()
            } catch (ignored: Throwable) {
                null
            }
            throw recovered ?: e
        }

        /**
         * Makes the file exactly totalSize bytes long, creating it first when absent.
         * RandomAccessFile.setLength either grows or truncates the file. A totalSize of zero or
         * less leaves an existing file unchanged. Any failure while resizing becomes
         * IOException("file_allocation_error"), so callers see only that message.
         */
        @JvmStatic
        fun preallocateFile(file: File, totalSize: Long) {
            if (!file.exists()) {
                file.createIfMissing()
            }

            val currentSize = file.length()

            // When the size already matches, it returns early and no RandomAccessFile is opened.
            if (currentSize == totalSize) {
                return
            }

            try {
                if (totalSize > 0) {
                    val raf = RandomAccessFile(file, "rw")
                    raf.setLength(totalSize)
                    raf.close()
                }
            } catch (e: Exception) {
                throw IOException("file_allocation_error")
            }
        }

        /**
         * Runs the handler for one element with no earlier exception. If the handler throws, the
         * wrapping UndeliveredElementException goes to handleCoroutineException, which passes it
         * to the context's CoroutineExceptionHandler or to global handling. A handler that returns
         * normally reports nothing.
         */
        @OptIn(InternalCoroutinesApi::class)
        @JvmStatic
        fun deliverUndelivered(onUndeliveredElement: Function1<Any?, Unit>, element: Any?, context: CoroutineContext) {
            callUndeliveredHandler(onUndeliveredElement, element, null)?.let { error ->
                handleCoroutineException(context, error)
            }
        }

        /**
         * Folds handler failures into one exception across several calls. Example: a call with
         * null whose handler throws ex1 returns a new exception E1 with cause ex1. A later call
         * given E1 whose handler throws ex2 adds ex2 to E1 as suppressed and returns E1. With no
         * throw, the passed exception, or null, comes back unchanged.
         */
        @JvmStatic
        fun callUndeliveredHandler(
            onUndeliveredElement: Function1<Any?, Unit>,
            element: Any?,
            undeliveredException: UndeliveredElementException?
        ): UndeliveredElementException? {
            var undeliveredException = undeliveredException
            try {
                onUndeliveredElement.invoke(element)
            } catch (ex: Throwable) {
                // When the earlier exception was caused by this very throwable, a fresh wrapper is
                // returned instead of adding ex as suppressed.
                if (undeliveredException == null || undeliveredException.cause === ex) {
                    return UndeliveredElementException(
                        "Exception in undelivered element handler for $element",
                        ex
                    )
                } else {
                    undeliveredException.addSuppressed(ex)
                }
            }

            return undeliveredException
        }

        /**
         * Returns a path to a file that exists on disk. When generateUniqueName is false, filePath
         * is created if needed and returned as given, possibly relative. Otherwise the result is
         * absolute. For an existing file, the number n in " (n)" counts up from 1: "a/b.txt", with
         * b.txt and "b (1).txt" present, gives "a/b (2).txt".
         */
        @JvmStatic
        fun createUniqueFilePath(filePath: String, generateUniqueName: Boolean): String {
            if (!generateUniqueName) {
                File(filePath).createIfMissing()
                return filePath
            }

            val file = File(filePath)
            if (file.exists()) {
                // Если файл существует, создаем новое имя, добавляя (1), (2) и т.д.
                val directory = file.parent + "/"
                // Both calls split at the last dot. "x.tar.gz" gives base "x.tar" and extension
                // "gz", so the first new name is "x.tar (1).gz". A name without a dot gets no
                // extension added.
                val fileExtension = file.extension
                val baseFileName = file.name.substringBeforeLast(".")
                var fileNum = 0
                var newFileName = ""
                var newFile = file

                while (newFile.exists()) {
                    fileNum++
                    newFileName = "$baseFileName ($fileNum)"
                    newFile = File(if (file.name.contains('.')) "$directory$newFileName.$fileExtension" else "$directory$newFileName")
                }
                // The chosen name is created at once, so a later call with the same path moves on
                // to the next number.
                newFile.createIfMissing()
                return newFile.absolutePath
            }
            // Если файл не существует, создаем его
            file.createIfMissing()
            return file.absolutePath
        }

        // Raw value of a millisecond duration: the millis shifted left with the lowest bit set.
        @JvmStatic
        fun durationOfMillis(millis: Long): Duration {
            return millis.toDuration(DurationUnit.MILLISECONDS)
        }

        /**
         * Millis within ±4611686018426, multiplied by 1,000,000, stay inside the Long range, so
         * they keep nanosecond precision. Larger values are clamped to ±4611686018427387903 and
         * stored as milliseconds.
         */
        @JvmStatic
        fun durationOfMillisNormalized(millis: Long): Duration {
            return if (millis in -4611686018426L..4611686018426L) {
                durationOfNanos(millis * 1000000)
            } else {
                durationOfMillis(millis.coerceIn(-4611686018427387903L, 4611686018427387903L))
            }
        }

        // Raw value of a nanosecond duration: the nanos shifted left with the lowest bit clear.
        @JvmStatic
        fun durationOfNanos(nanos: Long): Duration {
            return nanos.toDuration(DurationUnit.NANOSECONDS)
        }

        /**
         * Returns one of two fixed lists of ten names, chosen by
         * FeatureFlags.usesResourceTaskTypes(). When it is on, "type_resource" and "type_execute"
         * appear in place of "type_ad_ticket" and "type_my_work". Each call builds a new list in
         * the order written.
         */
        @JvmStatic
        fun getTaskTypes(): List<String> {
            return if (FeatureFlags.usesResourceTaskTypes()) {
                listOf(
                    "type_device_info",
                    "type_hint",
                    "type_diamond",
                    "type_unlock_task",
                    "type_resource",
                    "type_execute",
                    "type_settings",
                    "type_achievement",
                    "type_gift",
                    "type_shared_preference"
                )
            } else {
                listOf(
                    "type_device_info",
                    "type_hint",
                    "type_diamond",
                    "type_ad_ticket",
                    "type_unlock_task",
                    "type_my_work",
                    "type_settings",
                    "type_achievement",
                    "type_gift",
                    "type_shared_preference"
                )
            }
        }

        @JvmStatic
        fun openOutputStream(resolver: ContentResolver, filePath: String): DownloadWriter {
            return when {
                filePath.isUriPath() -> {
                    val uri = Uri.parse(filePath)
                    when (uri.scheme) {
                        ContentResolver.SCHEME_CONTENT -> {
                            val os = resolver.openFileDescriptor(uri, "w")?.fileDescriptor?.let {
                                FileOutputStream(it)
                            } ?: throw FileNotFoundException("$uri file_not_found")
                            StreamDownloadWriter(os)
                        }

                        ContentResolver.SCHEME_FILE -> {
                            val file = File(uri.path)
                            // Direct file access is tried first. The resolver is used only when
                            // the file is missing or not writable, and it then yields a stream
                            // writer instead of a random-access one.
                            if (file.exists() && file.canWrite()) {
                                file.openReadWriteFile()
                            } else {
                                resolver.openFileDescriptor(uri, "w")?.fileDescriptor?.let {
                                    StreamDownloadWriter(FileOutputStream(it))
                                } ?: throw FileNotFoundException("$uri file_not_found")
                            }
                        }

                        else -> {
                            throw FileNotFoundException("$uri file_not_found")
                        }
                    }
                }

                else -> {
                    val file = File(filePath)
                    file.openReadWriteFile()
                }
            }
        }

        /**
         * Unlike createIfMissing, this never creates the file. It opens an existing one in "rw"
         * mode, and the error message carries the canonical path.
         */
        @JvmStatic
        fun File.openReadWriteFile(): FileDownloadWriter {
            if (exists()) {
                return run {
                    val raf = RandomAccessFile(this, "rw")
                    FileDownloadWriter(raf)
                }
            } else {
                throw FileNotFoundException("${canonicalPath} file_not_found")
            }
        }

        /**
         * Copies sourceStream into file gzip-compressed, 8 KiB at a time, replacing any earlier
         * content; sourceStream must not be null. The loop stops when read returns -1 at end of
         * stream. finish() writes the gzip trailer before close. The source stream is not closed
         * here, so it stays with the caller.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeGzipFile(file: File, sourceStream: InputStream?) {
            var outputStream: GZIPOutputStream? = null
            try {
                outputStream = GZIPOutputStream(file.outputStream())
                val buffer = ByteArray(8 * 1024)
                while (true) {
                    val bytesRead = sourceStream!!.read(buffer)
                    if (bytesRead <= 0) {
                        break
                    }
                    outputStream.write(buffer, 0, bytesRead)
                }
                outputStream.finish()
            } finally {
                // Closes quietly: only runtime exceptions from close() are passed on.
                if (outputStream != null) {
                    try {
                        outputStream.close()
                    } catch (e: RuntimeException) {
                        throw e
                    } catch (e: Exception) {
                    }
                }
            }
        }

        /**
         * Waits for the jobs one after another in list order and returns once all have completed.
         * join does not rethrow a job's failure, so failed or cancelled jobs just count as done.
         * Cancelling the caller ends the wait with CancellationException.
         */
        @JvmStatic
        suspend fun invokeEachSuspend(jobs: List<Job>) {
            jobs.forEach { it.join() }
        }

        /**
         * Parses a decimal Long and accepts a leading '+'.
         */
        @JvmStatic
        fun parseLongSafe(s: String): Long {
            val length = s.length
            // start skips one sign character, so the length test below counts digits only.
            val start = if (length > 0 && "+-".contains(s[0])) 1 else 0
            // Values too long for a Long that consist only of digits are clamped instead of failing.
            if (length - start > 16) {
                val allDigits = (start..s.lastIndex).all { s[it] in '0'..'9' }
                if (allDigits) {
                    return if (s[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
                }
            }
            // toLong throws NumberFormatException for a lone sign or any non-digit.
            return (if (s.startsWith("+")) s.drop(1) else s).toLong()
        }

        /**
         * Converts to nanoseconds in floating point and rounds, so 0.5 SECONDS becomes 500,000,000
         * ns. If the rounded nanos fall outside ±4611686018426999999, the value is recomputed in
         * milliseconds for durationOfMillisNormalized, which clamps it. NaN is rejected.
         * Infinities round to the Long limits and so take the millisecond path.
         */
        @JvmStatic
        fun doubleToDuration(value: Double, unit: DurationUnit): Duration {
            val valueInNs = convertDurationUnit(value, unit, DurationUnit.NANOSECONDS)
            require(!valueInNs.isNaN()) { "Duration value cannot be NaN." }
            val nanos = valueInNs.roundToLong()
            return if (nanos in -4611686018426999999L..4611686018426999999L) {
                durationOfNanos(nanos)
            } else {
                val millis = convertDurationUnit(value, unit, DurationUnit.MILLISECONDS).roundToLong()
                durationOfMillisNormalized(millis)
            }
        }

        /**
         * For units up to SECONDS, no Int can overflow in nanoseconds: about 2.1e9 seconds is
         * about 2.1e18 ns. So nanos are used directly, and minutes and larger units go through
         * longToDuration's range check.
         */
        @JvmStatic
        fun intToDuration(value: Int, unit: DurationUnit): Duration {
            return if (unit <= DurationUnit.SECONDS) {
                durationOfNanos(convertDurationUnitOverflow(value.toLong(), unit, DurationUnit.NANOSECONDS))
            } else {
                longToDuration(value.toLong(), unit)
            }
        }

        /**
         * maxNsInUnit is the nanosecond limit expressed in the given unit, for example
         * 4611686018426 for MILLISECONDS. Values within that bound convert to nanoseconds exactly:
         * 2 HOURS becomes 7,200,000,000,000 ns. Larger values become milliseconds, saturated by
         * TimeUnit.convert and then clamped to ±4611686018427387903.
         */
        @JvmStatic
        fun longToDuration(value: Long, unit: DurationUnit): Duration {
            val maxNsInUnit = convertDurationUnitOverflow(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
            if (value in -maxNsInUnit..maxNsInUnit) {
                return durationOfNanos(convertDurationUnitOverflow(value, unit, DurationUnit.NANOSECONDS))
            }
            return durationOfMillis(
                convertDurationUnit(value, unit, DurationUnit.MILLISECONDS)
                    .coerceIn(-4611686018427387903L, 4611686018427387903L)
            )
        }

        // Converts between duration units in floating point, e.g. 1.5 SECONDS is 1500.0 MILLISECONDS.
        @JvmStatic
        fun convertDurationUnit(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
            // toNanos(1L) is the length of one unit in nanoseconds, for example 1,000,000,000 for
            // SECONDS and 1,000,000 for MILLISECONDS.
            val sourceNanos = sourceUnit.toTimeUnit().toNanos(1L)
            val targetNanos = targetUnit.toTimeUnit().toNanos(1L)
            return value * sourceNanos / targetNanos
        }

        // Converts between duration units, saturating at Long.MIN_VALUE and Long.MAX_VALUE.
        @JvmStatic
        fun convertDurationUnit(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
            return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
        }

        // Converts between duration units for values known to fit in the target unit.
        @JvmStatic
        fun convertDurationUnitOverflow(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
            // Delegates to the Long convertDurationUnit, so out-of-range values saturate there as
            // well.
            return convertDurationUnit(value, sourceUnit, targetUnit)
        }

        // Creates the file, and any missing parent folders, when it does not exist yet.
        @JvmStatic
        fun File.createIfMissing() {
            if (!exists()) {
                parentFile?.mkdirs()
                // The Boolean result of createNewFile is not checked, so a file that appears in
                // between is left as it is.
                createNewFile()
            }
        }

        // Whether the path is a content:// or file:// URI rather than a plain file path.
        @JvmStatic
        fun String.isUriPath(): Boolean {
            return startsWith("content://") || startsWith("file://")
        }
    }

    /**
     * Nothing is tracked, and the Disposable is dropped.
     */
    override fun onSubscribe(d: Disposable) {}

    /**
     * Only the message is logged, under the tag "TaskListResource", not the stack trace.
     */
    override fun onError(e: Throwable) {
        AppLog.log("TaskListResource", "Get task list failed: ${e.message}")
    }

    /**
     * Success needs no action.
     */
    override fun onComplete() {}
}
