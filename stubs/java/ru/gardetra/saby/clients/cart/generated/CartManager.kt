// Stand-in for the native core's CartManager binding (ru.gardetra.saby.clients.cart.generated): the
// handle of one cart instance that MenuController.createCart returns.
package ru.gardetra.saby.clients.cart.generated

/** Корзина одного набора параметров (компания, поток заказа, очередь). */
open class CartManager
