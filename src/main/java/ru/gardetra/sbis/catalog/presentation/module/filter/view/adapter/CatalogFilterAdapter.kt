/*
 * Shows the catalog filter window as a list of three kinds of item: group headers, sections with a
 * chosen value, and sorting options with a direction arrow. reload replaces the whole list. Each
 * Holder binds one item and subscribes to its observable field, so later changes redraw the value
 * text in place. It unsubscribes when it is rebound or recycled. Clicks go to the item's own
 * onClick, so the adapter keeps no selection state of its own.
 */
package ru.gardetra.sbis.catalog.presentation.module.filter.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.catalog.R
import ru.gardetra.sbis.catalog_decl.catalog.CatalogSortType

/**
 * Адаптер пунктов окна фильтра каталога: заголовки групп, разделы со значением и варианты сортировки.
 */
class CatalogFilterAdapter : RecyclerView.Adapter<CatalogFilterAdapter.Holder>() {

    private var items: List<CatalogFilterItem> = emptyList()

    /** Виды пунктов, над которыми рисуется разделитель: разделы и варианты сортировки. */
    val decoratedViewTypes: IntArray = intArrayOf(TYPE_SECTION, TYPE_SORTING)

    /** Показать пункты [options]. */
    fun reload(options: List<CatalogFilterItem>) {
        items = options
        // notifyDataSetChanged rebinds every visible row, because no difference between the old
        // and new lists is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is CatalogFilterItem.Header -> TYPE_HEADER
        is CatalogFilterItem.Section -> TYPE_SECTION
        is CatalogFilterItem.Sorting -> TYPE_SORTING
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Headers get their own layout, while sections and sorting options share the row layout.
        val layout = if (viewType == TYPE_HEADER) R.layout.catalog_filter_item_header else R.layout.catalog_filter_item_row
        return Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position])
    }

    override fun onViewRecycled(holder: Holder) {
        // Removing the callback stops a recycled holder from redrawing when an item it no longer
        // shows changes.
        holder.unbind()
    }

    /**
     * Пункт списка; значение раздела и выбранное направление сортировки обновляются на экране при
     * их изменении.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The title must exist in every layout used here, so the non-null assertion throws at
         * creation if it is missing. The value view is optional, and showValue skips it when
         * absent.
         */
        private val title: TextView = view.findViewById<TextView?>(R.id.catalog_filter_item_title)!!
        private val value: TextView? = view.findViewById<TextView?>(R.id.catalog_filter_item_value)
        private var observed: ObservableField<*>? = null
        private val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                showValue()
            }
        }
        private var item: CatalogFilterItem? = null

        fun bind(item: CatalogFilterItem) {
            // Unsubscribing first keeps a holder listening to at most one field, even when bind
            // runs again without a recycle in between.
            unbind()
            this.item = item
            title.setText(item.title)
            observed = when (item) {
                is CatalogFilterItem.Header -> null
                is CatalogFilterItem.Section -> item.value
                is CatalogFilterItem.Sorting -> item.current
            }
            observed?.addOnPropertyChangedCallback(callback)
            // Headers get a null listener, which clears any listener left from a section or
            // sorting item bound earlier to this holder.
            itemView.setOnClickListener(
                when (item) {
                    is CatalogFilterItem.Header -> null
                    is CatalogFilterItem.Section -> View.OnClickListener { item.onClick() }
                    is CatalogFilterItem.Sorting -> View.OnClickListener { item.onClick() }
                }
            )
            // The current value is drawn once here; after that the callback redraws it on each
            // change of the observed field.
            showValue()
        }

        fun unbind() {
            observed?.removeOnPropertyChangedCallback(callback)
            observed = null
        }

        private fun showValue() {
            // A section shows its value text as is, and a sorting option shows an arrow only while
            // one of its directions is selected. For example, current ALPHABET_DESC shows the down
            // arrow, and current null shows nothing.
            value?.text = when (val current = item) {
                is CatalogFilterItem.Section -> current.value.get()
                is CatalogFilterItem.Sorting -> current.current.get()?.let(::directionMark)
                else -> null
            }
        }

        /**
         * Direct directions map to the up arrow and reverse ones to the down arrow; for example
         * USER shows up and USER_DESC shows down.
         */
        private fun directionMark(sortType: CatalogSortType): String = when (sortType) {
            CatalogSortType.USER, CatalogSortType.ALPHABET -> ARROW_UP
            CatalogSortType.USER_DESC, CatalogSortType.ALPHABET_DESC -> ARROW_DOWN
        }
    }

    private companion object {
        /**
         * The three view type numbers only need to differ from each other; getItemViewType,
         * onCreateViewHolder and decoratedViewTypes all rely on them.
         */
        const val TYPE_HEADER = 0
        const val TYPE_SECTION = 1
        const val TYPE_SORTING = 2
        const val ARROW_UP = "\u2191"
        const val ARROW_DOWN = "\u2193"
    }
}
