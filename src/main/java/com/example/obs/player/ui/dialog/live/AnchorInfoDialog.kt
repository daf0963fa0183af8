package com.example.obs.player.ui.dialog.live

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.example.obs.player.model.UserInfoBean
import com.example.obs.player.utils.languageString

/** An anchor's fans and whether the user follows them. */
class AnchorInfoDialog(context: Context, val userInfoBean: UserInfoBean?) : Dialog(context) {
    private val state = TextView(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(state)
        changeState(userInfoBean?.focusOn == true)
    }

    fun changeState(focusOn: Boolean) {
        userInfoBean?.focusOn = focusOn
        state.text = "${languageString(if (focusOn) "live.followed" else "live.follow")} ${userInfoBean?.fansNum.orEmpty()}"
    }
}
