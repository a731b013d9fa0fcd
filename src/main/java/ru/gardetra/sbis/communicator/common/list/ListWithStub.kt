/*
 * Wraps a RecyclerView with a vertical linear layout and a private adapter. The adapter inflates
 * itemLayout for each row and delegates filling the row to bind. Calling show replaces the whole
 * item list and switches visibility, so exactly one of the list and the stub is visible.
 */
package ru.gardetra.sbis.communicator.common.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Список [list] элементов [T] из разметки [itemLayout], заполняемых [bind]; пока элементов нет,
 * вместо списка показана заглушка [stub].
 */
class ListWithStub<T>(
    private val list: RecyclerView,
    private val stub: View,
    @LayoutRes itemLayout: Int,
    bind: (View, T) -> Unit
) {

    private val adapter = Adapter(itemLayout, bind)

    /**
     * The layout manager and adapter are attached once at construction, so callers only ever call
     * show.
     */
    init {
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
    }

    /** Показать [items], а если их нет - заглушку. */
    fun show(items: List<T>) {
        adapter.items = items
        // An empty list hides the list and shows the stub; one item or more does the reverse.
        list.isVisible = items.isNotEmpty()
        stub.isVisible = items.isEmpty()
    }

    private class Adapter<T>(
        @LayoutRes private val itemLayout: Int,
        private val bind: (View, T) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var items: List<T> = emptyList()
            set(value) {
                field = value
                // Each new list triggers a full rebind with no diffing.
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(itemLayout, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            bind(holder.itemView, items[position])
    }
}
