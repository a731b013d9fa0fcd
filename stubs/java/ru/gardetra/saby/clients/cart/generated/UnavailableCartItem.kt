// Stand-in for the native core's UnavailableCartItem record (binding ru.gardetra.saby.clients.cart.generated).
package ru.gardetra.saby.clients.cart.generated

/**
 * Позиция корзины сверх остатка стоп-листа.
 *
 * @property name название позиции.
 * @property available сколько позиции доступно для заказа.
 */
class UnavailableCartItem(
    var name: String,
    var available: Double
) {

    override fun equals(other: Any?): Boolean =
        other is UnavailableCartItem && name == other.name && available == other.available

    override fun hashCode(): Int = name.hashCode() * 31 + available.hashCode()

    override fun toString(): String = "UnavailableCartItem{name=$name,available=$available}"
}
