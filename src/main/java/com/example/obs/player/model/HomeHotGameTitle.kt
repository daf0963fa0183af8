/*
 * Works out the heading text, "more" label and icon for a home game section from its title type,
 * and binds that icon into an ImageView through data binding. The three properties are recomputed
 * on each read. HomeGameTitleType is chosen by its integer code, FlexGameTitleType takes its menu
 * model's name and image URL, and any other type falls back to defaults.
 */
package com.example.obs.player.model

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.example.obs.player.R
import com.example.obs.player.utils.languageString
import kotlin.jvm.JvmStatic

data class HomeHotGameTitle(
    val type: GameTitleType
) {
    /**
     * Code 0 gives the featured heading and 2 the global one. Code 1 and any other code give
     * "common.living.now"; code 5, for example, yields that text.
     */
    val title: String
        get() = when (type) {
            is HomeGameTitleType -> when (type.type) {
                0 -> languageString("home.game.featured")
                1 -> languageString("common.living.now")
                2 -> languageString("common.global.living")
                else -> languageString("common.living.now")
            }

            is FlexGameTitleType -> type.gameMenuModel.name
            else -> languageString("common.living.now")
        }

    /**
     * Every branch resolves to the same "common.more" text.
     */
    val more: String
        get() = when (type) {
            is HomeGameTitleType -> when (type.type) {
                0-> languageString("common.more")
                1-> languageString("common.more")
                else -> languageString("common.more")
            }

            is FlexGameTitleType -> languageString("common.more")
            else -> languageString("common.more")
        }

    val icon: HomeHotGameIcon
        get() = when (type) {
            is HomeGameTitleType -> when (type.type) {
                // Code 2 maps to None, so that section has a title but no icon.
                0 -> HomeHotGameIcon.Game
                1 -> HomeHotGameIcon.Live
                else -> HomeHotGameIcon.None
            }

            is FlexGameTitleType -> HomeHotGameIcon.BoardGame(type.gameMenuModel.imgUrl)
            else -> HomeHotGameIcon.None
        }

    /**
     * The icon is typed Any so Glide can load either a drawable resource id or an image URL
     * string.
     */
    sealed class HomeHotGameIcon(
        val hasIcon: Boolean,
        val icon: Any
    ) {
        object Game : HomeHotGameIcon(true, R.drawable.icon_home_popular_game)
        object Live : HomeHotGameIcon(true, R.drawable.icon_home_popular_live)
        object None : HomeHotGameIcon(false, "")
        class BoardGame(icon: String) : HomeHotGameIcon(true, icon)
    }

    companion object {
        @BindingAdapter("homeGameIcon")
        @JvmStatic
        fun bindHomeGameIcon(view: ImageView, icon: HomeHotGameIcon) {
            // Visibility is set before loading, and the Glide load still runs when the view is
            // hidden.
            view.visibility = if (icon.hasIcon) View.VISIBLE else View.GONE
            Glide.with(view)
                .load(icon.icon)
                .into(view)
        }
    }
}
