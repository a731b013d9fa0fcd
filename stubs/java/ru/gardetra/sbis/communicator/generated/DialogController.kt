// Stand-in for the native core's DialogController binding (ru.gardetra.sbis.communicator.generated): reading a
// dialog clears its unread messages (the consultation's "unreadCount" of NativeCoreData).
package ru.gardetra.sbis.communicator.generated

import java.util.UUID
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.consultations.generated.ConsultationService

/** Диалоги ядра. */
class DialogController private constructor() {

    /** Пометить прочитанными сообщения диалога [themeId]. */
    @Throws(SbisException::class)
    fun markDialogRead(themeId: UUID) = ConsultationService.instance().markRead(themeId)

    companion object {
        private val INSTANCE = DialogController()

        /** Получить экземпляр Singleton-а. */
        @JvmStatic
        fun instance(): DialogController = INSTANCE
    }
}
