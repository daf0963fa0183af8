package com.example.obs.player.vm

import androidx.lifecycle.MutableLiveData

object LiveActivityProvider {
    val activitySummer = MutableLiveData<ActivitySummer>()

    /** Offers the room's activity buttons, its red packets among them. */
    fun handlerRedPacket(actHoverButton: List<ActivityEntity.HoverButton>) {
        activitySummer.value = ActivitySummer(actHoverButton)
    }
}
