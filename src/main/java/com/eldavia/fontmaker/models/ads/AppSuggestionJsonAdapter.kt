/*
 * Converts AppSuggestion objects to and from JSON, renaming keys such as iOSAppName to name,
 * iconURL to icon and adVideoURLs to adsVideos. fromJson reads entries in any order and dispatches
 * on the option index. It constructs the object only after the closing brace. toJson writes all
 * seven keys in one fixed order. The video list goes through a List<AdVideo> adapter taken from
 * the same Moshi instance, so nested entries follow that element adapter's rules.
 */
package com.eldavia.fontmaker.models.ads

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AppSuggestionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppSuggestion>() {
  /**
   * Position in this list is the number each when branch in fromJson matches, so reordering names
   * here requires renumbering the branches there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("iOSAppName", "iconURL", "title",
      "subtitle", "androidPackageName", "URLScheme", "adVideoURLs")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * This adapter has the same String type as stringAdapter but is typed nullable, so a JSON null
   * or an absent key leaves packageName null instead of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "packageName")

  /**
   * The adapter is built from a parameterized type so Moshi resolves the AdVideo element adapter
   * and reads a JSON array of video objects.
   */
  private val listOfAdVideoAdapter: JsonAdapter<List<AdVideo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AdVideo::class.java), emptySet(),
      "adsVideos")

  /**
   * 35 is 21 for the prefix, plus 13 for AppSuggestion, plus 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AppSuggestion").append(')') }

  public override fun fromJson(reader: JsonReader): AppSuggestion {
    var name: String? = null
    var icon: String? = null
    var title: String? = null
    var subtitle: String? = null
    var packageName: String? = null
    var urlScheme: String? = null
    var adsVideos: List<AdVideo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "iOSAppName", reader)
        1 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "iconURL",
            reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
            "subtitle", reader)
        // There is no null check here, so packageName may be null or missing, unlike the six
        // required fields.
        4 -> packageName = nullableStringAdapter.fromJson(reader)
        5 -> urlScheme = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urlScheme",
            "URLScheme", reader)
        // An empty array passes this check; only a JSON null for adVideoURLs throws.
        6 -> adsVideos = listOfAdVideoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adsVideos",
            "adVideoURLs", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so unknown
          // keys do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required field still null throws missingProperty with its Kotlin and JSON names.
    // packageName passes through as it is, so an object without androidPackageName yields
    // packageName = null.
    return AppSuggestion(
        name = name ?: throw Util.missingProperty("name", "iOSAppName", reader),
        icon = icon ?: throw Util.missingProperty("icon", "iconURL", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
        packageName = packageName,
        urlScheme = urlScheme ?: throw Util.missingProperty("urlScheme", "URLScheme", reader),
        adsVideos = adsVideos ?: throw Util.missingProperty("adsVideos", "adVideoURLs", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AppSuggestion?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("iOSAppName")
    stringAdapter.toJson(writer, value_.name)
    writer.name("iconURL")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("androidPackageName")
    // A null packageName goes to the nullable adapter. Whether the key then appears in the output
    // depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.packageName)
    writer.name("URLScheme")
    stringAdapter.toJson(writer, value_.urlScheme)
    writer.name("adVideoURLs")
    listOfAdVideoAdapter.toJson(writer, value_.adsVideos)
    writer.endObject()
  }
}
