package ru.gardetra.sbis.viper.helper.recyclerviewitemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Промежутки сетки в две колонки: [horizontalSpace] между колонками (поровну с каждой стороны
 * промежутка), [verticalSpace] под каждым элементом.
 */
class GridSpaceItemDecorationTwoRows(
    private val horizontalSpace: Int,
    private val verticalSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val isLeftColumn = position % 2 == 0
        outRect.left = if (isLeftColumn) 0 else horizontalSpace / 2
        outRect.right = if (isLeftColumn) horizontalSpace / 2 else 0
        outRect.bottom = verticalSpace
    }
}
