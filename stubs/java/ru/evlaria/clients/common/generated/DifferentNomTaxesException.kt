// Stand-in for the native core's DifferentNomTaxesException binding (ru.evlaria.clients.common.generated):
// the order's items fall under different tax systems.
package ru.evlaria.clients.common.generated

/** Позиции заказа с разными системами налогообложения: группы идентификаторов [nomenclatures]. */
class DifferentNomTaxesException(val nomenclatures: List<List<Long>>) : Exception()
