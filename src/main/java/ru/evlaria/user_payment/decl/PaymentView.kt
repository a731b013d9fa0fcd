package ru.evlaria.user_payment.decl

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import ru.evlaria.user_payment.model.SberPayParameters

/** Экран, с которого платят: Google Pay, приложение банка и ошибки оплаты. */
interface PaymentView {

    /** Результат [requestCode] платёжной активности; true, если он об оплате. */
    fun onPaymentResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    /** Открыть оплату в приложении банка. */
    fun openSberbankOnline(sberPayParameters: SberPayParameters)

    /** Установлено ли приложение банка, что откроет оплату [sberPayParameters]. */
    fun isSberbankOnlineInstalled(sberPayParameters: SberPayParameters): Boolean

    fun showPaymentError(message: String, title: String)

    fun showServiceUnavailableError(message: String)

    fun showLoadingError(message: String)

    /** Клиент Google Pay; null - Google Pay недоступен. */
    fun getPaymentsClient(): PaymentsClient?

    fun showGPayPaymentProcessing()

    fun stopGPayPaymentProcessing()

    /** Начать оплату Google Pay по запросу [request]. */
    fun taskGooglePayment(request: PaymentDataRequest)

    /** Связать с [activity]: итоги оплаты получает [paymentDelegate]. */
    fun attachToActivity(
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        paymentDelegate: PaymentDelegate,
        savedStateRegistry: SavedStateRegistry
    )

    fun detachActivity()
}
