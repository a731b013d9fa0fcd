// Stand-in for the native core's ReviewController binding (ru.gardetra.sbis.reviews.generated): reviews are
// the "reviews" records of NativeCoreData ({"groupUuid", "parentCompanyId", "rating"}).
package ru.gardetra.sbis.reviews.generated

import ru.gardetra.sbis.stubs.NativeCoreData
import java.util.UUID

/**
 * Отзывы ядра.
 */
class ReviewController private constructor() {

    /** Общий рейтинг сети [groupUuid] организации [parentCompanyId]: среднее оценок её отзывов, 0 - отзывов нет. */
    fun getChainOverallRating(parentCompanyId: Int, groupUuid: UUID): Float =
        NativeCoreData.table(TABLE).map { it.asJsonObject }
            .filter {
                it.get("groupUuid")?.asString == groupUuid.toString() &&
                    it.get("parentCompanyId")?.asInt == parentCompanyId
            }
            .mapNotNull { it.get("rating")?.asFloat }
            .takeIf { it.isNotEmpty() }
            ?.average()?.toFloat() ?: 0f

    companion object {
        private const val TABLE = "reviews"
        private val INSTANCE = ReviewController()

        /** Получить экземпляр Singleton-а. */
        @JvmStatic
        fun instance(): ReviewController = INSTANCE
    }
}
