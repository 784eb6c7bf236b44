/*
 * Moshi root object wrapping the list of suggested apps under apps.
 */
package com.eldavia.fontmaker.models.ads

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppSuggestions(val apps: List<AppSuggestion>)
