package ru.gardetra.sbis.showcase.orderflow.presentation.adapter.common.holders

import android.view.ViewGroup
import io.reactivex.subjects.PublishSubject
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.Cart

/** Строка корзины ([Cart]): позиции с количеством, по одной в строке текста. */
internal class CartItemHolder(parent: ViewGroup, itemClicks: PublishSubject<Int>) : SubtitleItemHolder(parent, itemClicks) {

    override fun text(data: Any): CharSequence = (data as Cart).items.joinToString("\n") { "${it.name} × ${it.quantityInCart}" }
}
