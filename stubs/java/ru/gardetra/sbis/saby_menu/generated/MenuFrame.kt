// Stand-in for the native core's binding class MenuFrame (saby_menu): adds menu positions to the cart
// of one CartInstanceParams; the counts are kept in memory, per cart, for the run, and the open menu lists
// show them.
package ru.gardetra.sbis.saby_menu.generated

import java.util.concurrent.ConcurrentHashMap
import java.util.UUID
import ru.evlaria.clients.common.generated.CartInstanceParams
import ru.evlaria.clients.common.generated.OrderFlowType

/** Объект ядра: фрейм меню корзины [params] клиента [clientId]. */
class MenuFrame(private val params: CartInstanceParams, private val clientId: Int?) {

    private val counts: MutableMap<String, Int>
        get() = counts(params.companyUuid, params.flowType, params.queueId)

    /**
     * Добавить позицию [id]: позиция с вариантами или комплект не добавляются, а возвращают
     * [MenuFrameAddItemResult.DETAILS] / [MenuFrameAddItemResult.COMPLEX]; неизвестная позиция или
     * папка — ошибка [MenuFrameCommitResultErrorCode.NOTHING_TO_ADD].
     */
    fun addItem(id: String, callback: ARCBMenuFrameAddItem) {
        val record = MenuListRecord.byId(id)?.takeIf { !it.isFolder }
        when {
            record == null -> callback.onError(MenuFrameCommitResultErrorCode.NOTHING_TO_ADD.toInt(), null)
            record.needsDetails -> callback.onDone(MenuFrameAddItemResult.DETAILS)
            record.isKit -> callback.onDone(MenuFrameAddItemResult.COMPLEX)
            else -> {
                counts.merge(id, 1, Int::plus)
                MenuListOC.changed(id)
                callback.onDone(MenuFrameAddItemResult.ADDED)
            }
        }
    }

    /**
     * Добавить позицию [id], оформленную в карточке, с выбранным составом; неизвестная позиция или
     * папка — ошибка [MenuFrameCommitResultErrorCode.NOTHING_TO_ADD].
     */
    fun commit(id: String, callback: ARCBMenuFrameCommitResult) {
        if (MenuListRecord.byId(id)?.isFolder != false) {
            return callback.onError(MenuFrameCommitResultErrorCode.NOTHING_TO_ADD.toInt(), null)
        }
        counts.merge(id, 1, Int::plus)
        MenuListOC.changed(id)
        callback.onDone()
    }

    /** Убрать одну единицу позиции [id]; при нуле позиция уходит из корзины. */
    fun removeItem(id: String) {
        counts.computeIfPresent(id) { _, count -> (count - 1).takeIf { it > 0 } }
        MenuListOC.changed(id)
    }

    companion object {
        /** Корзины запуска по ключу параметров. */
        private val carts = ConcurrentHashMap<String, MutableMap<String, Int>>()

        /** Количества позиций в корзине компании [companyUuid] для флоу [flowType] и очереди [queueId]. */
        @JvmStatic
        fun counts(companyUuid: UUID?, flowType: OrderFlowType?, queueId: Int?): MutableMap<String, Int> =
            carts.getOrPut("$companyUuid/$flowType/$queueId") { ConcurrentHashMap() }
    }
}
