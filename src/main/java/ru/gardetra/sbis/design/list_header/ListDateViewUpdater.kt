package ru.gardetra.sbis.design.list_header

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import ru.gardetra.sbis.design.list_header.format.ListDateFormatter

/**
 * Дата над списком: дата верхнего видимого элемента, отформатированная [formatter]; пока список
 * не прокручивали или у элемента нет даты, она скрыта.
 */
class ListDateViewUpdater(private val formatter: ListDateFormatter) {

    /** Показывать в [dateView] дату ([dateAt] по позиции) верхнего видимого элемента [list]. */
    fun bind(list: RecyclerView, dateView: TextView, dateAt: (Int) -> Date?) {
        dateView.isVisible = false
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val top = if (manager.reverseLayout) manager.findLastVisibleItemPosition() else manager.findFirstVisibleItemPosition()
                val date = top.takeIf { it != RecyclerView.NO_POSITION }?.let(dateAt)
                dateView.isVisible = date != null
                date?.let { dateView.text = formatter.format(it) }
            }
        })
    }
}
