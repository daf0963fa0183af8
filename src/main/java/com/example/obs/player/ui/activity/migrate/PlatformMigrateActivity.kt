/*
 * Lists the names of the platforms an account can move to. launch puts the platform list into the
 * intent as a JSON string, and onCreate decodes that string back into a list.
 */
package com.example.obs.player.ui.activity.migrate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import com.example.obs.player.component.data.MigratePlatform
import kotlinx.serialization.json.Json

class PlatformMigrateActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starting this screen any way other than launch leaves the extra missing, so the !!
        // throws.
        val platforms = Json.decodeFromString<List<MigratePlatform>>(intent.getStringExtra(PLATFORMS)!!)
        setContentView(ListView(this).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, platforms.map { it.platformName })
        })
    }

    companion object {
        private const val PLATFORMS = "platforms"

        fun launch(context: Context, list: List<MigratePlatform>) {
            // The list is sent as JSON text so that it fits in a String extra.
            context.startActivity(Intent(context, PlatformMigrateActivity::class.java).putExtra(PLATFORMS, Json.encodeToString(list)))
        }
    }
}
