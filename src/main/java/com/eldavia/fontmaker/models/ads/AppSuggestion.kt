/*
 * Moshi model of one suggested app with its videos; only packageName may be absent or null in the
 * JSON.
 */
package com.eldavia.fontmaker.models.ads

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppSuggestion(
    val name: String,
    val icon: String,
    val title: String,
    val subtitle: String,
    val packageName: String?,
    val urlScheme: String,
    val adsVideos: List<AdVideo>
)
