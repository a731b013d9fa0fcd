/*
 * Routes navigation from the purchase list. Purchase details open as a fragment on top of the
 * given container, and camera settings open the system app-details screen. The certificate, code
 * reader and stats commands only write a warning to the log and change no screen.
 */
package ru.gardetra.sbis.showcase.purchase.presentation.router

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.date_picker.DatePickerParams
import ru.gardetra.sbis.showcase.purchase.contract.PurchaseDependency
import ru.gardetra.sbis.showcase.purchase.contract.internal.PurchaseRouter
import ru.obnera.models.model.Purchase
import ru.obnera.models.model.certificate.Certificate
import ru.obnera.models.model.purchase.PurchaseDetailsParamBy
import timber.log.Timber
import ru.gardetra.sbis.viper.arch.router.showScreenOnTop

/**
 * Роутер списка покупок: карточка покупки открывается поверх в контейнере [containerId].
 * Карточки сертификата, сканера и статистики в приложении нет: их модули публикуют только признак.
 */
internal class PurchasePhoneRouter(
    private val dependency: PurchaseDependency,
    private val androidComponent: AndroidComponent,
    private val containerId: Int
) : PurchaseRouter {

    /**
     * The provider builds the details fragment from the purchase uuid and combinedId, and the
     * fixed tag names the screen added over containerId.
     */
    override fun showPurchaseDetails(purchase: Purchase) {
        val fragment = dependency.purchaseDetailsFragmentProvider
            .getPurchaseDetailsFragment(PurchaseDetailsParamBy.ByPurchase(purchase.uuid, purchase.combinedId))
        androidComponent.showScreenOnTop(containerId, fragment, PURCHASE_DETAILS_TAG)
    }

    /**
     * Like the code reader and stats commands below, this ignores its argument and only logs a
     * warning.
     */
    override fun showCertificateDetails(certificate: Certificate) = Timber.w("Certificate details are not available")

    override fun showCodeReader() = Timber.w("Code reader is not available")

    override fun showPurchaseStats(period: DatePickerParams) = Timber.w("Purchase stats are not available")

    override fun showCameraSettings() {
        // With no attached activity there is nothing to start the intent from, so the call does
        // nothing.
        val activity = androidComponent.activity ?: return
        // The package URI built from this app's package name opens the settings screen on this
        // app, where its camera permission can be granted.
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }

    private companion object {
        const val PURCHASE_DETAILS_TAG = "purchase_details"
    }
}
