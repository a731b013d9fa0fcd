package ru.gardetra.sbis.catalog_card.nom.viewmodel

import ru.gardetra.sbis.catalog_common.data.Modifier

/**
 * Строка модификатора номенклатуры.
 *
 * @property child модификатор
 * @property nestedLvl уровень вложенности
 * @property childList модификаторы группы
 */
data class ModifierVm(
    val child: Modifier,
    val nestedLvl: Int,
    val childList: List<ModifierVm> = emptyList()
)
