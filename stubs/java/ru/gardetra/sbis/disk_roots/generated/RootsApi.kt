// Stand-in for the native core's service RootsApi (disk roots module): the roots come from the
// records table "disk_roots" of NativeCoreData ({"rootId": uuid, "cloudId", "title", "sorts":
// [{"sortId", "icon", "title"}], "currentSort"}). The records are always in sync, so a refresh reads
// the same records and raises no event.
package ru.gardetra.sbis.disk_roots.generated

import com.google.gson.JsonObject
import java.util.UUID
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.NativeEvent

/** Служба корней диска. */
class RootsApi private constructor() {

    private val dataRefreshed = NativeEvent<DataRefreshedCallback>()

    /** Событие обновления списка корней. */
    fun dataRefreshed(): NativeEvent<DataRefreshedCallback> = dataRefreshed

    /** Корни по фильтру. */
    fun list(filter: RootsFilter): ListResultOfRootInfoMapOfStringString =
        ListResultOfRootInfoMapOfStringString(ArrayList(records().map { it.toRootInfo() }))

    /** Корни по фильтру, перечитанные с сервера. */
    fun refresh(filter: RootsFilter): ListResultOfRootInfoMapOfStringString = list(filter)

    /** Корень диска организации [cloudId]; null — такого нет. */
    fun getRoot(cloudId: String): RootInfo? =
        records().firstOrNull { it.get("cloudId")?.asString == cloudId }?.toRootInfo()

    private fun JsonObject.toRootInfo() =
        RootInfo(UUID.fromString(get("rootId").asString), get("cloudId").asString, get("title").asString)

    companion object {

        private val instance = RootsApi()

        /** Записи корней. */
        internal fun records(): List<JsonObject> = NativeCoreData.table("disk_roots").map { it.asJsonObject }

        /** Запись корня [rootId]; null — такого нет. */
        internal fun record(rootId: UUID): JsonObject? =
            records().firstOrNull { it.get("rootId")?.asString == rootId.toString() }

        /** @SelfDocumented */
        @JvmStatic
        fun inst(): RootsApi = instance
    }
}
