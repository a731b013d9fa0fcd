/*
 * Maps each core marked-production group to the catalog group of the same name; the when has no
 * else branch, so it compiles only while these branches cover every core value.
 */
package ru.gardetra.sbis.catalog_common.data.items

import ru.gardetra.sbis.catalog.generated.MarkedProductionGroup as MarkedProductionGroupCore
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionGroup

/** Преобразовать товарную группу ядра в товарную группу каталога. */
fun MarkedProductionGroupCore.toUI(): MarkedProductionGroup = when (this) {
    MarkedProductionGroupCore.BEER -> MarkedProductionGroup.BEER
    MarkedProductionGroupCore.NON_ALCO_BEER -> MarkedProductionGroup.NON_ALCO_BEER
    MarkedProductionGroupCore.MILK -> MarkedProductionGroup.MILK
    MarkedProductionGroupCore.PERFUME -> MarkedProductionGroup.PERFUME
}
