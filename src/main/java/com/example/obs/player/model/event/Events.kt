package com.example.obs.player.model.event

/** Asks the room to offer a way back to the anchor it came from. */
data class ChangeLiveRoomEvent(val previousAnchorId: Long)

/** Sent by the room's dialogs when they show and when they are dismissed. */
data class DialogShowOrDismissEvent(val show: Boolean)
