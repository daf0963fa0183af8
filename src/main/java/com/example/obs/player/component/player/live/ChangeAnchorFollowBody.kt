/*
 * Plays the follow animation, then hides the follow button if the anchor is followed, and copies
 * the dialog's fan count and the follow flag into the room data before refreshing the anchor
 * dialog.
 */
package com.example.obs.player.component.player.live

import android.view.View
import com.example.obs.player.R
import com.example.obs.player.model.IntoRoomRefactor
import com.example.obs.player.utils.playAnimationAwait

suspend fun LiveManager.changeAnchorFollowBody(intoRoom: IntoRoomRefactor) {
    // Awaited, so the visibility and image change only after the animation ends.
    binding.btnFollow.playAnimationAwait("ic_room_follow.svga")
    binding.btnFollow.apply {
        visibility = if (intoRoom.focusOn) View.GONE else View.VISIBLE
        setImageResource(R.drawable.ic_live_room_follow)
    }
    mViewModel.intoRoomDataNew.value?.data?.apply {
        fansNum = anchorInfoDialog?.userInfoBean?.fansNum
    }

    mViewModel.intoRoomDataNew.value?.data?.focusOn = intoRoom.focusOn

        anchorInfoDialog?.changeState(intoRoom.focusOn)
}
