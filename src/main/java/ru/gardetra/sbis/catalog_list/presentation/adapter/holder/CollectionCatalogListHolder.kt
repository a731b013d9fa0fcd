/*
 * Shows a catalog compilation row: a heading above a horizontal list of item cards, with a
 * skeleton in place of the list while there are no items. The bound data is a pair of elements and
 * title. A nested adapter draws each element with CatalogItemHolder and wires its taps into the
 * shared AdapterClicksWrapper subjects, so compilation items report clicks the same way as
 * ordinary rows.
 */
package ru.gardetra.sbis.catalog_list.presentation.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.catalog_list.R
import ru.gardetra.sbis.catalog_list.databinding.CatalogCollectionSkeletonItemBinding
import ru.gardetra.sbis.catalog_list.presentation.adapter.AdapterClicksWrapper
import ru.gardetra.sbis.common.data.mapper.base.toBaseItem
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListItemElement
import ru.gardetra.sbis.common_catalog_items_design.ext.getSize
import ru.gardetra.sbis.common_catalog_items_design.R as DesignR

/**
 * Строка подборки каталога: заголовок и горизонтальный список позиций; пока позиций нет
 * (подборка ещё грузится), вместо списка — скелет.
 */
internal class CollectionCatalogListHolder(
    parent: ViewGroup,
    private val clickWrapper: AdapterClicksWrapper,
    private val changeCountAvailable: Boolean
) : AbstractViewHolder<BaseItem<Any>>(
    LayoutInflater.from(parent.context).inflate(R.layout.catalog_list_collection_item, parent, false)
) {

    /** Горизонтальный список позиций подборки. */
    val dataList: RecyclerView = itemView.findViewById<RecyclerView>(R.id.catalog_list_collection_list)!!

    private val heading: TextView = itemView.findViewById<TextView>(R.id.catalog_list_collection_heading)!!
    private val skeleton: FrameLayout = itemView.findViewById<FrameLayout>(R.id.catalog_list_collection_skeleton)!!
    /**
     * One adapter per holder; rebinding swaps its elements instead of creating a new adapter.
     */
    private val elementsAdapter = ElementsAdapter()

    /**
     * Runs once per holder: it sets up the horizontal list and inflates the skeleton into its
     * frame.
     */
    init {
        dataList.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        dataList.adapter = elementsAdapter
        // attachToRoot is true, so the skeleton view is added straight into the skeleton frame.
        CatalogCollectionSkeletonItemBinding.inflate(LayoutInflater.from(itemView.context), skeleton, true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun bind(dataModel: BaseItem<Any>) {
        // Data must be a Pair of element list and title, in that order. The generic types are not
        // checked by the cast, so wrong contents fail only when they are used.
        val (elements, title) = dataModel.data as Pair<List<MenuListItemElement>, String>
        heading.text = title
        // A blank title such as "" or " " hides the heading.
        heading.visibility = if (title.isBlank()) View.GONE else View.VISIBLE
        // An empty list counts as still loading and shows the skeleton in place of the list. Any
        // element reverses this.
        skeleton.visibility = if (elements.isEmpty()) View.VISIBLE else View.GONE
        dataList.visibility = if (elements.isEmpty()) View.GONE else View.VISIBLE
        elementsAdapter.elements = elements
    }

    /** Позиции подборки строками позиций каталога. */
    private inner class ElementsAdapter : RecyclerView.Adapter<CatalogItemHolder>() {

        /**
         * Every assignment redraws all cards, because the new list is not compared with the old
         * one.
         */
        var elements: List<MenuListItemElement> = emptyList()
            @Suppress("NotifyDataSetChanged")
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        /**
         * Each card shares the holder's click subjects and changeCountAvailable, so compilation
         * items send the same events as list rows.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CatalogItemHolder(parent, clickWrapper.elementClicks, clickWrapper.changeCountClicks, changeCountAvailable).apply {
                // Позиции подборки идут в ряд, каждая — карточкой постоянной ширины.
                itemView.layoutParams.width = getSize(itemView, COLLECTION_ITEM_WIDTH_DP)
            }

        override fun onBindViewHolder(holder: CatalogItemHolder, position: Int) {
            // Wraps the element in a BaseItem under the design module's catalog item id. The
            // one-argument bind used here keeps the image slot visible.
            holder.bind(toBaseItem(DesignR.id.common_catalog_items_design_catalog_item, elements[position] as Any))
        }

        override fun getItemCount(): Int = elements.size
    }

    private companion object {
        /** Ширина позиции подборки, dp. */
        const val COLLECTION_ITEM_WIDTH_DP = 200
    }
}
