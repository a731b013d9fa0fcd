// Stand-in for the native core's binding (disk module): the kind of a section header of the disk list.
package ru.gardetra.sbis.disk.generated

/** Тип заголовка раздела списка диска (имя QUICK_ACCECSS — как у ядра). */
enum class HeaderType {
    QUICK_ACCECSS,
    SEARCH
}
