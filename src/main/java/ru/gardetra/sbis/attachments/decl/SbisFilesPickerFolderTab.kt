package ru.gardetra.sbis.attachments.decl

import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListParams
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerTab

/**
 * Вкладка окна выбора файлов с действиями над текущей папкой списка вложений (например, создать
 * в ней папку).
 *
 * @property params параметры списка вложений, в папку которого добавляются файлы
 */
@Parcelize
data class SbisFilesPickerFolderTab(val params: AttachmentListParams) : SbisFilesPickerTab()
