package ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements

import ru.gardetra.sbis.catalog_decl.catalog.CategoryType

/**
 * Позиция меню.
 *
 * @property id идентификатор позиции
 * @property name название позиции
 * @property imageUri адрес изображения позиции
 * @property category категория позиции
 * @property price цена позиции
 * @property quantity количество позиции в корзине
 */
data class MenuListItemElement(
    val id: String,
    val name: String,
    val imageUri: String,
    val category: CategoryType?,
    val price: Double = 0.0,
    val quantity: Int = 0
)
