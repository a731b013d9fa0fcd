// Stand-in for the native core's chips menu collection provider (binding ru.evlaria.clients.common.generated):
// collections of the company menu (the `menu` records of NativeCoreData through MenuListRecord) by
// folder, by search pattern or as a list of folders, with the counts of the positions in the cart of
// the filter's company and order flow. The records are local, so a collection comes whole at once and
// is read again whenever that cart changes.
package ru.evlaria.clients.common.generated

import java.util.UUID
import ru.gardetra.saby.clients.cart.generated.CartManager
import ru.gardetra.sbis.catalog.generated.CategoryType
import ru.gardetra.sbis.platform.generated.Subscription
import ru.gardetra.sbis.saby_menu.generated.MenuFolderId
import ru.gardetra.sbis.saby_menu.generated.MenuListRecord
import ru.gardetra.sbis.service.generated.StubType
import ru.gardetra.sbis.service.generated.ViewPosition

/** Поставщик коллекций меню с чипсами. */
class ChipsMenuCP private constructor() {

    /** Коллекция по фильтру [filter] со страницами [pagination]. */
    fun get(filter: ChipsMenuFilter, pagination: PaginationOfChipsMenuAnchor): CollectionOfChipsMenuItem =
        CollectionOfChipsMenuItem(filter)

    companion object {
        private val instance = ChipsMenuCP()

        /** @SelfDocumented */
        @JvmStatic
        fun instance(): ChipsMenuCP = instance
    }
}

/** Коллекция меню с чипсами по фильтру. */
class CollectionOfChipsMenuItem internal constructor(private val filter: ChipsMenuFilter) {

    private var observer: CollectionObserverOfChipsMenuItem? = null
    private var cartSubscription: Subscription? = null
    private val cart = filter.flowType?.let { CartManager.of(CartInstanceParams(filter.companyUuid, it, filter.queueId)) }

    /** Подписать обсервер и загрузить элементы; изменения корзины перечитывают их. */
    fun setObserver(observer: CollectionObserverOfChipsMenuItem) {
        this.observer = observer
        cartSubscription = cart?.subscribe { reload() }?.also { it.enable() }
        reload()
    }

    /** Следующая страница: элементы приходят сразу все, её нет. */
    fun next(index: Long) = Unit

    /** Предыдущая страница: её нет. */
    fun prev(index: Long) = Unit

    /** Перечитать элементы. */
    fun refresh() = reload()

    /** Освободить коллекцию. */
    fun dispose() {
        observer = null
        cartSubscription?.disable()
    }

    private fun reload() {
        val observer = observer ?: return
        val items = build()
        observer.onReset(items)
        if (items.isEmpty()) {
            observer.onAddStub(if (filter.byPattern != null) StubType.BAD_FILTER_STUB else StubType.NO_DATA_STUB, ViewPosition.IN_PLACE)
        } else {
            observer.onRemoveStub()
        }
    }

    private fun build(): ArrayList<ChipsMenuItem> {
        val records = MenuListRecord.all().filter { it.belongsTo(filter.companyUuid) }
        val items = ArrayList<ChipsMenuItem>()
        val listFilter = filter.listFilter
        val pattern = filter.byPattern?.text?.trim()
        when {
            listFilter != null -> records.filter { it.isFolder && it.parentId == listFilter.parent?.id }
                .forEach { items += item(it, folder = it.toFolder(), chips = anchor(it.id)) }
            !pattern.isNullOrEmpty() -> records.filter { !it.isFolder && it.name.contains(pattern, ignoreCase = true) }
                .forEach { items += item(it, price = it.toPrice(), chips = anchor(it.parentId)) }
            else -> {
                val parent = filter.byParent?.parent?.id
                records.filter { !it.isFolder && it.parentId == parent }
                    .forEach { items += item(it, price = it.toPrice(), chips = anchor(parent)) }
                records.filter { it.isFolder && it.parentId == parent }.forEach { section ->
                    val chips = anchor(section.id)
                    items += item(section, folder = section.toFolder(FolderType.MENU), chips = chips)
                    val subFolders = records.filter { it.isFolder && it.parentId == section.id }
                    if (subFolders.isNotEmpty()) {
                        items += ChipsMenuItem(anchor("${section.id}/folders"), false, chips, null, null, null,
                            ArrayList(subFolders.map { it.toFolder() }))
                    }
                    records.filter { !it.isFolder && it.parentId == section.id }
                        .forEach { items += item(it, price = it.toPrice(), chips = chips) }
                }
            }
        }
        items.firstOrNull()?.isTopItem = true
        return items
    }

    private fun item(record: MenuListRecord, folder: ChipsMenuFolderItem? = null, price: ChipsMenuPriceItem? = null, chips: ChipsMenuItemId) =
        ChipsMenuItem(anchor(record.id), false, chips, null, folder, price, null)

    private fun MenuListRecord.toFolder(type: FolderType = FolderType.FOLDER) = ChipsMenuFolderItem(MenuFolderId(id), name, type, imageUri)

    private fun MenuListRecord.toPrice() = ChipsMenuPriceItem(
        id, name, (cart?.count(id) ?: 0).toLong(), imageUri, price, "", null,
        category?.let { CategoryType.valueOf(it) }
    )

    /** Якорь узла [id] меню (null - корень). */
    private fun anchor(id: String?) = ChipsMenuItemId(
        Index.FOLDER, UUID.nameUUIDFromBytes((id ?: "").toByteArray()), null, ModelType.PRICE_LIST
    )
}
