/*
 * Binding for the live room layout: the video view, follow controls, message and activity lists,
 * game countdown and control buttons, each looked up by id once when the binding is built.
 * LiveProxy inflates it a single time, and LiveManager wires its buttons and lists.
 */
package com.example.obs.player.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.obs.player.R
import com.example.obs.player.ui.widget.GameCountView
import com.opensource.svgaplayer.SVGAImageView

class LayoutLiveRoomBinding(component: DataBindingComponent?, root: View) : PlainDataBinding(component, root) {
    val videoView: View = root.findViewById(R.id.videoView)
    val btnFollow: SVGAImageView = root.findViewById(R.id.btnFollow)
    val ivOtherAnchorFlow: ImageView = root.findViewById(R.id.ivOtherAnchorFlow)
    val tvBackRoom: TextView = root.findViewById(R.id.tvBackRoom)
    val countView: GameCountView = root.findViewById(R.id.countView)
    val rvBroadcast: RecyclerView = root.findViewById(R.id.rvBroadcast)
    val rvGift: RecyclerView = root.findViewById(R.id.rvGift)
    val rvChat: RecyclerView = root.findViewById(R.id.rvChat)
    val rvActivity: RecyclerView = root.findViewById(R.id.rvActivity)
    /**
     * LiveManager hides this bar while a dialog is shown.
     */
    val layoutControls: LinearLayout = root.findViewById(R.id.layoutControls)
    val btnGift: Button = root.findViewById(R.id.btnGift)
    val btnToy: Button = root.findViewById(R.id.btnToy)
    val btnFirstTopUp: Button = root.findViewById(R.id.btnFirstTopUp)

    companion object {
        // Inflated with no parent; LiveProxy adds the root to a page later.
        fun inflate(inflater: LayoutInflater): LayoutLiveRoomBinding = DataBindingUtil.inflate(inflater, R.layout.layout_live_room, null, false)
    }
}
