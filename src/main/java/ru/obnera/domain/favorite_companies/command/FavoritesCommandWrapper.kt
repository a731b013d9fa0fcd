package ru.obnera.domain.favorite_companies.command

import io.reactivex.Completable
import java.util.UUID
import ru.gardetra.sbis.queue_list_decl.models.FavoriteQueue

/**
 * Команды избранного: компании и очереди.
 */
interface FavoritesCommandWrapper {

    /** Добавить компанию [uuid] в избранное или убрать из него. */
    fun toggleCompanyIsFavorite(uuid: UUID, isFavorite: Boolean): Completable

    /** Добавить очередь [queue] компании [companyUuid] в избранное или убрать из него. */
    fun toggleQueueIsFavorite(queue: FavoriteQueue, companyUuid: UUID, isFavorite: Boolean): Completable
}
