package ru.gardetra.sbis.communicator.common.contract

import java.util.UUID

/**
 * Действия пользователя в диалогах вне экрана диалога (например, ответ из уведомления).
 */
fun interface UserActivityService {

    /** Пользователь ответил в диалоге [dialogUuid]: он прочитал его сообщения. */
    fun onDialogActivity(dialogUuid: UUID)
}
