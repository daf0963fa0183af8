/*
 * Asks the server for the account's platform migration data and opens PlatformMigrateActivity with
 * the returned list when it holds any entries.
 */
package com.example.obs.player.ui.activity.main

import com.drake.net.internal.NetDeferred
import com.example.obs.player.component.data.MigratePlatform
import com.example.obs.player.ui.activity.migrate.PlatformMigrateActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

class MigrateAccountCheck(private val activity: MainActivity) {
    suspend fun run(scope: CoroutineScope) {
        // The fresh SupervisorJob becomes the request's parent instead of the scope's job, so a
        // failed request does not cancel the caller's scope.
        val deferred: NetDeferred<List<MigratePlatform>> = NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
            MigratePlatformPostRequest("/plr/migrate-data/check", null, null).invoke(this)
        })
        val response: List<MigratePlatform>? = deferred.await()
        // A null or empty result opens nothing.
        response?.let { list ->
            if (list.isNotEmpty()) {
                PlatformMigrateActivity.launch(activity, list)
            }
        }
    }
}
