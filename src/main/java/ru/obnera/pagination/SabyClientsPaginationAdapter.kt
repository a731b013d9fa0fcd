package ru.obnera.pagination

import android.view.View
import android.view.ViewGroup
import ru.gardetra.sbis.base_components.adapter.AbstractListAdapter
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder

/**
 * Базовый адаптер постраничных списков приложения: тип вью элемента берёт из [getItemType], а
 * элементы, для которых наследник не создал holder, показывает пустыми.
 */
abstract class SabyClientsPaginationAdapter<T> : AbstractListAdapter<T, AbstractViewHolder<T>>() {

    /** Тип вью элемента [dataModel]. */
    open fun getItemType(dataModel: T?): Int = DEFAULT_ITEM_TYPE

    override fun getItemViewType(position: Int): Int = getItemType(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder<T> =
        AbstractViewHolder(View(parent.context))

    override fun onBindViewHolder(holder: AbstractViewHolder<T>, position: Int) {
        getItem(position)?.let(holder::bind)
    }

    companion object {
        /** Тип вью элемента без своего holder'а. */
        const val DEFAULT_ITEM_TYPE = 0
    }
}
