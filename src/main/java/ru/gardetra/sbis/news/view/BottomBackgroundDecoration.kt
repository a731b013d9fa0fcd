/*
 * Fills the list below its last item with a gray that is picked once, at creation, by night mode.
 */
package ru.gardetra.sbis.news.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

/** Заливает фоном область списка под последним элементом. */
class BottomBackgroundDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        color = if (context.resources.configuration.isNightModeActive) Color.DKGRAY else Color.rgb(0xF2, 0xF2, 0xF2)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val last = parent.getChildAt(parent.childCount - 1) ?: return
        // Paints only when the last attached child is the adapter's last item, so nothing is drawn
        // while more items lie below.
        if (parent.getChildAdapterPosition(last) != state.itemCount - 1) return
        canvas.drawRect(0f, last.bottom.toFloat(), parent.width.toFloat(), parent.height.toFloat(), paint)
    }
}
