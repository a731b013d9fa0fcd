// Stand-in for the native core's binding class MenuListOC (saby_menu): a paged list of the company
// menu over the `menu` records of NativeCoreData, by folder or by search pattern, with the counts of
// the list's cart (the core's CartManager); with a queue, only its services (the "nomenclatureIds" of its
// `queues` record) and the folders that hold them. Pages come at once, since the records are local; while the device is
// offline the list syncs with the core's network error.
package ru.gardetra.sbis.saby_menu.generated

import ru.evlaria.clients.common.generated.CartInstanceParams
import ru.evlaria.clients.common.generated.MenuListFilter
import ru.gardetra.saby.clients.cart.generated.CartManager
import ru.gardetra.sbis.platform.generated.Subscription
import ru.gardetra.sbis.model.generated.ExceptionCode
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.int
import ru.gardetra.sbis.stubs.NativeNetwork

/** Объект ядра: список меню каталога по фильтру [filter]. */
class MenuListOC(private val filter: MenuListFilter) {

    private var observer: MenuListOCObserver? = null
    private var shown: List<MenuListRecord> = emptyList()
    private var cartSubscription: Subscription? = null
    private val cart = filter.companyUuid?.let { company ->
        filter.clientFlowType?.let { CartManager.of(CartInstanceParams(company, it, filter.queueId)) }
    }
    private val queueServices: List<Int>? = filter.queueId
        ?.let { id -> NativeCoreData.records("queues").firstOrNull { it.int("id") == id } }
        ?.getAsJsonArray("nomenclatureIds")?.map { it.asInt }

    /** Подписать наблюдателя и загрузить первую страницу. */
    fun setObserver(observer: MenuListOCObserver) {
        this.observer = observer
        cartSubscription = cart?.subscribe(::refresh)?.also { it.enable() }
        val error = runCatching { NativeNetwork.requireCloud() }.exceptionOrNull()
        shown = if (error == null) matching().take(pageLength) else emptyList()
        observer.onReset(ArrayList(shown))
        observer.onSync(error?.let { ExceptionCode.EC_NETWORK.ordinal }, error?.message)
    }

    /** Загрузить следующую страницу; если страниц больше нет, только сообщает об окончании. */
    fun next() {
        val observer = observer ?: return
        val page = matching().drop(shown.size).take(pageLength)
        if (page.isNotEmpty()) {
            observer.onAdd(shown.size, ArrayList(page))
            shown = shown + page
        }
        observer.onSync(null, null)
    }

    /** Отписать наблюдателя. */
    fun dispose() {
        observer = null
        cartSubscription?.disable()
    }

    /** Показать новые количества позиций списка, изменившиеся в корзине. */
    private fun refresh() = shown.forEachIndexed { index, record ->
        val count = cart?.count(record.id) ?: 0
        if (record.quantity != count) {
            val replaced = MenuListRecord.byId(record.id)!!.also { it.quantity = count }
            shown = shown.toMutableList().also { it[index] = replaced }
            observer?.onReplace(index, arrayListOf(replaced))
        }
    }

    /**
     * Строки фильтра: по строке поиска — позиции и папки компании, в названии которых она есть
     * (без учёта регистра), иначе — содержимое папки parentId (null — корень).
     */
    private fun matching(): List<MenuListRecord> = MenuListRecord.all().let { all -> all.filter { record ->
        val pattern = filter.pattern
        val place = if (pattern.isNullOrBlank()) {
            record.parentId == filter.parentId
        } else {
            record.name.contains(pattern.trim(), ignoreCase = true)
        }
        place && record.belongsTo(filter.companyUuid) && record.inPriceLists(filter.pricesListsIds) && record.ofQueue(all)
    } }.onEach { it.quantity = cart?.count(it.id) ?: 0 }

    /** Строка есть у очереди фильтра: её услуга или папка с такой услугой; без очереди - любая. */
    private fun MenuListRecord.ofQueue(all: List<MenuListRecord>): Boolean {
        val services = queueServices ?: return true
        return if (isFolder) all.any { it.parentId == id && it.ofQueue(all) } else nomenclatureId in services
    }

    companion object {

        /** Размер страницы списков меню (MenuController.setPageLength). */
        @JvmStatic
        var pageLength: Int = 20
            set(value) {
                field = value.coerceAtLeast(1)
            }
    }
}
