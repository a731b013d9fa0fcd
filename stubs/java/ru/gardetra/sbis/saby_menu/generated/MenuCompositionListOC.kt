// Stand-in for the native core's binding class MenuCompositionListOC (saby_menu): the composition
// (modifiers) of a menu position, from the `menu_modifiers` records of NativeCoreData (groups are the
// records with "folder": true), with the quantities chosen for the position in this run. A change
// fails with the core's network error (code 32769) while the device is offline and is refused past
// the stop list's "available" quantity.
package ru.gardetra.sbis.saby_menu.generated

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import ru.gardetra.saby.clients.cart.generated.UnavailableCartItem
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.NativeNetwork
import ru.gardetra.sbis.stubs.flag
import ru.gardetra.sbis.stubs.string

/** Объект ядра: состав позиции меню [parentId]; [editable] — состав можно менять (оформление заказа). */
class MenuCompositionListOC(private val parentId: String, private val editable: Boolean) {

    private var observer: MenuCompositionListOCObserver? = null

    /** Подписать наблюдателя и показать состав. */
    fun setObserver(observer: MenuCompositionListOCObserver) {
        this.observer = observer
        observer.onReset(ArrayList(records().map(::item)))
        observer.onSync(null, null)
    }

    /** Добавить единицу модификатора [id]; итог — в [callback]. */
    fun increase(id: String, callback: ARCBMenuFrameCommitResult) = change(id, 1, callback)

    /** Убрать единицу модификатора [id]; итог — в [callback]. */
    fun decrease(id: String, callback: ARCBMenuFrameCommitResult) = change(id, -1, callback)

    /** Отписать наблюдателя. */
    fun dispose() {
        observer = null
    }

    private fun change(id: String, delta: Int, callback: ARCBMenuFrameCommitResult) {
        if (runCatching { NativeNetwork.requireCloud() }.isFailure) {
            return callback.onError(NETWORK_ERROR_CODE, "Нет связи с сервером")
        }
        val records = records()
        val index = records.indexOfFirst { it.string("id") == id }
        val record = records.getOrNull(index)?.takeIf { editable } ?: return callback.onError(
            MenuFrameCommitResultErrorCode.MODIFIER_GROUP_CONDITION_FAILED.toInt(), ""
        )
        val quantity = ((chosen(parentId)[id] ?: 0) + delta).coerceAtLeast(0)
        val available = record.get("available")?.asDouble
        if (available != null && quantity > available) {
            return callback.onExceedingStopListLimitsException(arrayListOf(UnavailableCartItem(record.string("name").orEmpty(), available)))
        }
        chosen(parentId)[id] = quantity
        observer?.onReplace(index, item(record))
        callback.onDone()
    }

    private fun records(): List<JsonObject> =
        NativeCoreData.table("menu_modifiers").map { it.asJsonObject }.filter { it.string("parentId") == parentId }

    private fun item(record: JsonObject): MenuCompositionListItem {
        val id = record.string("id")!!
        val name = record.string("name").orEmpty()
        return if (record.flag("folder")) {
            MenuCompositionListItem(0, 0, MenuCompositionListItemFolder(id, true, name, false, record.get("min")?.asLong, record.get("max")?.asLong, false), null)
        } else {
            val element = MenuCompositionListItemElement(
                id, editable, record.get("price")?.asDouble ?: 0.0, name, "", chosen(parentId)[id] ?: 0, false, null
            )
            MenuCompositionListItem(1, 0, null, element)
        }
    }

    companion object {
        /** Код сетевой ошибки ядра при изменении состава. */
        const val NETWORK_ERROR_CODE = 32769

        private val compositions = ConcurrentHashMap<String, MutableMap<String, Int>>()

        /** Выбранные в этом запуске количества модификаторов позиции [parentId]. */
        @JvmStatic
        fun chosen(parentId: String): MutableMap<String, Int> = compositions.getOrPut(parentId) { ConcurrentHashMap() }
    }
}
