package ru.obnera.models.model.chips_menu_elements

import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.ChipsMenuFolderId

/** Отбор списка меню с чипсами. */
sealed class FilterType {

    /** Позиции папки [parent] (null - корня меню). */
    data class ByParent(val parent: ChipsMenuFolderId?) : FilterType()

    /** Позиции по строке поиска [text]. */
    data class ByPattern(val text: String) : FilterType()

    /** Список папок внутри [parent] (null - корня меню). */
    data class ListFilter(val parent: ChipsMenuFolderId?) : FilterType()
}
