// Stand-in for the native core's binding: the list of VAT rates the core offers (catalog bindings).
package ru.gardetra.sbis.catalog.generated

/**
 * Список доступных ставок НДС.
 *
 * @property rates ставки
 */
class VatRateList(
    var rates: ArrayList<VatRateDesc>
)
