package ru.gardetra.sbis.attachments.decl.v2.mode.list

import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel

/**
 * Режим выбора файлов списка.
 *
 * @property maxFilesCount сколько файлов можно выбрать
 * @property isFolderNavigationEnabled можно переходить по папкам
 * @property handler обработчик событий режима
 */
class AttachmentListSelectFilesModeConfig(
    val maxFilesCount: Int,
    val isFolderNavigationEnabled: Boolean,
    val handler: Handler
) : AttachmentListModeConfig {

    /** Обработчик событий режима выбора файлов. */
    sealed interface Handler {

        /**
         * @property onFilesSelected выбраны файлы
         * @property onCancel выбор отменён
         */
        class Default(
            val onFilesSelected: (List<AttachmentModel>) -> Unit,
            val onCancel: () -> Unit
        ) : Handler
    }
}
