// Stand-in for the SVGA animation player, a renderer that can't be had here: it reads the
// animation from the assets and, with nothing to draw, reports it finished.
package com.opensource.svgaplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

interface SVGACallback {
    fun onFinished()
}

open class SVGAImageView(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    var callback: SVGACallback? = null

    fun startAnimation(assetName: String) {
        context.assets.open(assetName).use { it.readBytes() }
        post { callback?.onFinished() }
    }
}
