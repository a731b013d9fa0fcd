package ru.gardetra.sbis.design.list_utils.decoration.predicate.position

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.design.list_utils.decoration.Decoration

/** Элемент - не среди первых [startOffset] и не среди последних [endOffset] элементов списка. */
class OffsetPredicate(private val startOffset: Int, private val endOffset: Int) : Decoration.Predicate {

    override fun test(view: View, parent: RecyclerView, state: RecyclerView.State?): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        return position != RecyclerView.NO_POSITION && position >= startOffset && position < count - endOffset
    }
}
