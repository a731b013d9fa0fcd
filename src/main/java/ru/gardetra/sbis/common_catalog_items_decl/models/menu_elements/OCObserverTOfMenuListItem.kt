package ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements

/**
 * Строка списка меню с её индексом: добавленная или заменённая.
 *
 * @property index индекс строки в списке
 * @property item строка списка
 */
data class OCObserverTOfMenuListItem(
    val index: Int,
    val item: MenuListItem
)
