/*
 * Ad video entry read by a Moshi-generated adapter: id and address.
 */
package com.eldavia.fontmaker.models.ads

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdVideo(val uid: String, val url: String)
