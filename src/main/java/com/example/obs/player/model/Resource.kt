package com.example.obs.player.model

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.drake.tooltip.toast

/** The text of [key] in the language pack, or the key itself. */
fun resource(key: String): String = LanguageConstants.INSTANCE.language(key)

fun showToast(text: String?) = toast(text)

fun toastResource(key: String) = showToast(resource(key))

@JvmName("toastResourceOfKey")
fun String.toastResource() = toastResource(this)

fun Activity.jumpToBrowser(url: String?) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
