/*
 * Splits the gap between columns so that every gap is equally wide. For example, with a gap of 30
 * px and 3 columns, column 0 gets 0 left and 20 right, column 1 gets 10 and 10, and column 2 gets
 * 20 and 0. Each gap between cells then adds up to 30 px. Only rows after the first get a top gap.
 */
package com.example.obs.player.ui.widget.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Equal gaps of [spacing] dp between a grid's cells, none at its edges. */
class GameBetItemDecoration(context: Context, spacing: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {
    /**
     * Converts spacing from dp to pixels, dropping any fraction.
     */
    private val space = (spacing * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        outRect.left = column * space / spanCount
        outRect.right = space - (column + 1) * space / spanCount
        outRect.top = if (position >= spanCount) space else 0
    }
}
