package ru.gardetra.sbis.base_components.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Базовый holder списков: привязка модели данных [T] к view элемента [itemView].
 */
open class AbstractViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** Привязывает модель к view; наследники отображают её данные. */
    open fun bind(dataModel: T) {
    }

    /** Освобождает то, что удерживал holder после прошлой привязки (view уходит в переиспользование). */
    open fun recycle() {
    }
}
