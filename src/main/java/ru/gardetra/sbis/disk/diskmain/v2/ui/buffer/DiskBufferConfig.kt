package ru.gardetra.sbis.disk.diskmain.v2.ui.buffer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Конфигурация для экрана отображения буфера прикреплений
 *
 * @property isNeedFolders необходимо ли отображать папки в прикреплениях.
 * @property isStartAttachProcess следует ли запустить процесс прикрепления сразу при открытии.
 * @property triggerAddingFilesNotificationId идентификатор нотификации добавления файлов, нажатие на которую нужно обработать при открытии.
 */
@Parcelize
data class DiskBufferConfig(
    val isNeedFolders: Boolean = false,
    val isStartAttachProcess: Boolean = false,
    val triggerAddingFilesNotificationId: Int? = null
) : Parcelable
