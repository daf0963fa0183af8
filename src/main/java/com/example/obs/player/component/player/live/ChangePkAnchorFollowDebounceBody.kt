/*
 * Toggles following the PK opponent anchor, awaiting the subscribe or unsubscribe call before
 * flipping the local flag, the follow icon and the dialog's fan count. Only a new follow is also
 * published through MQTT. The flag and fan count are then mirrored between the dialog and
 * pkUserInfoBean.
 */
package com.example.obs.player.component.player.live

import com.eclipse.paho.mqtt.MqttHelper
import com.example.obs.player.component.data.subscribeAnchorAsync
import com.example.obs.player.component.data.unsubscribeAnchorAsync
import com.example.obs.player.constant.UserConfig
import kotlinx.coroutines.CoroutineScope

suspend fun LiveManager.changePkAnchorFollowDebounceBody(scope: CoroutineScope) {
    if (!pkUserInfoBean.focusOn) {
        // If await throws, the flag, icon and count are left unchanged.
        subscribeAnchorAsync(scope, otherAnchorId.toLong()).await()
        pkUserInfoBean.focusOn = true
        // The icon shows only while not following, so it is hidden here.
        binding.ivOtherAnchorFlow.setVisible(!pkUserInfoBean.focusOn)
        anchorInfoDialog?.
        userInfoBean?.fansNum =
            anchorInfoDialog?.userInfoBean?.fansNum.orEmpty().incFans()
        MqttHelper.roomFollow(
                UserConfig.merchantId,
                otherAnchorId,
                UserConfig.memberId)
    } else {
        unsubscribeAnchorAsync(scope, otherAnchorId.toLong()).await()
        pkUserInfoBean.focusOn = false
        binding.ivOtherAnchorFlow.setVisible(!pkUserInfoBean.focusOn)

        anchorInfoDialog
                ?.userInfoBean
                ?.fansNum = anchorInfoDialog?.userInfoBean?.fansNum.orEmpty().decFans()
    }
        anchorInfoDialog?.userInfoBean?.focusOn =
        pkUserInfoBean.focusOn
    // Becomes "0" when the dialog or its user info is null, replacing any earlier count.
    pkUserInfoBean.fansNum =
                anchorInfoDialog?.userInfoBean?.fansNum ?: "0"
        anchorInfoDialog?.changeState(pkUserInfoBean.focusOn)
}
