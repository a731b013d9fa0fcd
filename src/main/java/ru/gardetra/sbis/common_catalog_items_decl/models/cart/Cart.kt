package ru.gardetra.sbis.common_catalog_items_decl.models.cart

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Корзина. Приложение расширяет её своими полями.
 *
 * @property items позиции корзины
 * @property totalPrice итоговая стоимость
 * @property nomenclatureTimeLength суммарная длительность услуг корзины
 */
@Parcelize
open class Cart(
    val items: List<CartItem>,
    val totalPrice: BigDecimal,
    val nomenclatureTimeLength: Int
) : Parcelable {

    companion object {
        /** Пустая корзина. */
        fun stub(): Cart = Cart(emptyList(), BigDecimal.ZERO, 0)
    }
}

/** Есть ли в корзине позиции; для отсутствующей корзины — нет. */
fun Cart?.isCartNotEmpty(): Boolean = this != null && items.isNotEmpty()
