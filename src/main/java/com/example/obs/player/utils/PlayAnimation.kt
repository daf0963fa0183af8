package com.example.obs.player.utils

import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Plays the SVGA animation [assetName] once and returns when it has finished. */
suspend fun SVGAImageView.playAnimationAwait(assetName: String) = suspendCancellableCoroutine { continuation ->
    callback = object : SVGACallback {
        override fun onFinished() {
            callback = null
            continuation.resume(Unit)
        }
    }
    startAnimation(assetName)
}
