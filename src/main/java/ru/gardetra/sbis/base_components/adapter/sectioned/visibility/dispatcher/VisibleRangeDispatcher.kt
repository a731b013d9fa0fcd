/*
 * Reports the first and last visible positions to observers after every scroll callback of the
 * given list. A list without a LinearLayoutManager sends nothing.
 */
package ru.gardetra.sbis.base_components.adapter.sectioned.visibility.dispatcher

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Диапазон видимых элементов списка [recyclerView] (с линейной раскладкой) после каждой прокрутки.
 */
class VisibleRangeDispatcher(recyclerView: RecyclerView) : AbstractVisibleRangeDispatcher() {

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val first = layoutManager.findFirstVisibleItemPosition()
                // An empty list, or one not yet laid out, gives NO_POSITION, and then no range is
                // sent.
                if (first != RecyclerView.NO_POSITION) dispatch(first, layoutManager.findLastVisibleItemPosition())
            }
        })
    }
}
