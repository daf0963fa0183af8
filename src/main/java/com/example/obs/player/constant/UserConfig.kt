package com.example.obs.player.constant

/** The signed-in user, as a login sets it. */
object UserConfig {
    data class PriceMethod(val code: String)

    var merchantId = ""
    var memberId = ""
    var selectedPriceMethod = PriceMethod("")

    fun isLogin() = memberId.isNotEmpty()

    fun getPriceMethod() = selectedPriceMethod
}
