/*
 * Gives every item the same four pixel offsets. The fields are mutable, so a change applies the
 * next time offsets are asked for.
 */
package ru.gardetra.sbis.design.list_utils.decoration.offset

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.design.list_utils.decoration.Decoration

/** Постоянные отступы элемента, в пикселях. */
open class BaseOffsetProvider(
    var left: Int = 0,
    var top: Int = 0,
    var right: Int = 0,
    var bottom: Int = 0
) : Decoration.OffsetProvider {

    override fun getOffsets(outRect: Rect, view: View, parent: RecyclerView) {
        // set overwrites all four sides, so any earlier values in outRect are discarded.
        outRect.set(left, top, right, bottom)
    }
}
