package ru.gardetra.sbis.attachments.decl.v2.attacher

import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListParams
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerTab
import ru.gardetra.sbis.design.files_picker.decl.SbisPickedItem

/**
 * Настройка прикрепления файлов к списку вложений с параметрами [PARAMS].
 *
 * @property filesPickerTabsProvider вкладки окна выбора файлов для текущих параметров списка
 * @property attachedCallback слушатель файлов, прикреплённых к списку, null - не нужен
 */
class AttacherConfig<PARAMS : AttachmentListParams>(
    val filesPickerTabsProvider: (PARAMS) -> Set<SbisFilesPickerTab>,
    val attachedCallback: ((List<SbisPickedItem>) -> Unit)? = null
)
