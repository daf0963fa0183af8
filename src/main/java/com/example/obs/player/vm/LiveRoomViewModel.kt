/*
 * Holds the into-room response that the room's observers and isToyDisplay read, along with the
 * first top-up package the user chose.
 */
package com.example.obs.player.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.drake.net.Post
import com.example.obs.player.component.net.MicroServerResponse
import com.example.obs.player.model.IntoRoomRefactor
import com.example.obs.player.model.live.GiftPackageModel
import kotlinx.coroutines.coroutineScope

class LiveRoomViewModel : ViewModel() {
    val intoRoomDataNew = MutableLiveData<MicroServerResponse<IntoRoomRefactor>>()

    /** The first top-up package the user chose to take. */
    val topUpGiftPackage = MutableLiveData<GiftPackageModel>()

    /**
     * Returns the package the server sends, which may be null.
     */
    suspend fun getFirstTopUpGiftPackage(): GiftPackageModel? =
        coroutineScope { Post<GiftPackageModel?>("/plr/gift-package/first-top-up").await() }

    fun updateTopUpGiftPackage(giftPackage: GiftPackageModel) {
        topUpGiftPackage.value = giftPackage
    }

    /**
     * False when there is no response yet, no data, or toyDisplay is false or missing.
     */
    fun isToyDisplay() = intoRoomDataNew.value?.data?.toyDisplay == true
}
