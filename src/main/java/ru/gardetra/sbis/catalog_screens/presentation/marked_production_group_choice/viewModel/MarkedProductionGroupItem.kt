package ru.gardetra.sbis.catalog_screens.presentation.marked_production_group_choice.viewModel

import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionGroup
import ru.gardetra.sbis.design.theme.res.PlatformSbisString

/**
 * Товарная группа в списке выбора.
 *
 * @property group группа; null - без группы
 * @property title название
 * @property isSelected выбрана ли сейчас
 */
data class MarkedProductionGroupItem(
    val group: MarkedProductionGroup?,
    val title: PlatformSbisString,
    val isSelected: Boolean
)
