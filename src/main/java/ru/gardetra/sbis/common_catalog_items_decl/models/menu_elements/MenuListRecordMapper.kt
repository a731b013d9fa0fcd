/*
 * Turns a core menu record into a list row that holds either a folder or an element, with the
 * other side left null.
 */
package ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements

import ru.gardetra.sbis.catalog_decl.catalog.CategoryType
import ru.gardetra.sbis.saby_menu.generated.MenuListRecord

/** Строка списка меню из строки меню ядра: папка или позиция. */
fun MenuListRecord.toMenuListItem(): MenuListItem = if (isFolder) {
    MenuListItem(MenuListItemFolder(id, name, imageUri), null)
} else {
    // Matching by name leaves an unknown category null instead of throwing.
    val categoryType = CategoryType.values().firstOrNull { it.name == category }
    MenuListItem(null, MenuListItemElement(id, name, imageUri, categoryType, price, quantity))
}
