/*
 * Sends favorite toggles for companies and queues to the core FavoritesManager on the io scheduler
 * and delivers completion or errors on the Android main thread.
 */
package ru.obnera.domain.favorite_companies.command

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import ru.evlaria.clients.common.generated.FavoritesManager
import ru.gardetra.sbis.queue_list_decl.models.FavoriteQueue

/**
 * Реализация [FavoritesCommandWrapper].
 */
class FavoritesCommandWrapperImpl : FavoritesCommandWrapper {

    override fun toggleCompanyIsFavorite(uuid: UUID, isFavorite: Boolean): Completable =
        Completable.fromAction { FavoritesManager.instance().toggleCompanyIsFavorite(uuid, isFavorite) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Only the queue's id goes to the manager, with the company UUID beside it.
     * FavoritesManager.instance() is fetched anew on each subscription.
     */
    override fun toggleQueueIsFavorite(queue: FavoriteQueue, companyUuid: UUID, isFavorite: Boolean): Completable =
        Completable.fromAction { FavoritesManager.instance().toggleQueueIsFavorite(queue.id, companyUuid, isFavorite) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
