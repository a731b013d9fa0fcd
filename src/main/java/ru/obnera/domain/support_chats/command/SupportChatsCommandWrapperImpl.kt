/*
 * Forwards the fixed-source setting for support chats to the core on the io scheduler and
 * completes on the main thread.
 */
package ru.obnera.domain.support_chats.command

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import ru.evlaria.clients.common.generated.SupportChatsManager

/**
 * Реализация [SupportChatsCommandWrapper].
 */
class SupportChatsCommandWrapperImpl : SupportChatsCommandWrapper {

    /**
     * The core call runs again on each subscription; an exception from it becomes the
     * Completable's error.
     */
    override fun setFixedSource(socialGroupUuid: UUID): Completable =
        Completable.fromAction { SupportChatsManager.instance().setFixedSource(socialGroupUuid) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
