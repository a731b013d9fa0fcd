package ru.evlaria.review.domain.command

import java.math.BigDecimal
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.UUID
import ru.evlaria.review.design.review_answer_view.UserReactionReview
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand
import ru.gardetra.sbis.reviews.generated.DataRefreshedReviewControllerCallback
import ru.gardetra.sbis.reviews.generated.ReviewFilter

/**
 * Команды отзывов.
 */
interface ReviewCommandWrapper {

    /** Команда списка отзывов: элементы - модели отзывов показа. */
    val listCommand: BaseListObservableCommand<PagedListResult<BaseItem<Any>>, ReviewFilter, DataRefreshedReviewControllerCallback>

    /** Сервис отзывов недоступен: команда отзывов завершилась ошибкой сервиса. */
    fun getReviewServiceUnavailableErrorEvent(): Observable<Unit>

    /** Общий рейтинг сети [groupUuid] организации [parentCompanyId]; 0 - рейтинга нет. */
    fun getChainOverallRating(parentCompanyId: Int, groupUuid: UUID): Observable<Float>

    /**
     * Оставить отзыв о покупке [combinedId] с оценкой [rating], текстом [text] и чаевыми [tip] (null -
     * без чаевых); ошибка - [ru.gardetra.sbis.CXX.SbisException] ядра с кодом причины.
     */
    fun createPurchaseReview(combinedId: String, rating: Int, text: String, tip: BigDecimal?): Completable

    /** Поставить реакцию [reaction] на отзыв [reviewUuid]. */
    fun setLike(reviewUuid: UUID, reaction: UserReactionReview): Completable
}
