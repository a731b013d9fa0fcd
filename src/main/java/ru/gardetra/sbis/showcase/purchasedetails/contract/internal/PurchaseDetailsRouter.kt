package ru.gardetra.sbis.showcase.purchasedetails.contract.internal

import ru.obnera.declaration.feature.review_creator.ui.AddReviewParams
import ru.obnera.models.model.OrderFlowParams
import ru.obnera.models.model.advertising.Advertising

/**
 * Роутер экрана деталей покупки.
 */
interface PurchaseDetailsRouter {

    /** Скачать билеты на курс по ссылке [downloadUrl]. */
    fun downloadCourseTickets(downloadUrl: String)

    /** Поделиться покупкой курса по ссылке [shareUrl]. */
    fun shareCourse(shareUrl: String)

    /** Закрыть экран. */
    fun close()

    /** Открыть оформление заказа [params]. */
    fun openOrderFlow(params: OrderFlowParams)

    /** Открыть страницу оплаты [paymentUrl]; возврат с неё придёт результатом [resultKey]. */
    fun openPayment(paymentUrl: String, resultKey: String)

    /** Открыть окно отзыва с чаевыми [params]; отзыв придёт результатом [resultKey]. */
    fun openAddReview(params: AddReviewParams, resultKey: String)

    /** Открыть страницу объявления [advertising]. */
    fun openAdvertisingDetails(advertising: Advertising)
}
