package ru.gardetra.sbis.showcase.purchasedetails.contract.internal

import ru.obnera.models.model.OrderFlowParams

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
}
