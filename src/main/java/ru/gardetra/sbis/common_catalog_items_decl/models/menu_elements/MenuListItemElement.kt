package ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements

import ru.gardetra.sbis.catalog_decl.catalog.CategoryType

/**
 * Позиция меню.
 *
 * @property id идентификатор позиции
 * @property name название позиции
 * @property imageUri адрес изображения позиции
 * @property category категория позиции
 */
data class MenuListItemElement(
    val id: String,
    val name: String,
    val imageUri: String,
    val category: CategoryType?
)
