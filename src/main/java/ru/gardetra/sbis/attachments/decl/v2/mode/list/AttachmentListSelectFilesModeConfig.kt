package ru.gardetra.sbis.attachments.decl.v2.mode.list

import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel

/**
 * Конфигурация режима выбора файлов для вложения.
 *
 * @property maxCount сколько файлов можно выбрать за раз.
 * @property isFolderSelectionEnabled можно ли переходить по папкам (в буфере папок нет).
 * @property handler обработчик событий режима.
 */
class AttachmentListSelectFilesModeConfig(
    val maxCount: Int,
    val isFolderSelectionEnabled: Boolean,
    val handler: Handler,
) : AttachmentListModeConfig {

    /** Обработчик событий режима выбора файлов. */
    sealed interface Handler {

        /**
         * @property onSelected файлы выбраны.
         * @property onCancel выбор отменён.
         */
        class Default(
            val onSelected: (List<AttachmentModel>) -> Unit,
            val onCancel: () -> Unit,
        ) : Handler
    }
}
