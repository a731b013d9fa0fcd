package ru.gardetra.sbis.catalog_screens.presentation

/**
 * Класс коснтант для страниц в списках
 */
object Pagination {
    /**
     * PAGE_SIZE is a Long and VIEW_POST_SIZE an Int.
     */
    const val PAGE_SIZE = 45L
    const val VIEW_POST_SIZE = 15
}
