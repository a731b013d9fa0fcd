// Stand-in for the native core's binding (disk roots module): one sort of a root's data.
package ru.gardetra.sbis.disk_roots.generated

/** Сортировка данных корня: идентификатор, имя иконки и заголовок. */
class SortInfo(val sortId: String, val icon: String, val title: String)
