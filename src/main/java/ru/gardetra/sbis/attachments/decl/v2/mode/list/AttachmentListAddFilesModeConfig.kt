package ru.gardetra.sbis.attachments.decl.v2.mode.list

import java.util.UUID
import kotlinx.coroutines.flow.Flow

/**
 * Режим добавления файлов: пользователь выбирает в списке папку, куда положить файлы, и
 * подтверждает выбор.
 *
 * @property toShareDocs URI добавляемых файлов
 * @property isSingleSelectMode выбирается одна папка назначения
 * @property handler обработчик событий режима
 */
class AttachmentListAddFilesModeConfig(
    val toShareDocs: List<String>,
    val isSingleSelectMode: Boolean,
    val handler: Handler
) : AttachmentListModeConfig {

    /** Обработчик событий режима добавления файлов. */
    sealed interface Handler {

        /**
         * Файлы добавляются по кнопке подтверждения, которой управляет прикладной экран.
         *
         * @property callback файлы добавлены, идентификаторы добавленных вложений
         * @property onChangeSelectedState режим завершён без добавления (выбор отменён)
         * @property onConfirmButtonVisibilityChanged можно ли сейчас подтвердить (в открытую папку можно добавлять)
         * @property onConfirmButtonClicked нажатия на кнопку подтверждения
         */
        class Applied(
            val callback: (List<UUID>) -> Unit,
            val onChangeSelectedState: () -> Unit,
            val onConfirmButtonVisibilityChanged: (Boolean) -> Unit,
            val onConfirmButtonClicked: Flow<Unit>
        ) : Handler
    }
}
