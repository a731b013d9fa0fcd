/*
 * Finds a social group's chat through the core manager and substitutes the nil UUID when there is
 * none.
 */
package ru.obnera.domain.obnera_domain_chat_unread_counter.command

import io.reactivex.Single
import java.util.UUID
import ru.evlaria.clients.common.generated.ChatUnreadCounterManager
import ru.gardetra.sbis.common.util.UUIDUtils

/**
 * Реализация [ChatUnreadCounterCommandWrapper].
 */
class ChatUnreadCounterCommandWrapperImpl : ChatUnreadCounterCommandWrapper {

    /**
     * No scheduler is applied, so the lookup runs on the subscribing thread.
     */
    override fun getChatUuidIfExist(socialGroupUuid: UUID): Single<UUID> =
        Single.fromCallable { ChatUnreadCounterManager.instance().getChatUuidIfExist(socialGroupUuid) ?: UUIDUtils.NIL_UUID }
}
