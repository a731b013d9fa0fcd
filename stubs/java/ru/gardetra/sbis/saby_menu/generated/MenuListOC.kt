// Stand-in for the native core's binding class MenuListOC (saby_menu): a paged list of the company
// menu over the `menu` records of NativeCoreData, by folder or by search pattern, with the counts of
// the list's cart (MenuFrame). Pages come at once, since the records are local; while the device is
// offline the list syncs with the core's network error.
package ru.gardetra.sbis.saby_menu.generated

import java.util.Collections
import java.util.WeakHashMap
import ru.evlaria.clients.common.generated.CartInstanceParams
import ru.gardetra.saby.clients.cart.generated.CartManager
import ru.evlaria.clients.common.generated.MenuListFilter
import ru.gardetra.sbis.model.generated.ExceptionCode
import ru.gardetra.sbis.stubs.NativeNetwork

/** Объект ядра: список меню каталога по фильтру [filter]. */
class MenuListOC(private val filter: MenuListFilter) {

    private var observer: MenuListOCObserver? = null
    private var shown: List<MenuListRecord> = emptyList()

    /** Подписать наблюдателя и загрузить первую страницу. */
    fun setObserver(observer: MenuListOCObserver) {
        this.observer = observer
        open += this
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
        open -= this
    }

    /** Показать новое количество позиции [id] в корзине, если она в списке. */
    private fun refresh(id: String) {
        val index = shown.indexOfFirst { it.id == id }
        if (index < 0) return
        val record = MenuListRecord.byId(id)!!.also { it.quantity = count(id) }
        shown = shown.toMutableList().also { it[index] = record }
        observer?.onReplace(index, arrayListOf(record))
    }

    private fun count(id: String): Int {
        val company = filter.companyUuid ?: return 0
        val flow = filter.clientFlowType ?: return 0
        return CartManager.of(CartInstanceParams(company, flow, filter.queueId)).count(id)
    }

    /**
     * Строки фильтра: по строке поиска — позиции и папки компании, в названии которых она есть
     * (без учёта регистра), иначе — содержимое папки parentId (null — корень).
     */
    private fun matching(): List<MenuListRecord> = MenuListRecord.all().filter { record ->
        val pattern = filter.pattern
        val place = if (pattern.isNullOrBlank()) {
            record.parentId == filter.parentId
        } else {
            record.name.contains(pattern.trim(), ignoreCase = true)
        }
        place && record.belongsTo(filter.companyUuid) && record.inPriceLists(filter.pricesListsIds)
    }.onEach { it.quantity = count(it.id) }

    companion object {

        /** Списки с наблюдателем. */
        private val open: MutableSet<MenuListOC> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

        /** Количество позиции [id] в корзине изменилось. */
        @JvmStatic
        fun changed(id: String) = open.toList().forEach { it.refresh(id) }

        /** Размер страницы списков меню (MenuController.setPageLength). */
        @JvmStatic
        var pageLength: Int = 20
            set(value) {
                field = value.coerceAtLeast(1)
            }
    }
}
