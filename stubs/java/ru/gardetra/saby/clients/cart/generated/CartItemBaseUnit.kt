// Stand-in for the native core's CartItemBaseUnit record (binding ru.gardetra.saby.clients.cart.generated).
package ru.gardetra.saby.clients.cart.generated

/**
 * Базовая единица измерения позиции корзины.
 *
 * @property abbreviation сокращённое название
 * @property code код по классификатору
 * @property name название
 * @property qty количество базовых единиц в единице позиции
 */
class CartItemBaseUnit(
    var abbreviation: String?,
    var code: String?,
    var name: String?,
    var qty: Double?
)
