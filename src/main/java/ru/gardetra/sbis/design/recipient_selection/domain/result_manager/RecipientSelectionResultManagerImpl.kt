/*
 * Turns the success and cancel callbacks of the selection screen into RecipientSelectionResult
 * values on one shared flow, each tagged with its request key so collectors can pick out their own
 * results.
 */
package ru.gardetra.sbis.design.recipient_selection.domain.result_manager

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.gardetra.sbis.communication_decl.selection.recipient.manager.Recipient
import ru.gardetra.sbis.communication_decl.selection.recipient.manager.RecipientSelectionResult
import ru.gardetra.sbis.communication_decl.selection.recipient.manager.RecipientSelectionResultDelegate
import ru.gardetra.sbis.communication_decl.selection.recipient.manager.RecipientSelectionResultManager

/**
 * Результаты выбора получателей: экран выбора сообщает их как делегат, вызвавшие получают из
 * [selectionResults]. Последний результат хранится для подписавшихся позже (экран пересоздан).
 */
class RecipientSelectionResultManagerImpl : RecipientSelectionResultManager, RecipientSelectionResultDelegate {

    /**
     * replay = 1 keeps the last result for late subscribers; the 16 extra slots let tryEmit buffer
     * results for slow collectors without suspending.
     */
    private val results = MutableSharedFlow<RecipientSelectionResult>(replay = 1, extraBufferCapacity = 16)

    override val selectionResults: SharedFlow<RecipientSelectionResult> = results.asSharedFlow()

    override fun onSuccess(requestKey: String, recipients: List<Recipient>) {
        // tryEmit never suspends; if the buffer is full it returns false and this result is not
        // delivered.
        results.tryEmit(RecipientSelectionResult(requestKey, recipients))
    }

    override fun onCancel(requestKey: String) {
        results.tryEmit(RecipientSelectionResult(requestKey, emptyList(), isCanceled = true))
    }
}
