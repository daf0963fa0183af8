package com.example.obs.player.component.net

import kotlinx.serialization.Serializable

/** The platform's answer to every request; code 200 is a success. */
@Serializable
data class MicroServerResponse<T>(val code: Int = 0, val msg: String = "", val data: T? = null) {
    val isSuccess get() = code == 200
}
