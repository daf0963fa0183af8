/*
 * Checks small model types of the player app under Robolectric. It covers how a hot-game title
 * takes its text and icon from its type, how a language lookup falls back to the key, and that the
 * migrate config decodes from JSON with kotlinx.serialization. Values are built directly, and only
 * the icon binding needs a real view, made from the Robolectric application.
 */
package com.example.obs.player.model

import android.view.View
import android.widget.ImageView
import com.example.obs.player.AppTest
import kotlinx.serialization.json.Json
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class ModelTest : AppTest() {
    @Test
    fun hotGameTitleFollowsItsType() {
        val featured = HomeHotGameTitle(HomeGameTitleType(0))
        assertEquals("Featured games", featured.title)
        assertEquals(HomeHotGameTitle.HomeHotGameIcon.Game, featured.icon)
        assertEquals("Live now", HomeHotGameTitle(HomeGameTitleType(7)).title)
        val flex = HomeHotGameTitle(FlexGameTitleType(GameMenuModel("Poker", "http://h/i.png")))
        assertEquals("Poker", flex.title)
        assertEquals("http://h/i.png", flex.icon.icon)
        val view = ImageView(RuntimeEnvironment.getApplication())
        // Binding the icon of a type-2 title must hide the view, whereas a type-0 title carries
        // the Game icon.
        HomeHotGameTitle.bindHomeGameIcon(view, HomeHotGameTitle(HomeGameTitleType(2)).icon)
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun languageFallsBackToTheKey() {
        with(LanguageConstants) {
            assertEquals("Hint", "common.hint".language())
            // A key with no text comes back unchanged, and a null receiver gives an empty string
            // rather than throwing.
            assertEquals("no.such.key", "no.such.key".language())
            assertEquals("", null.language())
        }
    }

    @Test
    fun migrateConfigDecodesFromJson() {
        // The JSON null for targetMerchantId decodes to null, and the decoded value must compare
        // equal to one built by hand, so the comparison is by value.
        val config = Json.decodeFromString<MigrateConfigModel>("""{"status":true,"targetDomain":"d","targetMerchantId":null}""")
        assertEquals(MigrateConfigModel(true, "d", null), config)
    }
}
