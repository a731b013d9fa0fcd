// Stand-in for the native core's CartItemPacking record (binding ru.gardetra.saby.clients.cart.generated).
package ru.gardetra.saby.clients.cart.generated

/** Упаковка позиции корзины [name] по цене [price]. */
class CartItemPacking(var name: String, var price: Double)
