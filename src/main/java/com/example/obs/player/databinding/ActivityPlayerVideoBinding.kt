/*
 * Binding for the player activity layout that exposes its paging view, looked up by id once.
 */
package com.example.obs.player.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.example.obs.player.R
import com.example.obs.player.ui.widget.EnableScrollViewPager

class ActivityPlayerVideoBinding(component: DataBindingComponent?, root: View) : PlainDataBinding(component, root) {
    val viewPager: EnableScrollViewPager = root.findViewById(R.id.viewPager)

    companion object {
        // Inflated with no parent, so the caller must attach the root itself.
        fun inflate(inflater: LayoutInflater): ActivityPlayerVideoBinding =
            DataBindingUtil.inflate(inflater, R.layout.activity_player_video, null, false)
    }
}
