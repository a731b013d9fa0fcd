package ru.gardetra.sbis.base_components

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Разделители элементов [ItemsDecorationData] для элементов указанных классов.
 *
 * @property itemClasses классы элементов, которые получают разделители.
 * @property bottomDivider разделитель под элементом.
 * @property topDivider разделитель над элементом.
 */
class ItemsDecorationData(
    val itemClasses: List<Class<*>>,
    val bottomDivider: Drawable?,
    val topDivider: Drawable?
)

/**
 * Разделители списка, заданные по классу элемента: элемент берётся у адаптера [A] функцией
 * [itemProvider], разделители - из первого [ItemsDecorationData], в котором есть его класс.
 */
class ItemSpecificDecoration<A : RecyclerView.Adapter<*>, T : Any>(
    private val itemProvider: (A, Int) -> T,
    private val decorations: List<ItemsDecorationData>
) : RecyclerView.ItemDecoration() {

    @Suppress("UNCHECKED_CAST")
    private fun decorationOf(parent: RecyclerView, view: View): ItemsDecorationData? {
        val adapter = parent.adapter as? A ?: return null
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position >= adapter.itemCount) return null
        val item = itemProvider(adapter, position)
        return decorations.firstOrNull { data -> data.itemClasses.any { it.isInstance(item) } }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val data = decorationOf(parent, view) ?: return outRect.setEmpty()
        outRect.set(0, data.topDivider?.intrinsicHeight?.coerceAtLeast(0) ?: 0, 0, data.bottomDivider?.intrinsicHeight?.coerceAtLeast(0) ?: 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val data = decorationOf(parent, child) ?: continue
            data.topDivider?.let { it.setBounds(child.left, child.top - it.intrinsicHeight, child.right, child.top); it.draw(canvas) }
            data.bottomDivider?.let { it.setBounds(child.left, child.bottom, child.right, child.bottom + it.intrinsicHeight); it.draw(canvas) }
        }
    }
}
