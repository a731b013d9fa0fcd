// Stand-in for the native core's binding (disk module): the quick actions of a file's swipe menu.
package ru.gardetra.sbis.disk.generated

/** Флаги быстрых действий меню свайпа файла диска (бит — порядковый номер). */
enum class DiskSwipeMenuActionsFlags {
    /** Переместить. */
    MOVE,

    /** Удалить. */
    DELETE
}
