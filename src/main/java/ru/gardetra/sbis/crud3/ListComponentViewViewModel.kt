package ru.gardetra.sbis.crud3

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.crud3.domain.ResetWithSection
import ru.gardetra.sbis.crud3.view.viewmodel.ScrollEvent
import ru.gardetra.sbis.list.view.item.Item

/**
 * Список с секциями над коллекцией ядра, с событиями прокрутки.
 */
interface ListComponentViewViewModel<ITEM, FILTER, SOURCE_ITEM> : ComponentViewModel<ITEM, FILTER, SOURCE_ITEM> {

    /** Прокрутить список к позиции. */
    val scrollToPositionEvent: LiveData<Int>

    /** Список прокручен. */
    val onScrollEvent: LiveData<ScrollEvent>

    /** Сообщить о прокрутке списка. */
    fun onScroll(recyclerView: RecyclerView, dx: Int, dy: Int)

    /** Попросить прокрутить список к [position]. */
    fun scrollToPosition(position: Int)

    /** Сбросить фильтр и/или маппер элементов с секциями. */
    fun reset(params: ResetWithSection<FILTER, SOURCE_ITEM, Item<Any, RecyclerView.ViewHolder>>)
}
