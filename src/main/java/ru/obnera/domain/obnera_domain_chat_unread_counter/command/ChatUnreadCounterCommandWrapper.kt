package ru.obnera.domain.obnera_domain_chat_unread_counter.command

import io.reactivex.Single
import java.util.UUID

/**
 * Команды чатов компаний и их счётчиков.
 */
interface ChatUnreadCounterCommandWrapper {

    /** Чат компании с социальной группой [socialGroupUuid]; пустой UUID, если чата нет. */
    fun getChatUuidIfExist(socialGroupUuid: UUID): Single<UUID>
}
