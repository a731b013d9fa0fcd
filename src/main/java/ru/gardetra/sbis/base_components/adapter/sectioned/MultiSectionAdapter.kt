/*
 * Lays out an ordered list of sections as one list of data-binding items. A list position maps to
 * a section and a local index by subtracting the item counts of the sections before it. Each
 * section reports changes through the onChanged callback given to it in setSections, and any
 * change redraws the whole list. As a visible-range observer, the adapter shifts the range into
 * each section's own positions.
 */
package ru.gardetra.sbis.base_components.adapter.sectioned

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.base_components.adapter.sectioned.visibility.dispatcher.AbstractVisibleRangeDispatcher
import ru.gardetra.sbis.base_components.adapter.universal.UniversalBindingItem
import ru.gardetra.sbis.list.view.binding.DataBindingViewHolder

/**
 * Адаптер списка из секций ([Section]), идущих друг за другом; элементы — [UniversalBindingItem].
 */
class MultiSectionAdapter<ITEM : UniversalBindingItem> : RecyclerView.Adapter<DataBindingViewHolder>(),
    AbstractVisibleRangeDispatcher.Observer {

    private var sections: List<Section<out ITEM>> = emptyList()

    /** Показать секции [sections] в этом порядке. */
    @SuppressLint("NotifyDataSetChanged")
    fun setSections(sections: List<Section<out ITEM>>) {
        // Old sections lose the callback first, so a section that is no longer shown cannot redraw
        // this adapter.
        this.sections.forEach { it.onChanged = null }
        this.sections = ArrayList(sections)
        sections.forEach { it.onChanged = ::notifyDataSetChanged }
        notifyDataSetChanged()
    }

    /**
     * A detached section counts as zero, so its items take no positions.
     */
    override fun getItemCount(): Int = sections.sumOf { it.itemCount }

    /**
     * The layout id serves as the view type, so onCreateViewHolder inflates that layout directly
     * from viewType.
     */
    override fun getItemViewType(position: Int): Int = itemAt(position).layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DataBindingViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
    )

    override fun onBindViewHolder(holder: DataBindingViewHolder, position: Int) {
        val item = itemAt(position)
        holder.setVariable(item.variableId, item.viewModel)
        holder.binding.executePendingBindings()
    }

    /** Видимый диапазон передаётся каждой секции в её позициях. */
    override fun onVisibleRangeChanged(first: Int, last: Int) {
        var offset = 0
        sections.forEach { section ->
            section.onVisibleRangeChanged(first - offset, last - offset)
            // Example: with sections of 3 and 5 items and range 4..6, the first section gets 4..6
            // and the second gets 1..3; values outside a section's bounds are passed on unclipped.
            offset += section.itemCount
        }
    }

    private fun itemAt(position: Int): ITEM {
        // Example: with sizes 3 and 5, position 4 is not below 3, so the offset becomes 1 and the
        // result is the second section's item 1.
        var offset = position
        sections.forEach { section ->
            if (offset < section.itemCount) return section.getItem(offset)
            offset -= section.itemCount
        }
        throw IndexOutOfBoundsException("position $position, item count $itemCount")
    }
}
