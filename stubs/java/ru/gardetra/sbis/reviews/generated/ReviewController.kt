// Stand-in for the native core's ReviewController binding (ru.gardetra.sbis.reviews.generated): reviews are
// the "reviews" records of NativeCoreData, each a ReviewDto ({"uuid", "groupUuid", "parentCompanyId", "date"
// ("yyyy-MM-dd'T'HH:mm:ss"), "rating", "text", "authorName", "isMy", "company", "purchase", "attachments",
// "answer", "complaint", "visibility", "likes", "dislikes", "userReaction"}). Reviews of a purchase left from
// its details are the "purchase_reviews" records ({"combinedId", "rating", "text", "tip"}); tips are not paid.
package ru.gardetra.sbis.reviews.generated

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.NativeEvent

/**
 * Отзывы ядра.
 */
class ReviewController private constructor() {

    private val dataRefreshed = NativeEvent<DataRefreshedReviewControllerCallback>()

    /** Общий рейтинг сети [groupUuid] организации [parentCompanyId]: среднее оценок её отзывов, 0 - отзывов нет. */
    fun getChainOverallRating(parentCompanyId: Int, groupUuid: UUID): Float =
        records()
            .filter {
                it.get("groupUuid")?.asString == groupUuid.toString() &&
                    it.get("parentCompanyId")?.asInt == parentCompanyId
            }
            .mapNotNull { it.get("rating")?.asFloat }
            .takeIf { it.isNotEmpty() }
            ?.average()?.toFloat() ?: 0f

    /** Отзывы фильтра: новые первыми, страница [ReviewFilter.pagedQuery]. */
    fun list(filter: ReviewFilter): ListResultOfReviewDtoMapOfStringString {
        val reviews = records().map { GSON.fromJson(it, ReviewDto::class.java) }
            .filter { filter.companyGroupUuid == null || it.groupUuid == filter.companyGroupUuid }
            .filter { !filter.my || it.isMy }
            .sortedByDescending { it.date }
        val from = filter.pagedQuery.startFrom.coerceIn(0L, reviews.size.toLong()).toInt()
        val to = (from + filter.pagedQuery.count.coerceAtLeast(0L)).coerceAtMost(reviews.size.toLong()).toInt()
        return ListResultOfReviewDtoMapOfStringString(
            ArrayList(reviews.subList(from, to)),
            to < reviews.size,
            hashMapOf(KEY_FILTER_HASH to listOf(filter.companyGroupUuid, filter.my).hashCode().toString())
        )
    }

    /** То же, что [list]: облако отвечает теми же отзывами, событие обновления не приходит. */
    fun refresh(filter: ReviewFilter): ListResultOfReviewDtoMapOfStringString = list(filter)

    /** Событие обновления списка отзывов. */
    fun dataRefreshed(): NativeEvent<DataRefreshedReviewControllerCallback> = dataRefreshed

    /**
     * Поставить реакцию [reaction] на отзыв [reviewUuid] (прежняя реакция снимается); подписчики
     * [dataRefreshed] получают идентификатор изменённого отзыва ("Ido").
     */
    @Throws(SbisException::class)
    fun setLike(reviewUuid: UUID, reaction: ReviewReaction) {
        val record = records().firstOrNull { it.get("uuid")?.asString == reviewUuid.toString() }
            ?: throw SbisException(NOT_FOUND, "Review not found: $reviewUuid", "")
        val old = record.get("userReaction")?.asString?.let(ReviewReaction::valueOf) ?: ReviewReaction.NONE
        if (old == reaction) return
        record.count(old, -1)
        record.count(reaction, 1)
        record.addProperty("userReaction", reaction.name)
        dataRefreshed.emit { it.onEvent(hashMapOf(KEY_IDO to reviewUuid.toString())) }
    }

    /**
     * Оставить отзыв о покупке [combinedId]: оценка [rating] от 1 до 5, текст [text] и чаевые [tip] (null -
     * без чаевых). Второй отзыв о покупке - ошибка REVIEW_EXIST, оценка вне 1..5 - CANNOT_ADD_REVIEW.
     */
    @Throws(SbisException::class)
    fun createPurchaseReview(combinedId: String, rating: Int, text: String, tip: String?) {
        if (NativeCoreData.records(PURCHASE_REVIEWS).any { it.get("combinedId")?.asString == combinedId }) {
            throw SbisException(REVIEW_EXIST, "Review exists: $combinedId", "")
        }
        if (rating !in 1..5) throw SbisException(CANNOT_ADD_REVIEW, "Rating $rating", "")
        NativeCoreData.add(PURCHASE_REVIEWS, JsonObject().apply {
            addProperty("combinedId", combinedId)
            addProperty("rating", rating)
            addProperty("text", text)
            addProperty("tip", tip)
        })
    }

    private fun JsonObject.count(reaction: ReviewReaction, delta: Int) {
        val key = when (reaction) {
            ReviewReaction.LIKE -> "likes"
            ReviewReaction.DISLIKE -> "dislikes"
            ReviewReaction.NONE -> return
        }
        addProperty(key, ((get(key)?.asInt ?: 0) + delta).coerceAtLeast(0))
    }

    private fun records(): List<JsonObject> = NativeCoreData.table(TABLE).map { it.asJsonObject }

    companion object {
        private const val TABLE = "reviews"
        private const val KEY_FILTER_HASH = "FilterHash"
        private const val KEY_IDO = "Ido"
        private const val NOT_FOUND = -1
        private const val PURCHASE_REVIEWS = "purchase_reviews"

        /** Код ошибки: отзыв о покупке уже оставлен. */
        const val REVIEW_EXIST = -2

        /** Код ошибки: отзыв не добавить. */
        const val CANNOT_ADD_REVIEW = -3
        private val GSON = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create()
        private val INSTANCE = ReviewController()

        /** Получить экземпляр Singleton-а. */
        @JvmStatic
        fun instance(): ReviewController = INSTANCE
    }
}
