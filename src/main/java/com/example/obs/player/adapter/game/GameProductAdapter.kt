/*
 * Base for lists that show a game's bet groups, one row per group. Subclasses build the rows; bet
 * taps go to the shared listener.
 */
package com.example.obs.player.adapter.game

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.example.obs.player.adapter.ViewDataBindingViewHolder
import com.example.obs.player.component.data.dto.GameDetailModel.BetTypeGroupDTOList.BetTypeGroups
import com.example.obs.player.interfaces.BaseItemOnClickListener

/** A game's bet groups, a row each; taps on bets go to [baseItemOnClickListener]. */
abstract class GameProductAdapter(val context: Context) : RecyclerView.Adapter<ViewDataBindingViewHolder<*>>() {
    var dataList: List<BetTypeGroups>? = null
    var baseItemOnClickListener: BaseItemOnClickListener<BetTypeGroups.BetTypes>? = null

    /**
     * A null list shows no rows.
     */
    override fun getItemCount() = dataList?.size ?: 0

    /**
     * Row holder with a slot for the adapter of its nested list.
     */
    class ProductViewHolder<B : ViewDataBinding>(root: View) : ViewDataBindingViewHolder<B>(root) {
        var adapter: RecyclerView.Adapter<*>? = null
    }
}
