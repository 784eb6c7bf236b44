/*
 * Keeps one private SharedPreferences store behind a lazily created shared instance, with typed
 * setters and getters keyed by the string constants below. Each set overload writes one value
 * through the androidx edit extension, which applies changes asynchronously by default. Objects
 * and lists are stored as Gson JSON strings, and dates as epoch milliseconds. Readers return the
 * stored value or the given default, and the JSON readers decode with a TypeToken the caller
 * supplies.
 */
package com.eldavia.fontmaker.managers

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.util.Date

class SharedPrefsManager private constructor(context: Context) {

    val prefs: SharedPreferences = context.getSharedPreferences("com.eldavia.fontmaker", Context.MODE_PRIVATE)

    companion object {

        const val isFirstSendOnKeyboard = "isFirstSendOnKeyboard"
        const val number = "drawn_letters_number"
        const val special = "drawn_letters_special"
        const val uppercase = "drawn_letters_uppercase"
        const val lowercase = "drawn_letters_lowercase"
        const val promoCodesKey = "promoCodes"

        const val showReview = "showReview"

        const val removeInterstitialAds = "removeInterstitialAds"

        const val rewardedUsingKeyboardCurrentCount = "rewardedUsingKeyboardCurrentCount"
        const val rewardedAdFreeTextGenerationCount = "rewardedAdFreeTextGenerationCount"
        const val rewardedAdLetterCount = "rewardedAdLetterCount"

        const val autoSendEnabled = "auto_send_enabled"
        const val blastThreshold = "blast_threshold"
        const val keyboardItemsKey = "keyboard_items"
        const val ttfFontFile = "ttf_font_file"
        const val hasSeenMandatoryUseKeyboard = "has_seen_mandatory_use_keyboard"

        var instance: SharedPrefsManager? = null

        // The instance is built on the first call only. Later calls return that same object and
        // ignore their context argument.
        fun getInstance(context: Context): SharedPrefsManager {

            if (instance == null) {

                instance = SharedPrefsManager(context)
            }

            return instance!!
        }
    }

    fun set(value: Boolean, key: String) = prefs.edit { putBoolean(key, value) }
    fun set(value: Int, key: String) = prefs.edit { putInt(key, value) }
    fun set(string: String, key: String) = prefs.edit { putString(key, string) }
    fun set(date: Date, key: String) = prefs.edit { putLong(key, date.time) }
    fun set(stringSet: Set<String>, key: String) = prefs.edit { putStringSet(key, stringSet) }
    /**
     * Stores the object as a Gson JSON string under the key, so it must be read back with
     * serializable() and a matching TypeToken.
     */
    fun set(serializable: Serializable, key: String) = prefs.edit { putString(key, Gson().toJson(serializable)) }
    /**
     * Writes the list as a JSON array string, which serializableList() later decodes with a List
     * TypeToken.
     */
    fun <T> set(serializableList: List<T>, key: String) = prefs.edit { putString(key, GsonBuilder().create().toJsonTree(serializableList).asJsonArray.toString()) }

    fun bool(key: String, defaultValue: Boolean = false): Boolean = prefs.getBoolean(key, defaultValue)
    /**
     * Rebuilds the Date from the stored milliseconds. A missing key gives the default 0, which is
     * Date(0).
     */
    fun date(key: String, defaultValue: Long = 0): Date = Date(prefs.getLong(key, defaultValue))
    fun int(key: String, defaultValue: Int = 0): Int = prefs.getInt(key, defaultValue)
    fun string(key: String, defaultValue: String? = null): String? = prefs.getString(key, defaultValue)
    fun stringSet(key: String, default: Set<String> = setOf()): Set<String>? = prefs.getStringSet(key, default)

    /**
     * A missing key hands Gson an empty string, and Gson returns null for empty input instead of
     * throwing.
     */
    fun <T> serializable(key: String, typeToken: TypeToken<T>): T? = Gson().fromJson(string(key) ?: "", typeToken.type)
    /**
     * Unlike serializable(), a missing key returns null without calling Gson at all.
     */
    fun <T> serializableList(key: String, typeToken: TypeToken<List<T>>): List<T>? {
        return string(key)?.let { Gson().fromJson(it, typeToken.type) }
    }
}
