/*
 * Shows each bet type group as one row that holds its own six-column grid of circular bet items
 * with odds. onCreateViewHolder inflates the row layout, and onBindViewHolder passes the group at
 * that position to loadView. loadView builds the nested adapter, grid and decoration once per
 * holder and then reapplies settings and data on every bind.
 */
package com.example.obs.player.adapter.game

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.obs.player.R
import com.example.obs.player.adapter.ViewDataBindingViewHolder
import com.example.obs.player.component.data.dto.GameDetailModel
import com.example.obs.player.databinding.ProductBdh3ListItemBinding
import com.example.obs.player.ui.widget.decoration.GameBetItemDecoration

class BDH3ProductAdapter(context: Context) : GameProductAdapter(context) {
    private fun loadView(
        holder: ProductViewHolder<ProductBdh3ListItemBinding>,
        betTypeGroup: GameDetailModel.BetTypeGroupDTOList.BetTypeGroups,
        position: Int,
        maxSelect: Int,
        showToast: String,
    ) {
        val betTypes = betTypeGroup.betTypes
        holder.binding.main.setBackgroundColor(Color.WHITE)
        val adapter: DefaultProductItemAdapter
        // The nested adapter is stored on the holder, so this setup runs only for a fresh holder.
        // Recycled holders reuse their grid and never get a second item decoration.
        if (holder.adapter == null) {
            adapter = DefaultProductItemAdapter(context)
            adapter.setCircle(true)
            adapter.baseItemOnClickListener = baseItemOnClickListener
            // Six-column grid that does not scroll on its own
            val layoutManager: GridLayoutManager = object : GridLayoutManager(context, 6) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            holder.adapter = adapter
            holder.binding.recycler.adapter = holder.adapter
            holder.binding.recycler.layoutManager = layoutManager
            // Each row gets its own pool, limited to the number of bet types in the first group
            // bound to that holder.
            val pool = RecyclerView.RecycledViewPool()
            pool.setMaxRecycledViews(
                adapter.getItemViewType(position),
                betTypes.size
            )
            holder.binding.recycler.setRecycledViewPool(pool)
            holder.binding.recycler.setItemAnimator(null)
            holder.binding.recycler.setItemViewCacheSize(20)
            holder.binding.recycler.setHasFixedSize(true)
            holder.binding.recycler.addItemDecoration(
                GameBetItemDecoration(
                    context,
                    10,
                    6
                )
            )
        } else {
            adapter = holder.adapter as DefaultProductItemAdapter
        }
        // These settings are set again on each bind because a recycled holder may have shown a
        // different group before.
        adapter.setMaxSelect(maxSelect)
        adapter.setShowToast(showToast)
        adapter.setShowOdds(true)
        adapter.setDataList(betTypes)
        // The whole list is replaced, so a full refresh is used instead of item-level change
        // calls.
        adapter.notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: ViewDataBindingViewHolder<*>,
        position: Int
    ) {
        // dataList must be set before binding, because the !! throws if it is null.
        val betTypeGroup: GameDetailModel.BetTypeGroupDTOList.BetTypeGroups = dataList!![position]
        loadView(
            holder as ProductViewHolder<ProductBdh3ListItemBinding>,
            betTypeGroup,
            position,
            -1,
            ""
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder<*> {
        val root = LayoutInflater.from(
            context
        ).inflate(R.layout.product_bdh3_list_item, parent, false)
        return ProductViewHolder<ProductBdh3ListItemBinding>(root)
    }
}
