// Stand-in for the native core's binding: one VAT rate of the core's rate list (catalog bindings).
package ru.gardetra.sbis.catalog.generated

/**
 * Ставка НДС.
 *
 * @property index номер ставки
 * @property name название ставки
 */
class VatRateDesc(
    var index: Int,
    var name: String?
)
