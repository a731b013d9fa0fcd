package ru.gardetra.sbis.disk.diskmain.ui.sort

import ru.gardetra.sbis.attachments.decl.v2.AttachmentListSortType

/**
 * Слушатель смены типа сортировки списка диска.
 */
interface DiskSortTypeChangingListener {

    /** Пользователь выбрал тип сортировки [sortType]. */
    fun onSortTypeChanged(sortType: AttachmentListSortType)
}
