/*
 * Spaces the items of a RecyclerView grid: each horizontal gap is split between the two
 * neighbouring columns, and every row after the first gets a top gap.
 */
package com.obvadex.common.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(private val spanCount: Int, val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val totalCount = parent.childCount
        var rows: Int //具体有多少行的变量，要根据具体条件分会话，存在两种情况
        rows = if (totalCount % spanCount == 0) {
            totalCount / spanCount
        } else {
            totalCount / spanCount
        }
        val pos = parent.getChildAdapterPosition(view)
        val column = pos % spanCount + 1
        val row = pos / spanCount + 1
        // With spanCount 3 and space 30, columns 1 to 3 get left/right 0/20, 10/10 and 20/0, so
        // each gap between items is 30 and every item gives up the same 20.
        outRect.left = space * (column - 1) / spanCount
        outRect.right = space * (spanCount - column) / spanCount
        if (row == 1) { //第一行
            outRect.top = 0
        } else {
            outRect.top = space
        }
    }
}
