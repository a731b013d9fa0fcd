package ru.gardetra.sbis.base_components.adapter.selectable

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Одиночный выбор элемента списка: выбранный элемент, его поток [itemSelectionObservable] и перерисовка
 * подключённого адаптера при смене выбора.
 */
class SelectionHelper<T : Any> {

    private val selection = BehaviorSubject.create<T>()

    private var adapter: RecyclerView.Adapter<*>? = null

    /** Выбранные элементы по мере выбора; подписчик сразу получает текущий. */
    val itemSelectionObservable: Observable<T> = selection

    /** Выбран ли [item]. */
    fun isSelected(item: T): Boolean = selection.value == item

    /** Выбрать [item]. */
    fun selectItem(item: T) {
        selection.onNext(item)
        adapter?.notifyDataSetChanged()
    }

    /** Адаптер, который перерисовывается при смене выбора. */
    fun attachAdapter(adapter: RecyclerView.Adapter<*>) {
        this.adapter = adapter
    }

    /** Отключить адаптер. */
    fun detachAdapter() {
        adapter = null
    }
}
