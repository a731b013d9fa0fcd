// Stand-in for the native core's binding (disk module): the kind of a separator of the disk list.
package ru.gardetra.sbis.disk.generated

/** Тип сепаратора списка диска (имя QUICK_ACCECSS — как у ядра). */
enum class SeparatorType {
    QUICK_ACCECSS,
    SEARCH_SECTION
}
