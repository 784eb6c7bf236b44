/*
 * Converts AdVideo objects to and from JSON objects whose keys videoID and videoURL map to uid and
 * url. fromJson reads the object's entries in any order, matching each name to an option index and
 * reading the value through the string adapter. It builds AdVideo only after the closing brace.
 * toJson writes both keys in a fixed order.
 */
package com.eldavia.fontmaker.models.ads

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AdVideoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdVideo>() {
  /**
   * Position in this list is the number each when branch in fromJson matches: 0 is videoID and 1
   * is videoURL. selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("videoID", "videoURL")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uid")

  /**
   * Capacity 29 is the exact length of GeneratedJsonAdapter(AdVideo): 21 for the prefix, 7 for the
   * name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("AdVideo").append(')') }

  public override fun fromJson(reader: JsonReader): AdVideo {
    // Locals stay null until their key is seen, and a repeated key overwrites the earlier value,
    // so the last one wins.
    var uid: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with both names and the reader path instead of counting
        // as absent.
        0 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "videoID",
            reader)
        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "videoURL",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen throws here, so {"videoID":"a"} fails on url.
    return AdVideo(
        uid = uid ?: throw Util.missingProperty("uid", "videoID", reader),
        url = url ?: throw Util.missingProperty("url", "videoURL", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AdVideo?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("videoID")
    stringAdapter.toJson(writer, value_.uid)
    writer.name("videoURL")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
