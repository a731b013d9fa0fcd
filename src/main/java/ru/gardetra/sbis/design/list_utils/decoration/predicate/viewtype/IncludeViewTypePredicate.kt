package ru.gardetra.sbis.design.list_utils.decoration.predicate.viewtype

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.design.list_utils.decoration.Decoration

/** Элементы списка с типом представления из [viewTypes]. */
class IncludeViewTypePredicate(private vararg val viewTypes: Int) : Decoration.Predicate {

    override fun test(view: View, parent: RecyclerView, state: RecyclerView.State?): Boolean =
        parent.getChildViewHolder(view)?.itemViewType?.let { it in viewTypes } == true
}
