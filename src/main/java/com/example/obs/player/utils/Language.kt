package com.example.obs.player.utils

import android.content.Context
import android.widget.TextView
import kotlinx.serialization.json.Json

private var languagePack: Map<String, String> = emptyMap()

/** Reads the language pack that ships in the assets. */
fun loadLanguagePack(context: Context) {
    languagePack = Json.decodeFromString(context.assets.open("language.json").bufferedReader().use { it.readText() })
}

/** The text of [key] in the language pack, or "" when it has none. */
fun languageString(key: String?): String = languagePack[key].orEmpty()

fun TextView.languageString(key: String?) {
    text = languagePack[key].orEmpty()
}
