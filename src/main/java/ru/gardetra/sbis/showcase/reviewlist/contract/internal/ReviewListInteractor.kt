package ru.gardetra.sbis.showcase.reviewlist.contract.internal

import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID
import ru.evlaria.review.domain.command.ReviewCommandWrapper
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.platform.generated.Subscription
import ru.gardetra.sbis.reviews.generated.ReviewFilter
import ru.gardetra.sbis.verification_decl.login.event.AuthEvent

/**
 * Интерактор списка отзывов.
 */
interface ReviewListInteractor {

    /** Враппер над командами отзывов (список, рейтинг сети, реакции). */
    val commandWrapper: ReviewCommandWrapper

    /** События авторизации пользователя. */
    fun getLoginEventsObservable(): Observable<AuthEvent>

    /** Идентификатор промокода, который выдаётся за отзыв. */
    fun getPromocodeUuidForReview(): Single<UUID>

    /** Пользователь авторизован. */
    fun isAuthorized(): Boolean

    /**
     * Загрузить страницу отзывов по [filter]; [fromCallback] - загрузка по событию обновления данных.
     */
    fun loadList(filter: ReviewFilter, fromCallback: Boolean): Observable<PagedListResult<BaseItem<Any>>>

    /** Подписаться на обновление данных списка: [action] получает параметры события. */
    fun setListCallback(action: (HashMap<String, String>) -> Unit): Observable<Subscription>
}
