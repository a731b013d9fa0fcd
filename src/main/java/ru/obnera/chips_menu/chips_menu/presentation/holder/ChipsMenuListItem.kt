/*
 * Turns chips menu data items into list items. The mapper wraps each data item with a holder from
 * the holder provider and puts every one in the same section, without top margin or dividers. Each
 * list item reports its chips ids to the header and reapplies its side padding on every bind.
 */
package ru.obnera.chips_menu.chips_menu.presentation.holder

import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import ru.obnera.chips_menu.chips_menu.domain.command.MediatorInformation
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuHolderProvider
import ru.obnera.models.model.chips_menu_elements.ChipsMenuDataItem
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.crud3.domain.ItemInSectionMapper
import ru.gardetra.sbis.list.view.item.Item
import ru.gardetra.sbis.list.view.section.Options
import ru.gardetra.sbis.list.view.section.SectionOptions
import ru.gardetra.sbis.list.view.utils.HeaderItemDataProvider

/**
 * Элемент списка меню чипсов: данные [item], холдер от [holderProvider] с боковыми отступами элемента.
 * Шапке сообщает чипсы папок элемента.
 */
internal class ChipsMenuListItem(
    item: ChipsMenuDataItem<Any>,
    holderProvider: ChipsMenuHolderProvider,
    ownerReference: WeakReference<ViewModelStoreOwner>,
    private val horizontalPadding: Int = holderProvider.getMenuItemHorizontalPadding(item)
) : Item<Any, AbstractViewHolder<Any>>(item, holderProvider.getViewHolderHelper(item, ownerReference, true)),
    HeaderItemDataProvider {

    /**
     * Built anew on each call from the current data.
     */
    override fun provideData(): Any = MediatorInformation((data as ChipsMenuDataItem<*>).chipsIds)

    override fun bindToViewHolder(data: Any, viewHolder: AbstractViewHolder<Any>) {
        // Holders are reused, so side padding is set on every bind while top and bottom stay as
        // the view has them; the value was computed once, when this item was made.
        viewHolder.itemView.setPadding(horizontalPadding, viewHolder.itemView.paddingTop, horizontalPadding, viewHolder.itemView.paddingBottom)
        super.bindToViewHolder(data, viewHolder)
    }

    /**
     * Data of different classes gives false at once; only same-class data reaches its own
     * hasTheSameContent.
     */
    @Suppress("UNCHECKED_CAST")
    override fun hasTheSameContent(other: Item<*, *>): Boolean =
        data.javaClass == other.data.javaClass && (data as ChipsMenuDataItem<Any>).hasTheSameContent(other.data)
}

/** Элементы меню чипсов в элементы списка; все в одной секции без разделителей. */
internal class ChipsMenuMapper(
    private val holderProvider: ChipsMenuHolderProvider,
    private val ownerReference: WeakReference<ViewModelStoreOwner>
) : ItemInSectionMapper<ChipsMenuDataItem<Any>, Item<out Any, out RecyclerView.ViewHolder>> {

    override fun map(item: ChipsMenuDataItem<Any>): Item<out Any, out RecyclerView.ViewHolder> =
        ChipsMenuListItem(item, holderProvider, ownerReference)

    override fun mapSection(item: ChipsMenuDataItem<Any>): SectionOptions = SECTION

    private companion object {
        /**
         * One shared Options instance serves every item.
         */
        val SECTION = Options(hasTopMargin = false, hasDividers = false)
    }
}
