/*
 * Shows a flat list of menu composition items as group rows or element rows, chosen by whether an
 * item has a folder. Both holder kinds get click subjects from ClicksWrapper and the reservation
 * flag. A single-item update replaces the stored item and asks for a partial rebind tagged with a
 * private payload marker, which the payload bind path recognises.
 */
package ru.gardetra.sbis.modifier_list.presentation.adapter

import android.view.View
import android.view.ViewGroup
import ru.gardetra.sbis.base_components.adapter.AbstractListAdapter
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.modifier_list.R
import ru.gardetra.sbis.modifier_list.presentation.adapter.holder.ModifierGroupHolder
import ru.gardetra.sbis.modifier_list.presentation.adapter.holder.ModifierItemHolder
import ru.gardetra.sbis.saby_menu.generated.MenuCompositionListItem

internal class ModifierListAdapter(
        private val isReservationStage: Boolean,
        private val clicksWrapper: ClicksWrapper,
) : AbstractListAdapter<MenuCompositionListItem, AbstractViewHolder<MenuCompositionListItem>>() {

    override fun getItemViewType(position: Int): Int {
        // A non-null folder makes the row a group. The R ids serve only as distinct view-type
        // keys.
        return when (getItem(position).folder) {
            null -> R.id.modifier_list_item_id
            else -> R.id.modifier_list_group_id
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder<MenuCompositionListItem> {
        return when (viewType) {
            R.id.modifier_list_group_id -> {
                ModifierGroupHolder(parent, clicksWrapper.folderClicks, isReservationStage)
            }
            R.id.modifier_list_item_id -> {
                ModifierItemHolder(parent, clicksWrapper.addButtonClicks, clicksWrapper.removeButtonClicks, isReservationStage)
            }
            else -> AbstractViewHolder(View(parent.context))
        }
    }

    override fun onBindViewHolder(holder: AbstractViewHolder<MenuCompositionListItem>, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(holder: AbstractViewHolder<MenuCompositionListItem>, position: Int, payloads: MutableList<Any>) {
        when {
            // Any payload list that contains the marker rebinds the whole row from the stored
            // item. Other payloads go to the base class handling.
            payloads.contains(ITEM_CHANGED_PAYLOAD) -> {
                getItem(position)?.let { holder.bind(it) }
            }
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun updateItem(position: Int, item: MenuCompositionListItem) {
        mContent[position] = item
        // The content is replaced before notifying, so the payload rebind that follows reads the
        // new item.
        notifyContentChanged()
        notifyItemChanged(position, ITEM_CHANGED_PAYLOAD)
    }

    companion object {
        private const val ITEM_CHANGED_PAYLOAD = 67515
    }
}
