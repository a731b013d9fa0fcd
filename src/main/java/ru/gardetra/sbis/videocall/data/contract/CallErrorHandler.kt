package ru.gardetra.sbis.videocall.data.contract

import io.reactivex.functions.Consumer
import java.util.UUID
import timber.log.Timber

/** Обработчик ошибок запросов звонка: пишет их в журнал с беседой [conversationId]. */
class CallErrorHandler : Consumer<Throwable> {

    /** Беседа текущего звонка. */
    @Volatile
    var conversationId: UUID? = null

    override fun accept(error: Throwable) {
        Timber.e(error, "Call %s: request failed", conversationId)
    }
}
