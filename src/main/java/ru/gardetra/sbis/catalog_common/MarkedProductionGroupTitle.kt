/*
 * Maps marking product groups and types to string resource ids for their titles. Both overloads
 * are named getTitle and are chosen by the argument's type. Each when is an expression over an
 * enum without else, so adding a constant stops compilation until it gets a title here.
 */
package ru.gardetra.sbis.catalog_common

import androidx.annotation.StringRes
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionGroup
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionType

/** Название товарной группы [group] маркированной продукции; null - группа не задана. */
@StringRes
fun getTitle(group: MarkedProductionGroup?): Int? = when (group) {
    MarkedProductionGroup.BEER -> R.string.catalog_common_marked_production_group_beer
    MarkedProductionGroup.NON_ALCO_BEER -> R.string.catalog_common_marked_production_group_non_alco_beer
    MarkedProductionGroup.MILK -> R.string.catalog_common_marked_production_group_milk
    MarkedProductionGroup.PERFUME -> R.string.catalog_common_marked_production_group_perfume
    // A missing group gives no resource id, so the caller must handle null.
    null -> null
}

/** Название вида [type] маркированной продукции; null - вид не задан. */
@StringRes
fun getTitle(type: MarkedProductionType?): Int? = when (type) {
    MarkedProductionType.TOBACCO -> R.string.catalog_common_marked_production_type_tobacco
    MarkedProductionType.MILK -> R.string.catalog_common_marked_production_type_milk
    null -> null
}
