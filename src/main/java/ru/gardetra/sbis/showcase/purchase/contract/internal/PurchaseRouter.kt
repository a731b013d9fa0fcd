package ru.gardetra.sbis.showcase.purchase.contract.internal

import ru.gardetra.sbis.date_picker.DatePickerParams
import ru.obnera.models.model.Purchase
import ru.obnera.models.model.certificate.Certificate

/**
 * Роутер экрана списка покупок.
 */
internal interface PurchaseRouter {

    /** Карточка покупки [purchase]. */
    fun showPurchaseDetails(purchase: Purchase)

    /** Карточка сертификата [certificate]. */
    fun showCertificateDetails(certificate: Certificate)

    /** Сканирование чека, чтобы добавить покупку. */
    fun showCodeReader()

    /** Статистика покупок за период [period]. */
    fun showPurchaseStats(period: DatePickerParams)

    /** Настройки приложения: доступ к камере. */
    fun showCameraSettings()
}
