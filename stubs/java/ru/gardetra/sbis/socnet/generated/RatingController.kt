// Stand-in for the native core's rating service of the social network (ru.gardetra.sbis.socnet.generated):
// who reacted to an object and how often ("socnet_rating" records {"objectUuid", "name", "reactions", "own"}).
// Reads come from the records; changes of a rating reach the enabled subscriptions of [ratingChanged].
package ru.gardetra.sbis.socnet.generated

import java.util.UUID
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.NativeEvent
import ru.gardetra.sbis.stubs.flag
import ru.gardetra.sbis.stubs.int
import ru.gardetra.sbis.stubs.string

/** Автор оценок объекта. */
data class RatingAuthor(val name: String, val reactions: Int, val own: Boolean)

/** Изменение оценок объекта. */
fun interface RatingChangedCallback {
    fun onChanged(objectUuid: UUID)
}

/** Оценки объектов соцсети. */
class RatingController private constructor() {

    private val changed = NativeEvent<RatingChangedCallback>()

    /** Не более [limit] авторов оценок объекта [objectUuid], самые активные первыми. */
    fun topAuthors(objectUuid: UUID, limit: Int): List<RatingAuthor> =
        NativeCoreData.table("socnet_rating").map { it.asJsonObject }
            .filter { it.string("objectUuid") == objectUuid.toString() }
            .map { RatingAuthor(it.string("name").orEmpty(), it.int("reactions") ?: 0, it.flag("own")) }
            .sortedByDescending { it.reactions }
            .take(limit)

    /** Событие изменения оценок. */
    fun ratingChanged(): NativeEvent<RatingChangedCallback> = changed

    companion object {
        private val INSTANCE = RatingController()

        /** Получить экземпляр Singleton-а. */
        @JvmStatic
        fun instance(): RatingController = INSTANCE
    }
}
