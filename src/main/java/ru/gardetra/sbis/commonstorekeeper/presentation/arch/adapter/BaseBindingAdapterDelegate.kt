package ru.gardetra.sbis.commonstorekeeper.presentation.arch.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Делегат, строки которого держат привязку разметки [B].
 */
abstract class BaseBindingAdapterDelegate<T, B : ViewBinding> : AdapterDelegate<T>() {

    /** Заполнить строку [holder] элементом [item]. */
    abstract fun onBindViewHolder(item: T, holder: DataBindingHolder<B>)

    @Suppress("UNCHECKED_CAST")
    override fun bindViewHolder(item: T, holder: RecyclerView.ViewHolder) =
        onBindViewHolder(item, holder as DataBindingHolder<B>)

    /**
     * Строка с привязкой разметки [binding].
     */
    class DataBindingHolder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
}
