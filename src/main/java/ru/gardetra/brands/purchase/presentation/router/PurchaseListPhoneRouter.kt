/*
 * Handles navigation from the brand purchase list. Opening a purchase builds its details fragment
 * through the dependency's provider and shows it on top in containerId. Certificate details only
 * log a warning.
 */
package ru.gardetra.brands.purchase.presentation.router

import ru.gardetra.brands.purchase.contract.PurchaseListDependency
import ru.gardetra.brands.purchase.contract.internal.PurchaseListRouter
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.obnera.models.model.Purchase
import ru.obnera.models.model.certificate.Certificate
import ru.obnera.models.model.purchase.PurchaseDetailsParamBy
import timber.log.Timber
import ru.gardetra.sbis.viper.arch.router.showScreenOnTop

/**
 * Роутер списка покупок бренда: карточка покупки открывается поверх вкладок в контейнере [containerId].
 */
internal class PurchaseListPhoneRouter(
    private val dependency: PurchaseListDependency,
    private val androidComponent: AndroidComponent,
    private val containerId: Int
) : PurchaseListRouter {

    override fun showPurchaseDetails(item: Purchase) {
        // The details screen is addressed by the purchase's uuid and combinedId, not by the
        // Purchase object itself.
        val fragment = dependency.purchaseDetailsFragmentProvider
            .getPurchaseDetailsFragment(PurchaseDetailsParamBy.ByPurchase(item.uuid, item.combinedId))
        // Every details screen is shown under the same PURCHASE_DETAILS_TAG.
        androidComponent.showScreenOnTop(containerId, fragment, PURCHASE_DETAILS_TAG)
    }

    /** Карточки сертификата в приложении нет: модуль сертификатов публикует только свой признак. */
    override fun showCertificateDetails(certificate: Certificate) {
        // Logging is the only effect; no screen opens.
        Timber.w("Certificate details are not available")
    }

    private companion object {
        const val PURCHASE_DETAILS_TAG = "purchase_details"
    }
}
