/*
 * Picks one random greeting-card or incentive-page message as a string. getGreetingText reads a
 * JSON array of language-keyed objects from the remote config manager, picks one entry at random,
 * and returns the text for the device language. If that fails, it picks an English line from a
 * built-in list. If that also fails, it returns one of two lazily held single-line defaults.
 * toSupportedLanguageCode turns the device language into the key used to look up each entry.
 */
package com.ixvonix.lib

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import java.util.Locale
import kotlin.random.Random
import org.json.JSONArray
import org.json.JSONObject

class GreetingCardViewModel : ViewModel() {
    fun getGreetingText(context: Context, isGreetingCard: Boolean): String {
        var greetingText = ""
        // This list is read only on the failure path, and only when isGreetingCard is true; for
        // incentive text it is replaced with a different list before parsing.
        var remoteDefaultValue =
            "[\n" +
                    "    {\"en\": \"Wishing you a day filled with joy and love!\"},\n" +
                    "    {\"en\": \"Sending sunshine and smiles your way!\"},\n" +
                    "    {\"en\": \"May your day be as bright as this picture!\"},\n" +
                    "    {\"en\": \"Wishing you happiness and beautiful moments!\"},\n" +
                    "    {\"en\": \"May your day be colorful and full of joy!\"},\n" +
                    "    {\"en\": \"May this art bring you as much joy as it brought me!\"},\n" +
                    "    {\"en\": \"Wishing you a world of color and cheer!\"},\n" +
                    "    {\"en\": \"May your day be as wonderful as this painting!\"},\n" +
                    "    {\"en\": \"Sharing this to add a splash of color to your day!\"},\n" +
                    "    {\"en\": \"May your day be filled with beauty and love!\"},\n" +
                    "    {\"en\": \"Wishing you moments as bright as this artwork!\"},\n" +
                    "    {\"en\": \"May your day be painted with happiness!\"},\n" +
                    "    {\"en\": \"May this art bring you peace and happiness!\"},\n" +
                    "    {\"en\": \"Here’s to a day full of joy and laughter!\"},\n" +
                    "    {\"en\": \"Wishing you a canvas of love and light!\"},\n" +
                    "    {\"en\": \"Sharing joy and color with you today!\"},\n" +
                    "    {\"en\": \"May your day be as vibrant as this picture!\"},\n" +
                    "    {\"en\": \"Here’s to a day filled with love and cheer!\"},\n" +
                    "    {\"en\": \"Wishing you a beautiful and joyful day!\"},\n" +
                    "    {\"en\": \"May this art bring you warmth and joy!\"},\n" +
                    "    {\"en\": \"Sharing this to spread some happiness!\"},\n" +
                    "    {\"en\": \"Wishing you a day as lovely as this artwork!\"},\n" +
                    "    {\"en\": \"May your day be filled with color and joy!\"},\n" +
                    "    {\"en\": \"Wishing you a world of beauty and love!\"},\n" +
                    "    {\"en\": \"Sharing this to bring some color to your day!\"},\n" +
                    "    {\"en\": \"May your day be as beautiful as this painting!\"},\n" +
                    "    {\"en\": \"Sharing this to add a little joy to your day!\"},\n" +
                    "    {\"en\": \"May this art bring a little sunshine to your day!\"},\n" +
                    "    {\"en\": \"Wishing you a day filled with peace and happiness!\"}\n" +
                    "]"
        // The two branches differ only in the config key; each falls back to the manager's own
        // default for that key.
        val remoteText =
            if (isGreetingCard) {
                FirebaseRemoteConfigManager.getInstance(context).run {
                    getStringValue("silver_GreetingCards_text", defaults.get("silver_GreetingCards_text") as String)
                }
            } else {
                FirebaseRemoteConfigManager.getInstance(context).run {
                    getStringValue("silver_IncentivePage_text", defaults.get("silver_IncentivePage_text") as String)
                }
            }
        // Any failure in this block goes to the built-in lists: malformed JSON, an empty array, a
        // non-object entry, or a missing "en" key.
        try {
            val textJsonArray: JSONArray = JSONArray(remoteText)
            // The upper bound is exclusive, so an array of 30 gives an index from 0 to 29; an
            // empty array makes nextInt throw, which goes to the catch.
            val nextInt = Random.nextInt(0, textJsonArray.length())
            // The element is turned back into text and parsed again, so an element that is not a
            // JSON object throws here.
            val textObj: JSONObject =
                org.json.JSONObject(textJsonArray.get(nextInt).toString())
            // If the entry has no key for the device language, the lazy default is returned
            // instead of the entry's English text. For example, with a French device and {"en":
            // "Hi"}, the result is the default sentence, not "Hi".
            greetingText =
                (textObj.optString(
                    toSupportedLanguageCode(Locale.getDefault().language),
                    if (isGreetingCard) greetingDefaultText.value else incentiveDefaultText.value
                ))
            // This English fallback is used only when the language key exists but holds an empty
            // string.
            if (greetingText.length == 0) {
                greetingText = (textObj.getString("en"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            try {
                if (isGreetingCard) {
                    FirebaseRemoteConfigManager.getInstance()
                } else {
                    FirebaseRemoteConfigManager.getInstance()
                    // Incentive text uses this list instead of the greeting list set above.
                    remoteDefaultValue =
                        "[\n" +
                                "{\"en\": \"Your art brings joy to the world!\"},\n" +
                                "{\"en\": \"Every stroke tells a beautiful story\"},\n" +
                                "{\"en\": \"Fantastic work! You're an amazing artist.\"},\n" +
                                "{\"en\": \"You have a wonderful gift for color\"},\n" +
                                "{\"en\": \"Keep shining with your vibrant colors!\"},\n" +
                                "{\"en\": \"Your colors are a feast for the eyes\"},\n" +
                                "{\"en\": \"You're a beacon of creativity and joy\"},\n" +
                                "{\"en\": \"You've created something truly special.\"},\n" +
                                "{\"en\": \"Your work brings happiness to many.\"},\n" +
                                "{\"en\": \"You bring so much beauty to the world.\"},\n" +
                                "{\"en\": \"You paint with the colors of your heart.\"},\n" +
                                "{\"en\": \"Your imagination is a beautiful thing.\"},\n" +
                                "{\"en\": \"Each stroke is a burst of joy.\"},\n" +
                                "{\"en\": \"Your artwork is simply breathtaking.\"},\n" +
                                "{\"en\": \"You've brought this picture to life.\"},\n" +
                                "{\"en\": \"You add beauty to the world with your art.\"},\n" +
                                "{\"en\": \"You make colors dance on the page.\"},\n" +
                                "{\"en\": \"You have a wonderful eye for color.\"},\n" +
                                "{\"en\": \"Your creativity lights up our lives.\"},\n" +
                                "{\"en\": \"Every picture you create is a gem.\"},\n" +
                                "{\"en\": \"You've created something magical.\"},\n" +
                                "{\"en\": \"You have a gift for making beauty.\"},\n" +
                                "{\"en\": \"Your artistry makes the world a better place.\"},\n" +
                                "{\"en\": \"Your work radiates joy and beauty.\"},\n" +
                                "{\"en\": \"You bring dreams to life with color.\"},\n" +
                                "{\"en\": \"Your art is a true inspiration.\"},\n" +
                                "{\"en\": \"Brighten your day with a splash of color.\"},\n" +
                                "{\"en\": \"Painting memories with every stroke.\"},\n" +
                                "{\"en\": \"Rediscover the joy of simple pleasures.\"},\n" +
                                "{\"en\": \"Bright days ahead, one color at a time.\"}\n" +
                                "]"
                }
                // The built-in lists use only the "en" key, so this path ignores the device
                // language.
                val textJsonArray: JSONArray =
                    org.json.JSONArray(remoteDefaultValue)
                val nextInt = Random.nextInt(0, textJsonArray.length())
                val textObj: JSONObject = org.json.JSONObject(textJsonArray.get(nextInt).toString())
                greetingText = (textObj.getString("en"))
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
                // Last resort: the lazy default needs no parsing, so this assignment cannot fail.
                greetingText = ((if (isGreetingCard) greetingDefaultText.value else incentiveDefaultText.value))
            }
        }
        return greetingText
    }

    /**
     * Maps a language code to the key used in the text JSON; any unmatched code, including an
     * empty one, gives "en".
     */
    fun toSupportedLanguageCode(value: String): String {
        return when {
            value.equals("ar", ignoreCase = true) -> "ar"
            value.equals("de", ignoreCase = true) -> "de"
            value.equals("es", ignoreCase = true) -> "es"
            value.equals("fr", ignoreCase = true) -> "fr"
            value.equals("hi", ignoreCase = true) -> "hi"
            value.equals("it", ignoreCase = true) -> "it"
            value.equals("pt", ignoreCase = true) -> "pt"
            value.equals("ru", ignoreCase = true) -> "ru"
            value.equals("th", ignoreCase = true) -> "th"
            // Locale("zh", "cn").language is "zh", so a lowercase "zh" returns "cn" here. Only
            // other-case spellings such as "ZH" reach the next branch.
            value == Locale("zh", "cn").language -> "cn"
            value.equals("zh", ignoreCase = true) -> "zh"
            value.equals("vi", ignoreCase = true) -> "vi"
            value.equals("id", ignoreCase = true) -> "id"
            value.equals("ja", ignoreCase = true) -> "ja"
            value.equals("ko", ignoreCase = true) -> "ko"
            else -> "en"
        }
    }

    /**
     * This is held as a Lazy object rather than delegated with by, so callers read it through
     * .value.
     */
    val incentiveDefaultText = lazy {
        "Your art brings joy to the world!"
    }
    val greetingDefaultText = lazy {
        "Wishing you a day filled with joy and love!"
    }
}
