/*
 * Replaces every decoration condition with one check that the item's adapter view type is among
 * the given types.
 */
package ru.gardetra.sbis.design.list_utils.decoration.dsl

import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.design.list_utils.decoration.Decoration

/** Декорировать только элементы видов [types] (заменяет заданные ранее условия). */
fun Decoration.viewTypes(vararg types: Int) {
    // Copied into a set once, so duplicates collapse and each check is a set lookup.
    val set = types.toSet()
    predicate = Decoration.Predicate { view, parent, _ ->
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        // Detached items (NO_POSITION) or a missing adapter fail the check.
        position != RecyclerView.NO_POSITION && adapter != null && adapter.getItemViewType(position) in set
    }
}
