/*
 * Implements PaymentView for a screen that must attach an activity before use and detach it
 * afterwards. The activity, fragment manager and delegate are held only between those two calls,
 * and every action checks for them, so nothing happens while detached. Bank app payments open an
 * ACTION_VIEW intent from the deeplink. All error variants end in one error-style
 * ConfirmationDialog. Google Pay is stubbed: there is no client, and starting a payment reports a
 * failure at once.
 */
package ru.evlaria.user_payment.utils

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import ru.evlaria.user_payment.decl.PaymentDelegate
import ru.evlaria.user_payment.decl.PaymentView
import ru.evlaria.user_payment.model.SberPayParameters
import ru.gardetra.sbis.design.confirmation_dialog.ConfirmationDialog
import ru.gardetra.sbis.design.confirmation_dialog.ConfirmationDialogStyle
import ru.gardetra.sbis.design.confirmation_dialog.getOK
import sberpay.sdk.sberpaysdk.domain.SberbankOnlineManager

/**
 * [PaymentView] экрана, связанного с активностью через [attachToActivity]: приложение банка
 * открывается по ссылке, ошибки показываются окном. Google Pay в приложении нет: клиента нет, оплата
 * Google Pay сразу не проходит.
 */
class PaymentViewImpl : PaymentView {

    /**
     * These are nullable so that detachActivity can drop references to the activity and let it be
     * freed.
     */
    private var activity: FragmentActivity? = null
    private var fragmentManager: FragmentManager? = null
    private var delegate: PaymentDelegate? = null

    /**
     * Returning false tells the caller that no activity result here is a payment result.
     */
    override fun onPaymentResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false

    override fun openSberbankOnline(sberPayParameters: SberPayParameters) {
        activity?.startActivity(sberPayParameters.intent())
    }

    /**
     * Returns false when no activity is attached.
     */
    override fun isSberbankOnlineInstalled(sberPayParameters: SberPayParameters): Boolean =
        activity?.let(SberbankOnlineManager()::isSberbankOnlineInstalled) == true

    /**
     * The order is swapped here, so the dialog title is the title argument and its body is the
     * message.
     */
    override fun showPaymentError(message: String, title: String) = showError(title, message)

    /**
     * The message becomes the dialog title, and the dialog has no body.
     */
    override fun showServiceUnavailableError(message: String) = showError(message, null)

    override fun showLoadingError(message: String) = showError(message, null)

    override fun getPaymentsClient(): PaymentsClient? = null

    override fun showGPayPaymentProcessing() = Unit

    override fun stopGPayPaymentProcessing() = Unit

    override fun taskGooglePayment(request: PaymentDataRequest) {
        // The failure is reported only while an activity is attached, because the text comes from
        // its resources.
        activity?.let { delegate?.onPaymentFailed(it.getString(R.string.user_payment_utils_payment_settings_billing_unavailable)) }
    }

    override fun attachToActivity(
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        paymentDelegate: PaymentDelegate,
        savedStateRegistry: SavedStateRegistry
    ) {
        this.activity = activity
        this.fragmentManager = fragmentManager
        this.delegate = paymentDelegate
    }

    /**
     * Clearing all three fields together keeps later calls as no-ops.
     */
    override fun detachActivity() {
        activity = null
        fragmentManager = null
        delegate = null
    }

    private fun showError(title: String, message: String?) {
        // The dialog is skipped while the manager has saved its state, when fragment transactions
        // can no longer be committed normally. A skipped error is dropped, not queued.
        fragmentManager?.takeUnless { it.isStateSaved }?.let {
            ConfirmationDialog(title, message, ::getOK, ConfirmationDialogStyle.ERROR).show(it)
        }
    }

    private fun SberPayParameters.intent() = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
}
