// Stand-in for the native core's CartManager binding (ru.gardetra.saby.clients.cart.generated): the
// handle of one cart instance that MenuController.createCart returns. The cart keeps the counts of
// menu positions in memory for the run, one cart a set of cart parameters; subscribers hear every
// change.
package ru.gardetra.saby.clients.cart.generated

import java.util.concurrent.ConcurrentHashMap
import ru.evlaria.clients.common.generated.CartInstanceParams
import ru.gardetra.sbis.platform.generated.Subscription
import ru.gardetra.sbis.saby_menu.generated.MenuListRecord
import ru.gardetra.sbis.stubs.NativeEvent

/** Корзина одного набора параметров (компания, поток заказа, очередь). */
open class CartManager protected constructor() {

    private val counts = ConcurrentHashMap<String, Int>()
    private val changed = NativeEvent<() -> Unit>()

    /** Позиции корзины в порядке меню. */
    fun read(): ArrayList<CartManagerItem> = ArrayList(
        MenuListRecord.all().mapNotNull { record ->
            counts[record.id]?.let { CartManagerItem(record.id, record.name, record.imageUri, record.price, it, record.nomenclatureId, record.isKit) }
        }
    )

    /** Количество позиции [id] в корзине. */
    fun count(id: String): Int = counts[id] ?: 0

    /** Добавить единицу позиции [id]. */
    fun add(id: String) {
        counts.merge(id, 1, Int::plus)
        changed.emit { it() }
    }

    /** Убрать единицу позиции [id]; при нуле позиция уходит из корзины. */
    fun remove(id: String) {
        counts.computeIfPresent(id) { _, count -> (count - 1).takeIf { it > 0 } }
        changed.emit { it() }
    }

    /** Количество приборов к заказу; изменение слышат подписчики корзины. */
    var cutlery: Int = 0
        set(value) {
            field = value.coerceAtLeast(0)
            changed.emit { it() }
        }

    /** Очистить корзину (заказ оформлен). */
    fun clear() {
        counts.clear()
        cutlery = 0
        changed.emit { it() }
    }

    /** Подписать [callback] на изменения корзины; подписка выдаётся выключенной. */
    fun subscribe(callback: () -> Unit): Subscription = changed.subscribe(callback)

    companion object {
        private val carts = ConcurrentHashMap<String, CartManager>()

        /** Корзина параметров [params]; одна на компанию, поток заказа и очередь. */
        @JvmStatic
        fun of(params: CartInstanceParams): CartManager =
            carts.getOrPut("${params.companyUuid}/${params.flowType}/${params.queueId}") { CartManager() }
    }
}

/** Позиция корзины [id] меню: название, изображение, цена, количество, номенклатура облака, комплект. */
class CartManagerItem(
    val id: String,
    val name: String,
    val imageUri: String,
    val price: Double,
    val count: Int,
    val nomenclatureId: Int?,
    val isKit: Boolean
)
