// Stand-in for the native core's binding (disk module): a file of the disk list with its allowed actions.
package ru.gardetra.sbis.disk.generated

import ru.gardetra.sbis.CXX.EnumFlags

/**
 * Файл списка диска.
 *
 * @property file файл или найденный файл
 * @property actions доступные действия
 * @property swipeMenuActions быстрые действия меню свайпа
 */
class DiskFileInfoViewModel(
    val file: DiskFileVariant,
    val actions: EnumFlags<DiskActionsFlags>,
    val swipeMenuActions: EnumFlags<DiskSwipeMenuActionsFlags>
) {
    override fun toString(): String = "DiskFileInfoViewModel{file=$file,actions=$actions,swipe=$swipeMenuActions}"
}
