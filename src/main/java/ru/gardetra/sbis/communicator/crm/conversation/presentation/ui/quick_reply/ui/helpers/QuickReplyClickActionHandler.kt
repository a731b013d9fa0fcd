package ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.ui.helpers

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.gardetra.sbis.consultations.generated.QuickReply

/**
 * Нажатия на быстрые ответы; их получают, пока жива область экрана [scope].
 */
class QuickReplyClickActionHandler(private val scope: LifecycleCoroutineScope) {

    private val replyClicks = MutableSharedFlow<QuickReply>(extraBufferCapacity = 1)

    /** Нажат быстрый ответ [reply]. */
    fun onClick(reply: QuickReply) {
        replyClicks.tryEmit(reply)
    }

    /** Передавать [action] каждый нажатый ответ. */
    fun onEachClick(action: (QuickReply) -> Unit) {
        scope.launch { replyClicks.collect { action(it) } }
    }
}
