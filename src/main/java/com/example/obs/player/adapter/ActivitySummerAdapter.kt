/*
 * Shows the room's hover buttons as padded text rows and reports taps as an ActivityEntity.
 */
package com.example.obs.player.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.obs.player.vm.ActivityEntity
import com.example.obs.player.vm.ActivitySummer

/** The room's activity buttons; a tap tells the listener the button and its room. */
class ActivitySummerAdapter(
    private val context: Context,
    private val currentAnchorId: () -> Long,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var buttons: List<ActivityEntity.HoverButton> = emptyList()
    private var listener: ((ActivityEntity) -> Unit)? = null

    fun setActivityListener(listener: (ActivityEntity) -> Unit) {
        this.listener = listener
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    fun refreshActivitySummer(activitySummer: ActivitySummer) {
        buttons = activitySummer.hoverButtons
        notifyDataSetChanged()
    }

    override fun getItemCount() = buttons.size

    /**
     * Each row is a TextView built in code; viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(TextView(context).apply { setPadding(16, 16, 16, 16) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val button = buttons[position]
        (holder.itemView as TextView).text = button.title
        // The anchor id is read at tap time, not at bind time, so a row bound earlier still
        // reports the current room.
        holder.itemView.setOnClickListener { listener?.invoke(ActivityEntity(currentAnchorId(), button)) }
    }
}
