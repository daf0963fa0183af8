package com.example.obs.player.ui.dialog.live

import android.app.Dialog
import android.content.Context
import com.example.obs.player.model.UserInfoBean

/** An anchor's fans and whether the user follows them. */
class AnchorInfoDialog(context: Context, val userInfoBean: UserInfoBean?) : Dialog(context) {
    fun changeState(focusOn: Boolean) {
        userInfoBean?.focusOn = focusOn
    }
}
