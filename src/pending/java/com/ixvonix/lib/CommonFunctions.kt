/*
 * Collects unrelated top-level helpers: collection builders and range checks, byte, stream and
 * reader conversion, serialization error and hash helpers, adapters between Executor and
 * TaskDispatcher, MediaFormat setters and a lookup of an installed custom-tabs browser. Most
 * functions keep no state; the shared values are cachedHelper, the package list read by
 * findCustomTabsPackage and the instance object. asExecutor and asDispatcher unwrap each other's
 * adapters instead of stacking them.
 */
package com.ixvonix.lib

import android.content.Context
import android.content.Intent
import android.media.MediaFormat
import com.facebook.FacebookSdk
import kotlinx.serialization.descriptors.SerialDescriptor
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.net.URL
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.concurrent.Executor
import kotlin.reflect.KClass

 /**
  * Shared mutable holder that starts as null, so readers must handle the unset case.
  */
 var cachedHelper: SharedHelper? = null
 /**
  * Only membership matters: findCustomTabsPackage copies these into a HashSet, so the chosen
  * package follows the order of the query results, not of this array.
  */
 val chromePackages: Array<String> = arrayOf("com.android.chrome", "com.chrome.beta", "com.chrome.dev")
 /**
  * One object serves as both a microsecond clock and a constructor; each construct() call returns
  * a new empty TreeMap.
  */
 val instance: MicrosClock = object : InstanceConstructor, MicrosClock {
        // Current time in microseconds.
        override fun nowMicros(): Long {
            // Resolution stays one millisecond: 1234 ms reads as 1,234,000 µs.
            return System.currentTimeMillis() * 1000
        }

        override fun construct(): Any {
            return TreeMap<Any, Any>()
        }
    }
public  fun <T> singletonSet(element: T): Set<T> =
    Collections.singleton(element)

/**
 * One element gives an immutable singleton; more go into a LinkedHashSet that keeps
 * first-occurrence order and drops duplicates, so a, b, a gives a set of size 2.
 */
public fun <T> setOf(vararg elements: T): Set<T> {
    return if (elements.size > 0) {
        when (elements.size) {
            0 -> emptySet()
            1 -> singletonSet(elements[0])
            else -> elements.toCollection(LinkedHashSet<T>(MapSizing.mapCapacity(elements.size)))
        }
    } else emptySet()
}
/**
 * The input is copied first and left unchanged; only the copy is shuffled.
 */
fun <T> shuffledCopy(list: Iterable<T>): List<T> {
    val temp = list.toMutableList()
    Collections.shuffle(temp)
    return temp
}
 fun throwCountOverflow(): Nothing {
    throw ArithmeticException("Count overflow has happened.")
}
 fun throwIndexOverflow(): Nothing {
    throw ArithmeticException("Index overflow has happened.")
}
public fun throwUnregisteredSubtype(
    className: String?,
    baseClass: KClass<*>
): Nothing {
    // The message depends on whether a class name was read: null means no discriminator and no
    // default serializer.
    val base = "in the scope of '${baseClass.simpleName}'"

    throw SerializationFailureException(
        if (className == null) {
            "Class discriminator was missing and no default polymorphic serializers were registered $base"
        } else {
            "Class '$className' is not registered for polymorphic serialization $base.\n" +
                    "Mark the base class as 'sealed' or register the serializer explicitly."
        }
    )
}
public fun File.fileWriterFlow() = ChannelBuilders.reader(
    GlobalCoroutineScope.instance,
    CoroutineNameElement("file-writer").plus(DispatcherHolder.io),
    BufferedByteChannel(true),
    true,
    FileWriterBlock(this, null)
).channel
/**
 * Copies all remaining bytes of buffer to the write position and commits them. The space check
 * comes first, so nothing is written on failure: with limit 10, write position 7 and 5 bytes
 * remaining, only 3 are free and it throws.
 */
public fun MemoryBuffer.writeBuffer(buffer: ByteBuffer) {
    val rem = buffer.remaining()
    val dst = this.memory
    val pos = this.writePosition
    val availableBytes = this.limit - pos

    if (availableBytes < rem) throw NotEnoughSpaceException("buffer content", rem, availableBytes)

    // The wrapper copy does not move the source buffer, so its position is set to the limit by
    // hand; the slice put in the other branch advances the source itself.
    if (buffer.hasArray() && !buffer.isReadOnly) {
        val byteBuffer = ByteBuffer.wrap(buffer.array(), buffer.arrayOffset() + buffer.position(), buffer.remaining())
            .slice().order(ByteOrder.BIG_ENDIAN)
        MemoryCopier.copyTo(byteBuffer, dst, 0, buffer.remaining(), pos)
        (buffer as Buffer).position(buffer.limit())
    } else {
        val slice = MemorySlices.slice(dst, pos, buffer.remaining())
        slice.put(buffer)
    }

    // Commits the count taken before copying, since both branches leave the source with nothing
    // remaining.
    commitWritten(rem)
}
public fun <T> newArrayList(vararg values: T): ArrayList<T> =
    if (values.isEmpty()) ArrayList() else ArrayList(ArrayBackedCollection(values, true))

/**
 * An executor-backed dispatcher returns its own executor; anything else is wrapped in an adapter.
 */
fun TaskDispatcher.asExecutor(): Executor = (this as? ExecutorBackedDispatcher)?.executor ?: DispatcherExecutorAdapter(this)
public fun FlowSource.withFlowContext(): FlowSource {
    var flow = FlowOperators.adaptFlow(FlowOperators.buffer(this, -1))
    val context = MainDispatcherSource.dispatcher
    // A Job in the dispatcher's context is rejected; an empty context leaves the buffered flow as
    // it is.
    require(context.get(JobElement.Key) == null) { "Flow context cannot contain job in it. Had $context" }
    if (context != EmptyContext.instance) {
        flow = if (flow is FusibleFlowSource) flow.fuse(context) else ContextChannelFlow(flow, context)
    }
    return flow
}

/**
 * The list must be sorted ascending under compareValues, where null sorts first. Returns a
 * matching index, or minus the insertion point minus one: for 1, 3, 5 and key 4, low ends at 2 and
 * the result is -3.
 */
fun <T : Comparable<T>> binarySearchList(list: ArrayList<T?>, element: T?): Int {
    var low = 0
    val size = list.size
    checkRangeBounds(list.size, 0, size)
    var high = size - 1
    while (low <= high) {
        // The unsigned shift halves the sum correctly even if low + high exceeds Int.MAX_VALUE.
        val mid = (low + high).ushr(1)
        val cmp = compareValues(list[mid], element)
        if (cmp < 0) {
            low = mid + 1
        } else if (cmp > 0) {
            high = mid - 1
        } else {
            return mid
        }
    }
    return -(low + 1)
}

/**
 * Freezes a root builder: one with a parent throws, readOnly blocks further changes, and an empty
 * builder is swapped for the shared EMPTY.
 */
fun buildList(
    builderAction: MutableListBuilder<*>
): MutableListBuilder<*> {
    if (builderAction.parent != null) throw IllegalStateException()
    builderAction.checkMutable()
    builderAction.readOnly = true
    return if (builderAction.length <= 0) MutableListBuilder.EMPTY else builderAction
}

/**
 * Freezes the map builder through its backing store, returning the shared EMPTY when it holds no
 * entries.
 */
fun buildMap(builderAction: MutableSetBuilder<*>
): MutableSetBuilder<*> {
    val backing = builderAction.backing
    backing.checkMutable()
    backing.readOnly = true
    return if (builderAction.backing.entryCount <= 0) MutableSetBuilder.EMPTY else builderAction
}

/**
 * Adding 0x100 forces three hex digits and the first is dropped, so each byte gives two lowercase
 * digits: -1 becomes 1ff then ff, and 10 becomes 10a then 0a.
 */
inline fun ByteArray.toHexString(): String  {
    val sb = StringBuilder()
    forEach {
        sb.append(((it.toInt() and 0xFF) + 0x100).toString(16).substring(1))
    }
    return sb.toString()
}

/**
 * The key is checked before the value, so an entry with both null reports the key.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun checkEntryNotNull(key: Any?, value: Any?) {
    if (key == null) throw NullPointerException("null key in entry: null=$value")
    if (value == null) throw NullPointerException("null value in entry: $key=null")
}

/**
 * Zero passes; only values below zero fail.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun checkNotNegative(number: Int, name: String) {
    require(number >= 0) { "$name cannot be negative but was: $number" }
}

/**
 * Appends the receiver as the fragment of a fixed Gson troubleshooting page address.
 */
fun String.gsonTroubleshootingLink(): String = "https://github.com/google/gson/blob/main/Troubleshooting.md#$this"
public fun Executor.asDispatcher(): TaskDispatcher = (this as? DispatcherExecutorAdapter)?.dispatcher ?: ExecutorDispatcherAdapter(this)

/**
 * Asks the package manager for services handling the custom-tabs action and returns the first one
 * from the known package list, or null when none match or the query returns null.
 */
fun findCustomTabsPackage(): String? {
    val ctx: Context = FacebookSdk.getApplicationContext()
    val customTabServiceIntent = Intent("android.support.customtabs.action.CustomTabsService")

    val resolvedServices = ctx.packageManager.queryIntentServices(customTabServiceIntent, 0)

    if (resolvedServices != null) {
        val packageNames = HashSet(Arrays.asList(*chromePackages))
        for (resInfo in resolvedServices) {
            val serviceInfo = resInfo.serviceInfo
            if (serviceInfo != null && packageNames.contains(serviceInfo.packageName)) {
                return serviceInfo.packageName
            }
        }
    }

    return null
}

/**
 * An empty collection gives 0..-1, which is an empty range.
 */
public fun <T> Collection<T>.indicesOf(): IntRange = IntRange(0, size - 1)
public fun <T> List<T>.lastIndexOf(): Int = size - 1

/**
 * Returns the last value a progression from start toward end actually reaches. For 1 to 9 step 3
 * the offset is (0 - 1).mod(3) = 2, giving 7; for 10 down to 1 step -3 the offset is 0, giving 1.
 * Non-advancing ranges just return end.
 */
fun getProgressionLastElement(start: Int, end: Int, step: Int): Int {
    return when {
        step > 0 -> if (start >= end) end else end - (end.mod(step) - start.mod(step)).mod(step)
        step < 0 -> if (start <= end) end else end + (start.mod(-step) - end.mod(-step)).mod(-step)
        else -> throw IllegalArgumentException("Step is zero.")
    }
}
/**
 * Mixes serial name, type parameters and element names and kinds with factor 31, so descriptors
 * that match on all four hash alike.
 */
public fun SerialDescriptor.hashCodeOfDescriptor(typeParams: Array<SerialDescriptor>): Int {
    var hash = serialName.hashCode()
    hash = 31 * hash + typeParams.contentHashCode()
    hash = 31 * hash + ElementDescriptors(this).map(SerialDescriptor::serialName).hashCode()
    hash = 31 * hash + ElementDescriptors(this).map(SerialDescriptor::kind).hashCode()
    return hash
}
fun <T> singletonList(element: T): List<T> = Collections.singletonList(element)

/**
 * asList wraps the vararg array without copying, so the result has a fixed size.
 */
fun <T> listOf(vararg elements: T): List<T> =
    if (elements.isNotEmpty()) elements.asList() else emptyList()

fun MediaFormat.setOptionalInteger(key: String, value: Int) {
    // -1 marks a value that is not set.
    if (value != -1) {
        setInteger(key, value)
    }
}
/**
 * Always returns a new list, so callers may change it freely.
 */
fun <T> mutableListOf(vararg elements: T): ArrayList<T> =
    if (elements.isEmpty()) ArrayList() else ArrayList(ArrayBackedCollection(elements, true))
/**
 * Keeps first-occurrence order and drops duplicates; no elements gives an empty set.
 */
fun <T> linkedSetOf(vararg elements: T): MutableSet<T> = elements.toCollection(LinkedHashSet<T>(MapSizing.mapCapacity(elements.size)))
/**
 * Treats toIndex as exclusive: size 5 accepts 0 to 5 and rejects 6. The order check runs first and
 * throws IllegalArgumentException; the bound checks throw IndexOutOfBoundsException.
 */
fun checkRangeBounds(size: Int, fromIndex: Int, toIndex: Int) {
    require(fromIndex <= toIndex) { "fromIndex ($fromIndex) is greater than toIndex ($toIndex)." }
    if (fromIndex < 0) throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than zero.")
    if (toIndex > size) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
}

/**
 * The output starts at least DEFAULT_BUFFER_SIZE large, and use closes the stream even when
 * reading fails.
 */
@Throws(IOException::class)
 fun URL.readUrlBytes(): ByteArray =
    openStream().use {
        val output = ByteArrayOutputStream(Math.max(DEFAULT_BUFFER_SIZE, it.available()))
        it.copyTo(output, DEFAULT_BUFFER_SIZE)
        output.toByteArray()
    }
/**
 * Reads until read returns -1; the reader is left open for the caller to close.
 */
inline fun Reader.readerToString(): String {
    val buffer = StringWriter()
    val buf = CharArray(DEFAULT_BUFFER_SIZE)
    var n = read(buf)
    while (n >= 0) {
        buffer.write(buf, 0, n)
        n = read(buf)
    }
    return buffer.toString()
}
/**
 * Keys follow list order as csd-0, csd-1 and so on; a null list throws at the non-null assertion.
 */
fun MediaFormat.setCodecSpecificData(bytes: List<ByteArray?>?) {
    for (i in bytes!!.indices) {
        setByteBuffer("csd-" + i, ByteBuffer.wrap(bytes[i]))
    }
}

// Reads the bits of the value as an unsigned number.
fun bitsToUnitDouble(raw: Long): Double {
    return (raw ushr 11).toDouble() * 2048 + (raw and 0x7ffL)
}

@Suppress("UNUSED_PARAMETER")
fun MemoryBuffer.throwNotImplemented(count: Int): Nothing {
    throw NullPointerException()
}
