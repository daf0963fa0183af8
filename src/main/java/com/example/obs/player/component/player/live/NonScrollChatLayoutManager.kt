/*
 * Vertical LinearLayoutManager with reverse layout, so items fill from the bottom, whose
 * canScrollVertically always returns false.
 */
package com.example.obs.player.component.player.live

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollChatLayoutManager(activity: FragmentActivity) :
    LinearLayoutManager(activity, VERTICAL, true) {
    override fun canScrollVertically() = false

}
