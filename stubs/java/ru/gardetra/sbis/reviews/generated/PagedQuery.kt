// Stand-in for the native core's PagedQuery record (binding ru.gardetra.sbis.reviews.generated).
package ru.gardetra.sbis.reviews.generated

/** Страница списка: [count] записей с записи [startFrom]. */
data class PagedQuery(
    var startFrom: Long,
    var count: Long
) {
    /** Первая страница. */
    constructor() : this(0L, DEFAULT_PAGE_SIZE)

    private companion object {
        const val DEFAULT_PAGE_SIZE = 30L
    }
}
