/*
 * One row of folder tiles in the chips menu list; the row's identity follows anchorId and its
 * content follows the folders list.
 */
package ru.obnera.models.model.chips_menu_elements

import ru.evlaria.clients.common.generated.ChipsMenuItemId

/**
 * Строка плиток папок в списке меню с чипсами.
 *
 * @property folders папки строки.
 */
data class ChipsMenuFolderListItem(
    val folders: List<ChipsMenuFolderItem>,
    override val isTopItem: Boolean,
    override val anchorId: ChipsMenuItemId,
    override val chipsIds: ChipsIds,
    override val topPadding: Int
) : ChipsMenuDataItem<ChipsMenuFolderListItem> {

    override fun areTheSame(otherItem: ChipsMenuFolderListItem) = anchorId == otherItem.anchorId

    /**
     * The lists are equal only with the same folders in the same order.
     */
    override fun hasTheSameContent(otherItem: ChipsMenuFolderListItem) = folders == otherItem.folders
}
