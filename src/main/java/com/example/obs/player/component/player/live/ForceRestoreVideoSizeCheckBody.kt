/*
 * Waits 300 ms, then posts a reset to the view's queue that cancels animations, restores
 * translation to 0 and scale to 1, and redraws.
 */
package com.example.obs.player.component.player.live

import android.view.View
import kotlinx.coroutines.delay

suspend fun forceRestoreVideoSizeCheckBody(videoView: View) {
        delay(300)
        videoView.post {
                // 取消动画
                videoView.animate().cancel()
                videoView.clearAnimation()

                // 重置视图属性
                videoView.translationX = 0f
                videoView.translationY = 0f
                videoView.scaleX = 1f
                videoView.scaleY = 1f

                // 强制重绘
                videoView.invalidate()
        }
}
