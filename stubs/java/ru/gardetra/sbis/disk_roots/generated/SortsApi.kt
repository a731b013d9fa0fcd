// Stand-in for the native core's service SortsApi (disk roots module): the sorts of a root and its
// current sort are those of its record in the table "disk_roots" (see RootsApi); setting a sort
// changes the record in memory.
package ru.gardetra.sbis.disk_roots.generated

import com.google.gson.JsonPrimitive
import java.util.UUID
import ru.gardetra.sbis.CXX.SbisException

/** Служба сортировок данных корня. */
class SortsApi private constructor() {

    /** Сортировки корня [rootId]. */
    @Throws(SbisException::class)
    fun list(rootId: UUID): ArrayList<SortInfo> =
        ArrayList(root(rootId).getAsJsonArray("sorts")?.map { it.asJsonObject }.orEmpty().map {
            SortInfo(it.get("sortId").asString, it.get("icon").asString, it.get("title").asString)
        })

    /** Текущая сортировка корня [rootId]. */
    @Throws(SbisException::class)
    fun getSort(rootId: UUID): String = root(rootId).get("currentSort")?.takeUnless { it.isJsonNull }?.asString.orEmpty()

    /** Установить сортировку [sortId] корню [rootId]. */
    @Throws(SbisException::class)
    fun setSort(rootId: UUID, sortId: String) {
        root(rootId).add("currentSort", JsonPrimitive(sortId))
    }

    private fun root(rootId: UUID) =
        RootsApi.record(rootId) ?: throw SbisException(NOT_FOUND, "Root $rootId not found", "Корень не найден")

    companion object {

        private const val NOT_FOUND = 404

        private val instance = SortsApi()

        /** @SelfDocumented */
        @JvmStatic
        fun inst(): SortsApi = instance
    }
}
