package ru.gardetra.sbis.list.view.item

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Создание и привязка view элемента списка [Item].
 *
 * @param DATA данные элемента
 * @param VH holder элемента
 */
interface ViewHolderHelper<DATA, VH : RecyclerView.ViewHolder> {

    /** Тип view: элементы одного типа переиспользуют holder-ы друг друга. */
    val viewType: Int

    /** Создаёт holder для [parentView]. */
    fun createViewHolder(parentView: ViewGroup): VH

    /** Показывает [data] в [viewHolder]. */
    fun bindToViewHolder(data: DATA, viewHolder: VH)
}
