package ru.obnera.pagination

/**
 * Фильтр постраничного списка: по нему строится фильтр ядра [CF] для страницы.
 */
interface SabyClientsPaginationFilter<CF> {

    /** Фильтр ядра для страницы из [count] элементов, начиная с [startFrom]. */
    fun toCoreFilter(startFrom: Long, count: Long): CF
}
