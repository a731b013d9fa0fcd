// Stand-in for the native core's service QueuesManager (electronic queue module): the queues come
// from the records table "queues" of NativeCoreData ({"id", "fullName", "firstName", "lastName",
// "note", "position", "photoLink", "rootFolder", "type": "EMPLOYEE"|"RESOURCE", "person": uuid,
// "faceId", "prices": [..], "favorite", "clientId", "pointId", "onlineBooking", "workTime",
// "folderId", "nomenclatureIds": [..], "workingToday", "removed"}). The records are always in sync, so
// a read from the cache is followed by the data-refreshed event with the same page.
package ru.gardetra.electronic.queue.mobile.generated

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.Objects
import java.util.UUID
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.NativeEvent
import ru.gardetra.sbis.stubs.flag
import ru.gardetra.sbis.stubs.int
import ru.gardetra.sbis.stubs.string

/** Служба очередей записи. */
class QueuesManager private constructor() {

    private val dataRefreshed = NativeEvent<DataRefreshedQueuesManagerCallback>()

    /**
     * Страница очередей по фильтру: страницы грузятся вперёд от якоря.
     * @param onDemand читать сразу из облака, без кэша и без события обновления.
     */
    fun read(filter: QueuesFilter, onDemand: Boolean): QueuesResult {
        val matching = NativeCoreData.table("queues").map { it.asJsonObject }.filter { it.matches(filter) }
        val anchorId = filter.pagination.anchor?.id
        val from = if (anchorId == null) 0 else matching.indexOfFirst { it.int("id") == anchorId } + 1
        val page = matching.drop(from).take(filter.pagination.pageSize.toInt())
        val hash = filter.hash()
        val result = QueuesResult(ArrayList(page.map { it.toQueue() }), matching.size > from + page.size, matching.size, hash)
        if (!onDemand) {
            val synced = SyncedResultOfQueuesResultQueuesAnchorCloudErrorCode(result, hash)
            dataRefreshed.emit { it.onEvent(synced) }
        }
        return result
    }

    /** Событие обновления данных по фильтру. */
    fun dataRefreshed(): NativeEvent<DataRefreshedQueuesManagerCallback> = dataRefreshed

    private fun JsonObject.matches(filter: QueuesFilter): Boolean =
        (filter.clientId < 0 || int("clientId") == filter.clientId) &&
            (filter.salePointId < 0 || int("pointId") == filter.salePointId) &&
            (filter.folderId == null || int("folderId") == filter.folderId) &&
            (filter.searchString.isNullOrBlank() || string("fullName").orEmpty().contains(filter.searchString, ignoreCase = true)) &&
            (filter.queueIds == null || int("id") in filter.queueIds) &&
            (filter.faceIds == null || int("faceId") in filter.faceIds) &&
            ints("nomenclatureIds").containsAll(filter.nomenclatureIds) &&
            (filter.type == null || string("type") == filter.type.name) &&
            (!filter.onlineBooking || flag("onlineBooking")) &&
            (!filter.workingToday || flag("workingToday")) &&
            flag("removed") == filter.removed

    private fun QueuesFilter.hash(): Long = Objects.hash(
        clientId, salePointId, folderId, searchString, queueIds, faceIds, nomenclatureIds, type, onlineBooking,
        workingToday, removed
    ).toLong()

    private fun JsonObject.toQueue() = Queue(
        id = int("id") ?: 0,
        fullName = string("fullName"),
        firstName = string("firstName"),
        lastName = string("lastName"),
        note = string("note"),
        position = string("position"),
        photoLink = string("photoLink"),
        rootFolder = string("rootFolder"),
        type = string("type")?.let { QueueType.valueOf(it) } ?: QueueType.EMPLOYEE,
        person = string("person")?.let { UUID.fromString(it) },
        faceId = int("faceId"),
        prices = get("prices")?.takeUnless { it.isJsonNull }?.let { ArrayList(ints("prices")) },
        favorite = flag("favorite"),
        clientId = int("clientId") ?: 0,
        pointId = int("pointId") ?: 0,
        onlineBooking = flag("onlineBooking"),
        workTime = string("workTime")
    )

    private fun JsonObject.value(name: String): JsonElement? = get(name)?.takeUnless { it.isJsonNull }
    private fun JsonObject.ints(name: String): List<Int> = value(name)?.asJsonArray?.map { it.asInt }.orEmpty()

    companion object {

        private val instance = QueuesManager()

        /** @SelfDocumented */
        @JvmStatic
        fun instance(): QueuesManager = instance
    }
}
