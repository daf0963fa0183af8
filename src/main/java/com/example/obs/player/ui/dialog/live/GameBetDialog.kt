/*
 * Lists every bet type group of a game through BDH3ProductAdapter. The dialog registers itself as
 * the adapter's click listener. After each click, onItemOnClick rebuilds the title from the
 * selections of all groups, so the count stays correct whichever item changed.
 */
package com.example.obs.player.ui.dialog.live

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.obs.player.adapter.game.BDH3ProductAdapter
import com.example.obs.player.component.data.dto.GameDetailModel
import com.example.obs.player.component.data.dto.GameDetailModel.BetTypeGroupDTOList.BetTypeGroups.BetTypes
import com.example.obs.player.interfaces.BaseItemOnClickListener

/** A game's bet groups; its title counts the bets selected. */
class GameBetDialog(context: Context, private val game: GameDetailModel) : Dialog(context), BaseItemOnClickListener<BetTypes> {
    val title = TextView(context)
    val recycler = RecyclerView(context)
    /**
     * Flattens the groups of every group list once. The selections themselves are read fresh on
     * each count.
     */
    private val groups = game.betTypeGroupDTOList.flatMap { it.betTypeGroups }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = BDH3ProductAdapter(context).also {
            it.dataList = groups
            // Item clicks come back to onItemOnClick.
            it.baseItemOnClickListener = this
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(recycler)
        })
        // Called with no item to set the first title before any click.
        onItemOnClick(null, -1)
    }

    override fun onItemOnClick(t: BetTypes?, position: Int) {
        // Ignores its arguments and recounts everything. For example, two selected bets in one
        // group and one in another give "Name (3)".
        title.text = "${game.gameName} (${groups.sumOf { group -> group.betTypes.count { it.select } }})"
    }
}
