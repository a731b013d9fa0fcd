package ru.gardetra.sbis.showcase.purchasedetails.contract.internal

/**
 * Роутер экрана деталей покупки.
 */
internal interface PurchaseDetailsRouter {

    /** Скачать билеты на курс по ссылке [downloadUrl]. */
    fun downloadCourseTickets(downloadUrl: String)

    /** Поделиться покупкой курса по ссылке [shareUrl]. */
    fun shareCourse(shareUrl: String)
}
