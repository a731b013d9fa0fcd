package ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements

/**
 * Строка списка меню: папка или позиция.
 *
 * @property folder папка, если строка — папка
 * @property element позиция, если строка — позиция
 */
data class MenuListItem(
    val folder: MenuListItemFolder?,
    val element: MenuListItemElement?
)
