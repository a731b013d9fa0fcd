// Stand-in for the native core's binding: the sort types of the core's lists.
package ru.gardetra.sbis.model.generated

/** Тип сортировки списка. */
enum class SortType {
    ST_DEFAULT
}
