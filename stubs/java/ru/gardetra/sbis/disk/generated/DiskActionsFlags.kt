// Stand-in for the native core's binding (disk module): the actions the core allows on a disk file.
package ru.gardetra.sbis.disk.generated

/** Флаги действий, доступных над файлом диска (бит — порядковый номер). */
enum class DiskActionsFlags {
    ADD_TO_FAVORITES,
    DELETE_FROM_FAVORITES,
    ADD_TO_RECENT,
    DELETE_FROM_RECENT,
    DELETE_PERMANENTLY,
    RECOVER
}
