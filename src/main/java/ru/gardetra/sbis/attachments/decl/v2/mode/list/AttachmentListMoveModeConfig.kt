package ru.gardetra.sbis.attachments.decl.v2.mode.list

import android.os.Parcelable
import java.util.UUID

/**
 * Конфигурация режима перемещения вложений: список показывает папки, куда можно переместить вложения.
 *
 * @property watchAttachmentsLocalIds локальные идентификаторы перемещаемых вложений.
 * @property unSelectableEntityIds идентификаторы папок, которые нельзя выбрать местом перемещения.
 * @property moveService сервис операции перемещения.
 * @property onFinishRequest запрос завершить режим.
 * @property onIntentHandledRequest запрос после выполнения перемещения.
 */
class AttachmentListMoveModeConfig(
    val watchAttachmentsLocalIds: List<UUID>,
    val unSelectableEntityIds: List<UUID>,
    val moveService: Parcelable,
    val onFinishRequest: () -> Unit,
    val onIntentHandledRequest: () -> Unit,
) : AttachmentListModeConfig
