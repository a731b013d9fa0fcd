package ru.obnera.domain.support_chats.command

import io.reactivex.Completable
import java.util.UUID

/**
 * Команды чатов поддержки.
 */
interface SupportChatsCommandWrapper {

    /** Закрепить чаты поддержки за социальной группой [socialGroupUuid]. */
    fun setFixedSource(socialGroupUuid: UUID): Completable
}
