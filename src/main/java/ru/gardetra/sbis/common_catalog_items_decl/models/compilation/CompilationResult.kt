package ru.gardetra.sbis.common_catalog_items_decl.models.compilation

import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListItem

/**
 * Подборка каталога.
 *
 * @property result позиции подборки
 * @property heading заголовок подборки
 * @property fromEvent пришла ли подборка по событию обновления (а не из кэша)
 */
class CompilationResult(
    val result: List<MenuListItem>,
    val heading: String,
    val fromEvent: Boolean
)
