package ru.gardetra.sbis.attachments.decl.v2

import ru.gardetra.sbis.attachments.decl.v2.attacher.AttacherConfig
import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListParams

/**
 * Конфигурация компонента списка вложений с параметрами [PARAMS].
 *
 * @property attacherConfig настройка прикрепления файлов
 * @property initialParams параметры, с которыми список открывается, null - задаются позже
 */
class AttachmentListComponentConfig<PARAMS : AttachmentListParams>(
    val attacherConfig: AttacherConfig<PARAMS>,
    val initialParams: PARAMS?
)
