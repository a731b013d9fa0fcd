package ru.gardetra.sbis.common_catalog_items_decl.models.cart

/** Число единиц позиций (услуг) в корзине. */
fun Cart.servicesCount(): Int = items.sumOf { it.quantityInCart }
