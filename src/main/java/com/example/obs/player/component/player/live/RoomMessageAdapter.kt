/*
 * Holds room messages as text, newest at index 0, and shows each one as a white TextView.
 */
package com.example.obs.player.component.player.live

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A list of the room's messages, the newest first. */
class RoomMessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val messages = mutableListOf<String>()

    fun add(message: String) {
        // Inserting at 0 with notifyItemInserted(0) animates just the new row instead of redrawing
        // the whole list.
        messages.add(0, message)
        notifyItemInserted(0)
    }

    override fun getItemCount() = messages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setTextColor(Color.WHITE) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = messages[position]
    }
}
