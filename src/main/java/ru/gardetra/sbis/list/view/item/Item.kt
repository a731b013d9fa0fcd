package ru.gardetra.sbis.list.view.item

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.list.view.item.comparator.ComparableItem

/**
 * Элемент списка [ru.gardetra.sbis.list.view.SbisList]: данные, способ их показа и настройки.
 *
 * @param DATA данные элемента
 * @param VH holder элемента
 */
open class Item<DATA : Any, VH : RecyclerView.ViewHolder>(
    val data: DATA,
    private val viewHolderHelper: ViewHolderHelper<DATA, VH>,
    val options: Options = Options()
) {

    /** Тип view элемента. */
    open val viewType: Int
        get() = viewHolderHelper.viewType

    /** Создаёт holder для [parentView]. */
    open fun createViewHolder(parentView: ViewGroup): VH = viewHolderHelper.createViewHolder(parentView)

    /** Показывает [data] в [viewHolder]. */
    open fun bindToViewHolder(data: DATA, viewHolder: VH) = viewHolderHelper.bindToViewHolder(data, viewHolder)

    /**
     * Тот же ли это элемент, что [other]: того же типа view и с теми же данными
     * (данные [ComparableItem] сравнивают себя сами).
     */
    @Suppress("UNCHECKED_CAST")
    open fun areTheSame(other: Item<*, *>): Boolean {
        if (viewType != other.viewType || data.javaClass != other.data.javaClass) return false
        return (data as? ComparableItem<Any>)?.areTheSame(other.data) ?: (data == other.data)
    }

    /** Совпадает ли содержимое с [other]. */
    open fun hasTheSameContent(other: Item<*, *>): Boolean = data == other.data && options == other.options
}
