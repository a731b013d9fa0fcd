package ru.gardetra.sbis.disk.diskmain.v2.ui.disk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.disk.R
import ru.gardetra.sbis.disk.diskmain.DiskPlugin

/**
 * Конфиг экрана папок.
 */
sealed interface DiskScreenConfig : Parcelable {

    /**
     * Конфигурация для экрана "Мои папки".
     * @param cloudId идентификатор, по которому строится экран
     */
    @Parcelize
    data class Root(val cloudId: String) : DiskScreenConfig

    /**
     * Конфигурационный файл для построения дерева по вкладке "Быстрый доступ"
     *
     * @param title заголовок экрана
     * @param withRootFolders признак отображения корневых папок
     */
    @Parcelize
    data class QuickAccess(
        val withRootFolders: Boolean = true,
        val title: String = DiskPlugin.application.getString(R.string.docview_disk)
    ) :
        DiskScreenConfig
}
