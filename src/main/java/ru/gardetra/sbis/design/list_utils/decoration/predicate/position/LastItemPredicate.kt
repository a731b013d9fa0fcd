/*
 * Matches an item whose adapter position is the adapter's last one.
 */
package ru.gardetra.sbis.design.list_utils.decoration.predicate.position

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.design.list_utils.decoration.Decoration

/** Элемент - последний в списке. */
class LastItemPredicate : Decoration.Predicate {

    override fun test(view: View, parent: RecyclerView, state: RecyclerView.State?): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // With no adapter the count is taken as 0, so the target is -1. NO_POSITION is also -1,
        // which is why it is excluded first.
        return position != RecyclerView.NO_POSITION && position == (parent.adapter?.itemCount ?: 0) - 1
    }
}
