// Stand-in for the native core's FavoritesManager binding (ru.evlaria.clients.common.generated): the user's
// favourite companies and queues, kept in memory; a queue's mark is also written to its "favorite" field of
// the "queues" records, which the queues stand-in reads.
package ru.evlaria.clients.common.generated

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.int

/**
 * Избранное пользователя: компании и очереди компаний.
 */
class FavoritesManager private constructor() {

    private val companies = ConcurrentHashMap.newKeySet<UUID>()
    private val queues = ConcurrentHashMap.newKeySet<Pair<UUID, Int>>()

    /** Избранные компании. */
    val favoriteCompanies: Set<UUID>
        get() = companies.toSet()

    /** Добавить компанию [uuid] в избранное ([isFavorite]) или убрать из него. */
    fun toggleCompanyIsFavorite(uuid: UUID, isFavorite: Boolean) {
        if (isFavorite) companies.add(uuid) else companies.remove(uuid)
    }

    /** Добавить очередь [queueId] компании [companyUuid] в избранное ([isFavorite]) или убрать из него. */
    fun toggleQueueIsFavorite(queueId: Int, companyUuid: UUID, isFavorite: Boolean) {
        val queue = companyUuid to queueId
        if (isFavorite) queues.add(queue) else queues.remove(queue)
        NativeCoreData.records("queues").filter { it.int("id") == queueId }.forEach { it.addProperty("favorite", isFavorite) }
    }

    companion object {
        private val INSTANCE = FavoritesManager()

        /** Получить экземпляр Singleton-а. */
        @JvmStatic
        fun instance(): FavoritesManager = INSTANCE
    }
}
