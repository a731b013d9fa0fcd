/*
 * Displays any data object through a data-binding layout. LayoutHelper inflates layoutId with
 * DataBindingUtil and uses the layout id as the view type, so items with the same layout share
 * holders. bindToViewHolder sets the data as the layout's viewModel variable and runs pending
 * bindings immediately, so the row shows its data before the next layout pass.
 */
package ru.gardetra.sbis.list.view.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import ru.gardetra.sbis.list.BR
import ru.gardetra.sbis.list.view.item.Item
import ru.gardetra.sbis.list.view.item.Options
import ru.gardetra.sbis.list.view.item.ViewHolderHelper

/**
 * Элемент списка с data binding разметкой [layoutId]: данные задаются её переменной viewModel.
 */
open class BindingItem<DATA : Any>(
    data: DATA,
    @LayoutRes val layoutId: Int,
    options: Options = Options()
) : Item<DATA, DataBindingViewHolder>(data, LayoutHelper(layoutId), options) {

    override fun bindToViewHolder(data: DATA, viewHolder: DataBindingViewHolder) {
        viewHolder.setVariable(BR.viewModel, data)
        viewHolder.binding.executePendingBindings()
    }

    /** Разметка и есть тип view. */
    private class LayoutHelper<DATA>(@LayoutRes override val viewType: Int) : ViewHolderHelper<DATA, DataBindingViewHolder> {

        override fun createViewHolder(parentView: ViewGroup) = DataBindingViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parentView.context), viewType, parentView, false)
        )

        /**
         * Not reached through BindingItem, whose own bindToViewHolder does not call the helper.
         */
        override fun bindToViewHolder(data: DATA, viewHolder: DataBindingViewHolder) = Unit
    }
}
