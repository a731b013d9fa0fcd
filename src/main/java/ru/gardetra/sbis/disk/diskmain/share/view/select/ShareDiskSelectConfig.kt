package ru.gardetra.sbis.disk.diskmain.share.view.select

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListEntity

/**
 * Конфигурация выбора папки при шаринге.
 *
 * @property files uri файлов, которыми делятся
 * @property isNavigateBackEnabled из корня раздела можно вернуться к выбору раздела
 * @property defAttachmentListEntity раздел диска, в котором выбирается папка
 */
@Parcelize
internal class ShareDiskSelectConfig(
    val files: List<String>,
    val isNavigateBackEnabled: Boolean,
    val defAttachmentListEntity: DefAttachmentListEntity.CloudObject
) : Parcelable
