// Stand-in for the native core's binding class MenuListOC (saby_menu): a paged list of the company
// menu over the `menu` records of NativeCoreData, by folder or by search pattern. Pages come at once,
// since the records are local.
package ru.gardetra.sbis.saby_menu.generated

import ru.evlaria.clients.common.generated.MenuListFilter

/** Объект ядра: список меню каталога по фильтру [filter]. */
class MenuListOC(private val filter: MenuListFilter) {

    private var observer: MenuListOCObserver? = null
    private var loaded = 0

    /** Подписать наблюдателя и загрузить первую страницу. */
    fun setObserver(observer: MenuListOCObserver) {
        this.observer = observer
        val page = matching().take(pageLength)
        loaded = page.size
        observer.onReset(ArrayList(page))
        observer.onSync(null, null)
    }

    /** Загрузить следующую страницу; если страниц больше нет, только сообщает об окончании. */
    fun next() {
        val observer = observer ?: return
        val page = matching().drop(loaded).take(pageLength)
        if (page.isNotEmpty()) {
            observer.onAdd(loaded, ArrayList(page))
            loaded += page.size
        }
        observer.onSync(null, null)
    }

    /** Отписать наблюдателя. */
    fun dispose() {
        observer = null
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
