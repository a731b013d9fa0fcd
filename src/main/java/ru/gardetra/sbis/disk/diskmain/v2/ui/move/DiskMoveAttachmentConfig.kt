package ru.gardetra.sbis.disk.diskmain.v2.ui.move

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.disk.diskmain.v2.list_component.params.DiskListParams
import ru.gardetra.sbis.disk.diskmain.v2.list_component.service.DiskListMoveService

/**
 * Конфигурация экрана перемещения вложений диска.
 *
 * @property params параметры списка, с которого начинается выбор папки
 * @property attachmentsLocalIds перемещаемые вложения
 * @property unSelectableEntityIds папки, куда перемещать нельзя (откуда перемещают)
 * @property moveService сервис перемещения
 */
@Parcelize
internal class DiskMoveAttachmentConfig(
    val params: DiskListParams,
    val attachmentsLocalIds: List<UUID>,
    val unSelectableEntityIds: List<UUID>,
    val moveService: DiskListMoveService,
) : Parcelable
