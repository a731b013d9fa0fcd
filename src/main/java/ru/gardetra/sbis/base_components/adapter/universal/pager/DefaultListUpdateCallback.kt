/*
 * Forwards each change that DiffUtil reports to the adapter as the matching fine-grained
 * notification, so only the affected rows are rebound and animated rather than the whole list.
 */
package ru.gardetra.sbis.base_components.adapter.universal.pager

import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

/**
 * Передаёт изменения списка (результат DiffUtil) адаптеру [adapter] точечными уведомлениями.
 */
class DefaultListUpdateCallback(
    private val adapter: RecyclerView.Adapter<*>
) : ListUpdateCallback {

    override fun onInserted(position: Int, count: Int) = adapter.notifyItemRangeInserted(position, count)

    override fun onRemoved(position: Int, count: Int) = adapter.notifyItemRangeRemoved(position, count)

    override fun onMoved(fromPosition: Int, toPosition: Int) = adapter.notifyItemMoved(fromPosition, toPosition)

    /**
     * The payload is passed on with the change notification, so a row can apply a partial update
     * on rebind.
     */
    override fun onChanged(position: Int, count: Int, payload: Any?) =
        adapter.notifyItemRangeChanged(position, count, payload)
}
