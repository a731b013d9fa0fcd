// Stand-in for the native core's chips menu records (binding ru.evlaria.clients.common.generated): an
// item of the chips menu collection, its page, the collection's observer and an item with its position.
package ru.evlaria.clients.common.generated

import ru.gardetra.sbis.saby_menu.generated.MenuFolderId
import ru.gardetra.sbis.service.generated.DirectionType
import ru.gardetra.sbis.service.generated.StubType
import ru.gardetra.sbis.service.generated.ViewPosition

/**
 * Элемент меню с чипсами: ровно одно из [folder] (папка или заголовок раздела), [price] (позиция),
 * [folderList] (строка плиток папок).
 *
 * @property anchorId идентификатор элемента, по которому список встаёт на него.
 * @property isTopItem первый элемент ленты.
 * @property chipsId папка первого уровня (чипс), в которой лежит элемент.
 * @property secondLevelFolderId папка второго уровня, null - нет.
 */
class ChipsMenuItem(
    var anchorId: ChipsMenuItemId,
    var isTopItem: Boolean,
    var chipsId: ChipsMenuItemId,
    var secondLevelFolderId: MenuFolderId?,
    var folder: ChipsMenuFolderItem?,
    var price: ChipsMenuPriceItem?,
    var folderList: ArrayList<ChipsMenuFolderItem>?
)

/** Элемент [item] на позиции [index] коллекции. */
class ItemWithIndexOfChipsMenuItem(val index: Long, val item: ChipsMenuItem)

/** Страница запроса: [pageSize] элементов в направлении [direction]. */
class PaginationOfChipsMenuAnchor(val direction: DirectionType, val pageSize: Long)

/** Обсервер коллекции меню с чипсами. */
abstract class CollectionObserverOfChipsMenuItem {

    /** Добавлены элементы на их позиции. */
    abstract fun onAdd(items: ArrayList<ItemWithIndexOfChipsMenuItem>)

    /** Коллекция заменена на [items]. */
    abstract fun onReset(items: ArrayList<ChipsMenuItem>)

    /** Идёт загрузка. */
    abstract fun onAddThrobber(position: ViewPosition)

    /** Загрузка закончена. */
    abstract fun onRemoveThrobber()

    /** Заглушка вместо данных. */
    abstract fun onAddStub(stubType: StubType, position: ViewPosition)

    /** Заглушка убрана. */
    abstract fun onRemoveStub()
}
