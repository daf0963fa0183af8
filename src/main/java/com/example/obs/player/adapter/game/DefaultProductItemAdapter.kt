/*
 * Shows a group's bets as centred text cells whose colour and shape follow each bet's select flag
 * and the adapter's settings. A tap flips the bet's flag in place, redraws that cell and reports
 * the bet to baseItemOnClickListener. If selecting would pass maxSelect, the tap is refused, and
 * the toast text is shown when it is set. None of the setters notifies the list, so a change shows
 * only when rows are bound again.
 */
package com.example.obs.player.adapter.game

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.obs.player.component.data.dto.GameDetailModel.BetTypeGroupDTOList.BetTypeGroups.BetTypes
import com.example.obs.player.interfaces.BaseItemOnClickListener
import com.example.obs.player.model.showToast

/** A group's bets; a tap selects or clears one, up to the selection limit. */
class DefaultProductItemAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var baseItemOnClickListener: BaseItemOnClickListener<BetTypes>? = null
    private var circle = false
    private var maxSelect = -1
    /**
     * Empty means that a refused tap is silent.
     */
    private var showToast = ""
    private var showOdds = false
    private var dataList: List<BetTypes> = emptyList()

    fun setCircle(circle: Boolean) { this.circle = circle }

    /** The most bets selected at once; -1 for no limit. */
    fun setMaxSelect(maxSelect: Int) { this.maxSelect = maxSelect }

    fun setShowToast(showToast: String) { this.showToast = showToast }

    fun setShowOdds(showOdds: Boolean) { this.showOdds = showOdds }

    /**
     * The list is kept by reference, so taps change the select flags in the caller's own bets.
     */
    fun setDataList(dataList: List<BetTypes>) { this.dataList = dataList }

    override fun getItemCount() = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(TextView(context).apply { gravity = Gravity.CENTER }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bet = dataList[position]
        (holder.itemView as TextView).apply {
            text = if (showOdds) "${bet.name}\n${bet.odds}" else bet.name
            setTextColor(if (bet.select) Color.WHITE else Color.BLACK)
            background = GradientDrawable().apply {
                shape = if (circle) GradientDrawable.OVAL else GradientDrawable.RECTANGLE
                setColor(if (bet.select) SELECTED else NORMAL)
            }
            setOnClickListener {
                // Only a new selection is limited; clearing always works. Example: with maxSelect
                // 2 and two bets selected, a third is refused, but either selected bet can still
                // be cleared.
                if (!bet.select && maxSelect != -1 && dataList.count { it.select } >= maxSelect) {
                    if (showToast.isNotEmpty()) showToast(showToast)
                    return@setOnClickListener
                }
                bet.select = !bet.select
                // The holder's current position is used because the bound position can be stale by
                // tap time.
                notifyItemChanged(holder.bindingAdapterPosition)
                baseItemOnClickListener?.onItemOnClick(bet, holder.bindingAdapterPosition)
            }
        }
    }

    private companion object {
        /**
         * Hex literals above Int.MAX_VALUE are Longs in Kotlin; toInt keeps their 32 ARGB bits for
         * setColor.
         */
        const val NORMAL = 0xFFE0E0E0.toInt()
        const val SELECTED = 0xFF1565C0.toInt()
    }
}
