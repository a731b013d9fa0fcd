@file:JvmName("ChipsMenuFolderItemKt")

package ru.obnera.models.model.chips_menu_elements

import ru.evlaria.clients.common.generated.ChipsMenuItemId
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.map as mapChipsMenuFolderId

/**
 * [ru.evlaria.clients.common.generated.ChipsMenuFolderItem] расширение для функции [map]
 * @param isTopItem Признак, хранящий информацию является ли узел первым итемом в текущей ленте узлов
 * @param anchorId идентификатор узла, по которому проставляется anchor
 * @param folderType [FolderType] тип узла
 * @return [ChipsMenuFolderItem] экземпляр определяющий итем в списке узлов иерархического меню
 */
fun ru.evlaria.clients.common.generated.ChipsMenuFolderItem.map(
    isTopItem: Boolean,
    anchorId: ChipsMenuItemId,
    folderType: FolderType? = null,
    chipsIds: ChipsIds,
    padding: Int
) = ChipsMenuFolderItem(
    folderId = folderId.mapChipsMenuFolderId(),
    name = name,
    type = folderType ?: type.map(),
    image = image,
    selected = false,
    isTopItem = isTopItem,
    anchorId = anchorId,
    chipsIds = chipsIds,
    topPadding = padding
)
