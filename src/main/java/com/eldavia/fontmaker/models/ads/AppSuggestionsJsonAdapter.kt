/*
 * Converts the top-level AppSuggestions wrapper to and from a JSON object whose key apps holds an
 * array of app suggestions. Each element is parsed by the AppSuggestion adapter that Moshi
 * supplies for the list type, so a failure in any entry fails the whole read. Other keys are
 * skipped, and a missing or null apps key throws.
 */
package com.eldavia.fontmaker.models.ads

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AppSuggestionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppSuggestions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("apps")

  /**
   * Resolving List<AppSuggestion> through Moshi applies the AppSuggestion adapter to every element
   * of the array.
   */
  private val listOfAppSuggestionAdapter: JsonAdapter<List<AppSuggestion>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AppSuggestion::class.java),
      emptySet(), "apps")

  /**
   * 36 is 21 for the prefix, plus 14 for AppSuggestions, plus 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AppSuggestions").append(')') }

  public override fun fromJson(reader: JsonReader): AppSuggestions {
    // If apps appears twice, the second array replaces the first.
    var apps: List<AppSuggestion>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> apps = listOfAppSuggestionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apps",
            "apps", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An input of {} throws missingProperty here, while {"apps":[]} yields an empty list.
    return AppSuggestions(
        apps = apps ?: throw Util.missingProperty("apps", "apps", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AppSuggestions?): Unit {
    if (value_ == null) {
      // A null value is rejected here; callers that must write null wrap this adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("apps")
    listOfAppSuggestionAdapter.toJson(writer, value_.apps)
    writer.endObject()
  }
}
