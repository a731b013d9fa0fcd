// Stand-in for the native core's MarkedProductionDesc record (binding ru.gardetra.sbis.catalog.generated):
// one product group of MarkedProductionController's list.
package ru.gardetra.sbis.catalog.generated

/**
 * Товарная группа маркированной продукции.
 *
 * @property index группа
 * @property name название группы в ядре
 */
class MarkedProductionDesc(
    var index: MarkedProductionGroup,
    var name: String?
)
