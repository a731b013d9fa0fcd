package ru.gardetra.sbis.attachments.decl.v2.mode.list

import java.util.UUID

import kotlinx.coroutines.flow.Flow

/**
 * Конфигурация режима добавления файлов: пользователь выбирает место, куда добавить файлы.
 *
 * @property fileUris uri добавляемых файлов.
 * @property isFolderSelectionEnabled можно ли выбрать папку для добавления (в буфере папок нет).
 * @property handler обработчик событий режима.
 */
class AttachmentListAddFilesModeConfig(
    val fileUris: List<String>,
    val isFolderSelectionEnabled: Boolean,
    val handler: Handler,
) : AttachmentListModeConfig {

    /** Обработчик событий режима добавления файлов. */
    sealed interface Handler {

        /**
         * Файлы добавляются по нажатию кнопки подтверждения экрана-владельца.
         *
         * @property onAttached файлы добавлены, передаются идентификаторы добавленных вложений.
         * @property onCancel режим отменён.
         * @property onConfirmEnabledChanged доступность кнопки подтверждения изменилась.
         * @property confirmClicks нажатия кнопки подтверждения.
         */
        class Applied(
            val onAttached: (List<UUID>) -> Unit,
            val onCancel: () -> Unit,
            val onConfirmEnabledChanged: (Boolean) -> Unit,
            val confirmClicks: Flow<Unit>,
        ) : Handler
    }
}
