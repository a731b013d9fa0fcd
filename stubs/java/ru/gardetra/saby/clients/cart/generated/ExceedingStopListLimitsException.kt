// Stand-in for the native core's ExceedingStopListLimitsException binding (ru.gardetra.saby.clients.cart.generated):
// the cart holds more of some items than the stop list allows.
package ru.gardetra.saby.clients.cart.generated

/** Позиции корзины [unavailableCartItems] сверх остатка стоп-листа. */
class ExceedingStopListLimitsException(val unavailableCartItems: ArrayList<UnavailableCartItem>) : Exception()
