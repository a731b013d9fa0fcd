/*
 * Shows items of any type as rows with a title and a selection mark. The title, the selection test
 * and the click action come in as functions, so the adapter itself knows nothing about T.
 * Assigning items redraws every row.
 */
package ru.gardetra.sbis.catalog_screens.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.catalog_screens.R

/**
 * Список выбора одного значения: название и отметка выбранного; нажатие передаётся в [onClick].
 *
 * @param title название элемента
 * @param isSelected выбран ли элемент
 */
internal class SelectionAdapter<T>(
    private val title: (View, T) -> CharSequence?,
    private val isSelected: (T) -> Boolean,
    private val onClick: (T) -> Unit
) : RecyclerView.Adapter<SelectionAdapter.Holder>() {

    /** Элементы списка. */
    var items: List<T> = emptyList()
        set(value) {
            field = value
            // Every assignment rebinds all rows, even when the new list equals the old one; no
            // diffing is done.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(
        LayoutInflater.from(parent.context).inflate(R.layout.catalog_screens_popup_menu_selection_item, parent, false)
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = title(holder.itemView, item)
        // INVISIBLE rather than GONE keeps the mark's space reserved, so the row layout does not
        // shift when selection changes.
        holder.mark.visibility = if (isSelected(item)) View.VISIBLE else View.INVISIBLE
        // The listener captures the item bound at this moment; a later rebind replaces it.
        holder.itemView.setOnClickListener { onClick(item) }
    }

    override fun getItemCount(): Int = items.size

    /** @SelfDocumented */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireNotNull throws IllegalArgumentException when the holder is created if the row
         * layout lacks either id.
         */
        val name: TextView = requireNotNull(view.findViewById(R.id.selection_item_name))
        val mark: View = requireNotNull(view.findViewById(R.id.selection_mark))
    }
}
