package ru.obnera.models.model.chips_menu_elements

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.evlaria.clients.common.generated.ChipsMenuItemId
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.ChipsMenuFolderId
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.map as mapChipsMenuFolderId

/**
 * Объект представляющий данные любого узла меню навигации(папок),
 * передаваемые, для отображения в адаптерах
 * @property folderId [ChipsMenuFolderId] идентификатор узла
 * @property name наименование узла
 * @property type [FolderType] тип узла
 * @property image ссылка на изображение
 * @property selected Признак, хранящий информацию является ли узел выбранным, на данный момент, или нет
 * @property isTopItem Признак, хранящий информацию является ли узел первым итемом в текущей ленте узлов
 * @property anchorId [ChipsMenuItemId] идентификатор узла, по которому проставляется anchor
 * @property chipsIds Id - чипсов (top и bottom) по которому узла можно будет отыскать отступ панелей-чипсов
 * @property topPadding Отступ между верхней кнопкой(вьюхой) фильтров и узлами
 */
@Parcelize
data class ChipsMenuFolderItem(
    val folderId: ChipsMenuFolderId,
    val name: String,
    val type: FolderType,
    val image: String,
    val selected: Boolean,
    override val isTopItem: Boolean,
    override val anchorId: ChipsMenuItemId,
    override val chipsIds: ChipsIds,
    override val topPadding: Int
) : Parcelable, ChipsMenuDataItem<ChipsMenuFolderItem> {

    /**
     * Two items are the same item when their folder ids match; a renamed or reselected folder is a
     * content change.
     */
    override fun areTheSame(otherItem: ChipsMenuFolderItem) = folderId == otherItem.folderId

    /**
     * isTopItem, anchorId, chipsIds and topPadding are not compared, so a change in only those
     * counts as the same content.
     */
    override fun hasTheSameContent(otherItem: ChipsMenuFolderItem) =
        name == otherItem.name &&
                type == otherItem.type &&
                image == otherItem.image &&
                selected == otherItem.selected
}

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
