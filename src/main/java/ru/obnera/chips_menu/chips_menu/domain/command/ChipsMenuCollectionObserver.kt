/*
 * Sits between the core collection and the crud3 list callback, converting every core item as it
 * arrives. When present, the event subject is the same one the module also hands to the presenter.
 */
package ru.obnera.chips_menu.chips_menu.domain.command

import io.reactivex.subjects.Subject
import ru.evlaria.clients.common.generated.ChipsMenuItem
import ru.evlaria.clients.common.generated.CollectionObserverOfChipsMenuItem
import ru.evlaria.clients.common.generated.ItemWithIndexOfChipsMenuItem
import ru.obnera.models.model.chips_menu_elements.ChipsIds
import ru.obnera.models.model.chips_menu_elements.ChipsMenuDataItem
import ru.obnera.models.model.chips_menu_elements.ChipsMenuFolderListItem
import ru.obnera.models.model.chips_menu_elements.map
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.map
import ru.gardetra.sbis.crud3.domain.ObserverCallback
import ru.gardetra.sbis.service.generated.StubType
import ru.gardetra.sbis.service.generated.ViewPosition

/**
 * Обсервер коллекции меню чипсов: переводит элементы ядра в модели списка и передаёт события в
 * [callback]; показ и скрытие заглушки дублирует в [events].
 */
class ChipsMenuCollectionObserver(
    private val callback: ObserverCallback<IndexedValue<ChipsMenuDataItem<Any>>, ChipsMenuDataItem<Any>>,
    private val events: Subject<EventType>?
) : CollectionObserverOfChipsMenuItem() {

    /**
     * Keeps each item's core position, narrowed from Long to Int for IndexedValue.
     */
    override fun onAdd(items: ArrayList<ItemWithIndexOfChipsMenuItem>) =
        callback.onAdd(items.map { IndexedValue(it.index.toInt(), it.item.toModel()) })

    override fun onReset(items: ArrayList<ChipsMenuItem>) = callback.onReset(items.map { it.toModel() })

    override fun onAddThrobber(position: ViewPosition) = callback.onAddThrobber(position)

    override fun onRemoveThrobber() = callback.onRemoveThrobber()

    /**
     * The list gets the stub first, then ADD_STUB is published; with a null subject only the list
     * is told.
     */
    override fun onAddStub(stubType: StubType, position: ViewPosition) {
        callback.onAddStub(stubType, position)
        events?.onNext(EventType.ADD_STUB)
    }

    override fun onRemoveStub() {
        callback.onRemoveStub()
        events?.onNext(EventType.REMOVE_STUB)
    }

    /**
     * Unchecked: erased generics mean the cast only changes the static type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun ChipsMenuItem.toModel(): ChipsMenuDataItem<Any> {
        val chipsIds = ChipsIds(chipsId, secondLevelFolderId?.map())
        // Picks the first kind present: folder, then price, then a folder list. An item with
        // neither becomes a folder list, empty when folderList is null. Its entries get isTopItem
        // false but share the item's anchor and chips ids, and padding is 0 throughout.
        val model: ChipsMenuDataItem<*> = folder?.map(isTopItem, anchorId, chipsIds = chipsIds, padding = 0)
            ?: price?.map(isTopItem, anchorId, chipsIds, 0)
            ?: ChipsMenuFolderListItem(
                folderList.orEmpty().map { it.map(false, anchorId, chipsIds = chipsIds, padding = 0) },
                isTopItem, anchorId, chipsIds, 0
            )
        return model as ChipsMenuDataItem<Any>
    }
}
