package ru.gardetra.sbis.list.view.binding

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder элемента с data binding разметкой.
 */
open class DataBindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    /** Задаёт переменную разметки [variableId] (id из BR). */
    fun setVariable(variableId: Int, value: Any?) {
        binding.setVariable(variableId, value)
    }
}
