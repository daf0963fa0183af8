/*
 * Inflates the room layout once, builds its LiveManager on it, and moves that single view tree
 * into whichever page is shown. A view can have only one parent, so attach removes the tree from
 * its old parent first. roomBinding stays null until the first attach.
 */
package com.example.obs.player.component.player.live

import android.view.ViewGroup
import com.example.obs.player.databinding.LayoutLiveRoomBinding
import com.example.obs.player.ui.activity.live.PlayerVideoSlideActivity

/** The room's views and their manager; the views move into the page in view. */
class LiveProxy(activity: PlayerVideoSlideActivity) {
    private val binding = LayoutLiveRoomBinding.inflate(activity.layoutInflater)
    val liveManager = LiveManager(activity, binding)

    var roomBinding: LayoutLiveRoomBinding? = null
        private set

    fun attach(page: ViewGroup) {
        // Attaching to the current page again does nothing.
        if (binding.root.parent === page) return
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        page.addView(binding.root)
        roomBinding = binding
    }
}
