/*
 * Turns payment settings navigation requests into platform intents or dialogs on the host
 * fragment. Dialog choices come back as fragment results on that fragment's childFragmentManager,
 * so listeners for both result keys must be registered there. requireContext makes the fragment's
 * attachment a precondition for the dialog methods.
 */
package ru.gardetra.sbis.showcase.payment_settings.presentation.router

import android.content.Intent
import android.net.Uri
import android.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ru.evlaria.user_payment.model.PaymentOption
import ru.evlaria.user_payment.model.getTitle
import ru.obnera.declaration.feature.loyalty_payment.ui.LoyaltyPaymentParams
import ru.obnera.declaration.feature.payment_settings.PaymentSettingsRouter
import ru.obnera.declaration.feature.payment_settings.PaymentSettingsRouter.Companion.PAYMENT_CHOOSER_RESULT_KEY
import ru.obnera.declaration.feature.payment_settings.PaymentSettingsRouter.Companion.PREPAYMENT_RESULT_KEY
import ru.obnera.models.model.OrderData
import ru.gardetra.sbis.common.util.ResourceProvider
import timber.log.Timber

/**
 * Переходы настроек оплаты экрана [fragment]: выбор способа и предоплата - диалогами, их итог - результатом
 * в дочернем менеджере фрагментов экрана. Модулей оплаты и подарочных сертификатов в приложении нет.
 */
internal class PaymentSettingsPhoneRouter(private val fragment: Fragment) : PaymentSettingsRouter {

    override fun toCertificateGiftPerson(data: OrderData.Certificate) {
        Timber.w("Gift certificate recipient screen is not available")
    }

    override fun toDocument(url: String) {
        // Hands url unchanged to whichever activity handles ACTION_VIEW.
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun toLoyaltyPayment(params: LoyaltyPaymentParams) {
        Timber.w("Payment screen is not available: %s", params)
    }

    override fun toPaymentTypeChooser(options: List<PaymentOption>) {
        val resources = ResourceProvider(fragment.requireContext())
        // Titles follow the order of options, so the clicked index which maps back to the chosen
        // option; for example, tapping the second title sends options[1]. bundleOf accepts it only
        // if PaymentOption is a type a Bundle can hold.
        AlertDialog.Builder(fragment.requireContext())
            .setItems(options.map { it.type.getTitle(resources, false) }.toTypedArray()) { _, which ->
                fragment.childFragmentManager.setFragmentResult(PAYMENT_CHOOSER_RESULT_KEY, bundleOf(PAYMENT_CHOOSER_RESULT_KEY to options[which]))
            }
            .show()
    }

    override fun toPhoneDialer(phone: String) {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still starts
        // the call.
        fragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    override fun toPrepaymentRequired(message: String) {
        // Only OK posts a result, an empty bundle; Cancel has no listener and just closes the
        // dialog.
        AlertDialog.Builder(fragment.requireContext())
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                fragment.childFragmentManager.setFragmentResult(PREPAYMENT_RESULT_KEY, bundleOf())
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
