/*
 * Loads emojis.json from assets in init and parses it with Gson into EmojisAndCategory entries.
 * Each entry becomes a titled group whose codes are converted to HTML entity strings, stored in
 * emojiCategories. Until init succeeds, and after any failure, emojiCategories is empty.
 */
package com.eldavia.fontmaker.managers

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.InputStream

object EmojiManager {

    var emojiCategories: List<EmojiCategoryItem> = emptyList()

    /**
     * Each dash-separated hex part becomes a decimal HTML entity, e.g. "1F600" gives "&#128512;"
     * and "1F1FA-1F1F8" gives "&#127482;&#127480;". A non-hex part throws NumberFormatException.
     */
    fun toEmojiString(emojiCode: String): String {
        return if (emojiCode.contains("-")) {
            emojiCode.split("-").joinToString(separator = "") { "&#${it.toInt(16)};" }
        } else {
            "&#${emojiCode.toInt(16)};"
        }
    }

    fun init(context: Context) {
        try {
            val inputStream: InputStream = context.assets.open("emojis.json")
            // The buffer is sized from available() and filled by a single read call.
            val size: Int = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()

            val json = String(buffer, Charsets.UTF_8)

            val listType = object : TypeToken<List<EmojisAndCategory>>() {}.type
            val emojisAndCategories = Gson().fromJson<List<EmojisAndCategory>>(json, listType)

            emojiCategories = emojisAndCategories.map { emojiCategory ->
                EmojiCategoryItem(
                        category = emojiCategory.category[0].title,
                        emojis = emojiCategory.emojis.map {
                            EmojiItem(toEmojiString(it.code))
                        }
                )
            }
        } catch (e: Exception) {
            Log.e("EmojiManager", e.message.toString())
            emojiCategories = emptyList()
        }
    }
}
