package ru.gardetra.sbis.communication_decl.selection.recipient.manager

import java.util.UUID
import kotlinx.coroutines.flow.SharedFlow
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Получатель, выбранный на экране выбора получателей.
 *
 * @property uuid идентификатор персоны или подразделения
 * @property name имя для показа
 */
data class Recipient(val uuid: UUID, val name: String)

/**
 * Результат выбора получателей по запросу [requestKey]: выбранные [recipients], или отмена
 * ([isCanceled]) - тогда список пуст.
 */
data class RecipientSelectionResult(
    val requestKey: String,
    val recipients: List<Recipient>,
    val isCanceled: Boolean = false
)

/** Передаёт вызвавшему выбор получателей его результаты. */
interface RecipientSelectionResultManager : Feature {

    /** Результаты выбора по мере их получения. */
    val selectionResults: SharedFlow<RecipientSelectionResult>
}

/** Сторона экрана выбора: сообщает результат выбора. */
interface RecipientSelectionResultDelegate {

    /** Для запроса [requestKey] выбраны [recipients]. */
    fun onSuccess(requestKey: String, recipients: List<Recipient>)

    /** Выбор по запросу [requestKey] отменён. */
    fun onCancel(requestKey: String)
}
