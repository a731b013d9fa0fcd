package ru.gardetra.sbis.commonstorekeeper.presentation.arch.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Делегат адаптера [PagingBindableAdapter]: создаёт и заполняет строки элементов одного класса.
 */
abstract class AdapterDelegate<T> {

    /** Класс элементов делегата; адаптер выбирает делегат по нему. */
    var typeClazz: Class<T>? = null

    /** Создать строку в [parent]. */
    abstract fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    /** Заполнить строку [holder] элементом [item]. */
    abstract fun bindViewHolder(item: T, holder: RecyclerView.ViewHolder)

    /** Подходит ли делегат элементу [item]. */
    fun isForItem(item: Any): Boolean = typeClazz?.isInstance(item) == true
}
