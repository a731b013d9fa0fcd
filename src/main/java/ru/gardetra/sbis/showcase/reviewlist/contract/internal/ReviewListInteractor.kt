package ru.gardetra.sbis.showcase.reviewlist.contract.internal

import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID
import ru.evlaria.review.domain.command.ReviewCommandWrapper
import ru.obnera.pagination.SabyClientsPaginationInteractor
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.reviews.generated.ReviewFilter
import ru.gardetra.sbis.verification_decl.login.event.AuthEvent

/**
 * Интерактор списка отзывов: страницы отзывов ([ReviewFilter]), авторизация, промокод за отзыв.
 */
interface ReviewListInteractor : SabyClientsPaginationInteractor<BaseItem<Any>, ReviewFilter> {

    /** Враппер над командами отзывов (список, рейтинг сети, реакции). */
    val commandWrapper: ReviewCommandWrapper

    /** События авторизации пользователя. */
    fun getLoginEventsObservable(): Observable<AuthEvent>

    /** Идентификатор промокода, который выдаётся за отзыв. */
    fun getPromocodeUuidForReview(): Single<UUID>

    /** Пользователь авторизован. */
    fun isAuthorized(): Boolean
}
