package ru.gardetra.brands.purchase.contract.internal

import ru.obnera.models.model.Purchase
import ru.obnera.models.model.certificate.Certificate

/**
 * Переходы списка покупок бренда.
 */
interface PurchaseListRouter {

    /** Карточка покупки [item]. */
    fun showPurchaseDetails(item: Purchase)

    /** Карточка сертификата [certificate]. */
    fun showCertificateDetails(certificate: Certificate)
}
