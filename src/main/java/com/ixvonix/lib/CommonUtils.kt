/*
 * Gathers static helpers callable from Kotlin and Java through @JvmStatic: time lookup and date
 * formatting, XML pull-parser tests, resource loading, file hashing, Gson tree parsing,
 * kotlinx.serialization serializer lookup and one coroutine start routine. The time helpers share
 * one path: getTodayString and the default argument of formatDate both call getServerTimeMillis,
 * which creates and caches a ServerDataLoader in ServerDataStore on first use and prefers its
 * server timestamp over the device clock. parseJson relies on readJsonTree, and serializersFor
 * relies on serializerFor, so their error rules follow from those callees. The suppressions at the
 * top let runWithCoroutine reach internal coroutine members. The class instance itself only
 * supplies fixed reward values and empty observer callbacks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixvonix.lib

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.room.TypeConverter
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import com.bluelinelabs.logansquare.LoganSquare
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.MalformedJsonException
import com.norsalix.art.model.Owner
import java.io.File
import java.io.IOException
import java.io.StringReader
import java.math.BigInteger
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull
import org.xmlpull.v1.XmlPullParser
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.unboxState
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.TripleSerializer

class CommonUtils : RewardItem, CompletableObserver {

    companion object {
        @JvmField
        val NONE = StateMarker("NONE")
        @JvmField
        val PENDING = StateMarker("PENDING")

        /**
         * Returns a new MutableStateFlow on every call, so two calls with the same value give
         * separate flows that do not share later updates.
         */
        @JvmStatic
        fun wrapValue(value: Any?): MutableStateFlow<Any?> {
            return MutableStateFlow(value)
        }

        /**
         * Streams the file through an MD5 digest in 1024-byte chunks, so memory use does not grow
         * with file size; a missing file makes inputStream throw before any hashing starts, and
         * the stream is closed by use on every path.
         */
        @JvmStatic
        fun md5OfFile(path: String): String? {
            val file = File(path)
            var md5Value: String? = null

            file.inputStream().buffered(1024).use {
                val digest: MessageDigest = MessageDigest.getInstance("MD5")

                val byteArray = ByteArray(1024)
                var bytesCount: Int
                while (true) {
                    bytesCount = it.read(byteArray)
                    // A read of zero bytes adds nothing to the digest; only -1 marks the end of
                    // the stream and ends the loop.
                    if (bytesCount > 0) {
                        digest.update(byteArray, 0, bytesCount)
                    }
                    if (bytesCount == -1) {
                        break
                    }
                }

                // Signum 1 makes the digest read as a non-negative number, so the hex text carries
                // no minus sign even when the first digest byte has its top bit set.
                val bigInt = BigInteger(1, digest.digest())
                md5Value = bigInt.toString(16)
            }
            return md5Value
        }

        @JvmStatic
        @JvmOverloads
        fun formatDate(dateTime: Long = getServerTimeMillis(), format: String = "yyyy-MM-dd"): String {
            return SimpleDateFormat(format).format(dateTime)
        }

        /**
         * Room converter from stored text to Owner: both a null column and the literal text null
         * map to null; anything else goes to LoganSquare, whose parse errors reach the caller.
         */
        @TypeConverter
        @JvmStatic
        fun parseOwner(data: String?): Owner? {
            return if (data == null || data == "null") {
                null
            } else {
                LoganSquare.parse(data, Owner::class.java)
            }
        }

        /**
         * Scans the current tag's attributes in order and returns the value of the first whose
         * name equals str exactly. When the current event is not a start tag the attribute count
         * is -1, so the loop does not run and the result is null.
         */
        @JvmStatic
        fun findAttributeValue(parser: XmlPullParser, str: String): String? {
            val attributeCount = parser.attributeCount
            for (i in 0 until attributeCount) {
                if (parser.getAttributeName(i) == str) {
                    return parser.getAttributeValue(i)
                }
            }
            return null
        }

        /**
         * Throws rather than returning null, so callers can use the result as non-null without
         * checks.
         */
        @JvmStatic
        fun getDrawable(@DrawableRes id: Int, context: Context): Drawable {
            val drawable = AppCompatResources.getDrawable(context, id)
            if (drawable != null) {
                return drawable
            }
            throw IllegalStateException("Invalid resource ID: $id".toString())
        }

        /**
         * Uses the same time source as getServerTimeMillis, so with server data present the day is
         * the server's instant formatted in the device time zone.
         */
        @JvmStatic
        fun getTodayString(): String {
            val todayString = getServerTimeMillis()
            return formatDate(todayString, "yyyy-MM-dd")
        }

        /**
         * Server time is used only when the prefCheckServerData preference is true (its default)
         * and the loader holds a positive timestamp; otherwise the device clock is returned. A
         * server timestamp of 5 seconds becomes 5000 ms, while 0 or absent data falls back to
         * System.currentTimeMillis().
         */
        @JvmStatic
        fun getServerTimeMillis(): Long {
            val preferCheckServerData = PreferenceUtils.getBoolean("prefCheckServerData", true)
            // The first call creates the loader, stores it in ServerDataStore and calls load();
            // later calls reuse the stored loader without loading again.
            val serverDataLoader = ServerDataStore.loader ?: ServerDataLoader().also {
                ServerDataStore.loader = it
                it.load()
            }
            val serverData = serverDataLoader.serverData.value?.data
            var serverTimeMillis = 0L
            if (serverData != null) {
                serverTimeMillis = serverData.timestamp
            }
            // The server timestamp is in seconds
            return if (!(preferCheckServerData && serverTimeMillis > 0)) System.currentTimeMillis() else (serverTimeMillis * 1000L)
        }

        /**
         * Checks only the current event; neither tag test advances the parser, so callers move it
         * with next() themselves.
         */
        @JvmStatic
        fun isEndTagNamed(parser: XmlPullParser, tagName: String): Boolean {
            if (parser.eventType == XmlPullParser.END_TAG && parser.name == tagName) {
                return true
            }
            return false
        }

        @JvmStatic
        fun isStartTagNamed(parser: XmlPullParser, tagName: String): Boolean {
            if (parser.eventType == XmlPullParser.START_TAG && parser.name == tagName) {
                return true
            }
            return false
        }

        /**
         * Expects year, month and day joined by hyphens and compares each part as an integer with
         * the device Calendar, so leading zeros do not matter. Fewer than three parts or a
         * non-numeric part throws inside the try, is reported to ErrorReporter and yields false;
         * parts after the third are ignored.
         */
        @JvmStatic
        fun isToday(date: String): Boolean {
            try {
                val dateParts = date.split("-")

                val year = dateParts[0]
                val month = dateParts[1]
                val day = dateParts[2]

                val c = Calendar.getInstance()

                // Calendar.MONTH is zero-based
                if (year.toInt() == c.get(Calendar.YEAR) && month.toInt() == c.get(Calendar.MONTH) + 1 &&
                        day.toInt() == c.get(Calendar.DAY_OF_MONTH)) {
                    return true
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                ErrorReporter.report(ex)
            }
            return false
        }

        /**
         * Builds a serializer for a generic type from its class and the already resolved argument
         * serializers in args; types is read only for arrays.
         */
        @JvmStatic
        public fun createSerializer(rootClass: KClass<*>, types: List<KType>, args: ArrayList<KSerializer<*>>): KSerializer<*>? {

            // HashSet and HashMap are matched before the general Set and Map cases; they share the
            // Set and Map serializers, which decode into LinkedHashSet and LinkedHashMap. Pair needs two entries in args and Triple three, or indexing
            // throws.
            var result: KSerializer<*>? = when {
                rootClass == MutableCollection::class ||
                        rootClass == MutableList::class ||
                        rootClass == List::class ||
                        rootClass == ArrayList::class -> ListSerializer(args[0])
                rootClass == HashSet::class -> SetSerializer(args[0])
                rootClass == MutableSet::class ||
                        rootClass == Set::class ||
                        rootClass == LinkedHashSet::class -> SetSerializer(args[0])
                rootClass == HashMap::class -> MapSerializer(args[0], args[1])
                rootClass == MutableMap::class ||
                        rootClass == Map::class ||
                        rootClass == LinkedHashMap::class -> MapSerializer(args[0], args[1])
                rootClass == Map.Entry::class -> MapEntrySerializer(args[0], args[1])
                rootClass == Pair::class -> PairSerializer(args[0], args[1])
                rootClass == Triple::class -> TripleSerializer(args[0], args[1], args[2])
                // The array element class is taken from types[0].classifier while the element
                // serializer comes from args[0], so both lists must describe the same element
                // type.
                rootClass.java.isArray -> ArraySerializer(types[0].classifier as KClass<Any>, args[0] as KSerializer<Any>)
                else -> null
            }

            // Classes not matched above go to the general lookup; runCatching turns its failure
            // into null, so the caller gets null instead of an exception.
            if (result == null) {
                result = runCatching { serializer(rootClass, args, false) }.getOrNull()
            }
            return result
        }

        /**
         * Parses one complete JSON text into a Gson tree. Syntax and number errors become
         * JsonSyntaxException and reader I/O errors become ReaderException; an object followed by
         * more data fails the end-of-document check.
         */
        @JvmStatic
        public fun parseJson(jsonString: String): JsonElement {
            val reader = StringReader(jsonString)
            return try {
                val jsonReader = JsonReader(reader)
                val element = jsonReader.readJsonTree()
                // Only a JSON null may leave trailing content unread
                if (element !is JsonNull && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw JsonSyntaxException("Did not consume the entire document.")
                }
                element
            } catch (e: MalformedJsonException) {
                throw JsonSyntaxException(e)
            } catch (e: IOException) {
                throw ReaderException(e)
            } catch (e: NumberFormatException) {
                throw JsonSyntaxException(e)
            }
        }

        /**
         * Throws when the module has no serializer for kType; serializersFor relies on this to
         * fail when missing serializers are not allowed.
         */
        @JvmStatic
        public fun serializerFor(context: SerializersModule, kType: KType): KSerializer<Any?> {
            return context.serializer(kType)
        }

        /**
         * With failOnMissingTypeArgSerializer false, one type without a serializer makes the whole
         * result null; with it true, serializerFor throws instead. Results keep the order of
         * kTypes, so for String then Int the list holds their serializers in that order.
         */
        @JvmStatic
        public fun serializersFor(
                context: SerializersModule,
                kTypes: List<KType>,
                failOnMissingTypeArgSerializer: Boolean
        ): ArrayList<KSerializer<Any?>>? {
            if (!failOnMissingTypeArgSerializer) {
                val arrayList = ArrayList<KSerializer<Any?>>(kTypes.size)
                for (kType in kTypes) {
                    arrayList.add(context.serializerOrNull(kType) ?: return null)
                }
                return arrayList
            } else {
                val arrayList: ArrayList<KSerializer<Any?>> = ArrayList(kTypes.size)
                for (kType in kTypes) {
                    arrayList.add(serializerFor(context, kType))
                }
                return arrayList
            }
        }

        // Starts the block undispatched and returns its result, or the suspension marker
        @JvmStatic
        @Suppress("EXPOSED_PARAMETER_TYPE")
        fun runWithCoroutine(
                setter: kotlinx.coroutines.internal.ScopeCoroutine<Any?>,
                getter: kotlinx.coroutines.internal.ScopeCoroutine<Any?>,
                block: Function2<Any?, Any?, Any?>
        ): Any? {
            val result: Any? = try {
                block.invoke(getter, setter)
            } catch (e: Throwable) {
                kotlinx.coroutines.CompletedExceptionally(e)
            }

            if (result === COROUTINE_SUSPENDED) {
                return result
            }

            val state = setter.makeCompletingOnce(result)
            // Children still running means the final value arrives later, so the caller is told
            // the call suspended.
            if (state === kotlinx.coroutines.COMPLETING_WAITING_CHILDREN) {
                return COROUTINE_SUSPENDED
            }
            return if (state !is kotlinx.coroutines.CompletedExceptionally) {
                state.unboxState()
            } else throw state.cause
        }

        /**
         * Deep nesting or very large input can exhaust the stack or the heap; both errors are
         * rethrown as JsonEncodingError carrying the reader's description.
         */
        @JvmStatic
        public fun JsonReader.readJsonTree(): JsonElement {
            val token = this.isLenient
            // Strict readers are relaxed to lenient only while reading the tree. The finally
            // block always restores the caller's setting, even on error.
            this.isLenient = true

            try {
                return TypeAdapters.JSON_ELEMENT.read(this)
            } catch (ex: StackOverflowError) {
                throw JsonEncodingError("Failed parsing JSON source: $this to Json", ex)
            } catch (ex: OutOfMemoryError) {
                throw JsonEncodingError("Failed parsing JSON source: $this to Json", ex)
            } finally {
                this.isLenient = token
            }
        }
    }

    /**
     * The instance methods answer with fixed values, and all three observer callbacks ignore their
     * events.
     */
    override fun getAmount(): Int {
        return 1
    }

    override fun getType(): String {
        return ""
    }

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
    }

    override fun onSubscribe(d: Disposable) {
    }
}
