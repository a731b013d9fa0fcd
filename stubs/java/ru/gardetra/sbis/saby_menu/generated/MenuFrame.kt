// Stand-in for the native core's binding class MenuFrame (saby_menu): adds menu positions to the cart
// of one CartInstanceParams (the core's CartManager of those parameters).
package ru.gardetra.sbis.saby_menu.generated

import ru.evlaria.clients.common.generated.CartInstanceParams
import ru.gardetra.saby.clients.cart.generated.CartManager

/** Объект ядра: фрейм меню корзины [params] клиента [clientId]. */
class MenuFrame(private val params: CartInstanceParams, private val clientId: Int?) {

    private val cart: CartManager get() = CartManager.of(params)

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
                cart.add(id)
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
        cart.add(id)
        callback.onDone()
    }

    /** Убрать одну единицу позиции [id]; при нуле позиция уходит из корзины. */
    fun removeItem(id: String) = cart.remove(id)
}
