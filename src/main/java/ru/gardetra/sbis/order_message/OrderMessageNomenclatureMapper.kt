package ru.gardetra.sbis.order_message

import ru.gardetra.sbis.common_catalog_items_decl.models.cart.CartItem

/** Позиция корзины в сообщении о заказе: название, изображение и количество. */
fun CartItem.mapToNomenclature() = OrderMessageNomenclature(name, imageUrl, quantityInCart)
