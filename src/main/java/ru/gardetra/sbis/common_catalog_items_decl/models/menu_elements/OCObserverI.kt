package ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements

/**
 * Перемещение строки списка меню.
 *
 * @property indexOld прежний индекс строки
 * @property indexNew новый индекс строки
 */
data class OCObserverI(
    val indexOld: Int,
    val indexNew: Int
)
