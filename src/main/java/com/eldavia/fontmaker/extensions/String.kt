/*
 * Builds a Play Store market intent from a package id and converts strings to and from Base64.
 */
package com.eldavia.fontmaker.extensions

import android.content.Intent
import android.net.Uri

import java.util.Base64

fun String.buildPlayStoreIntent() = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$this"))

fun String.base64Encode(): String = Base64.getEncoder().encodeToString(toByteArray(Charsets.UTF_8))

/**
 * Decoding builds the string with the default charset, while encoding uses UTF-8.
 */
fun String.base64Decode(): String = String(Base64.getDecoder().decode(this))

fun String.base64DecodeBytes(): ByteArray = Base64.getDecoder().decode(this)
