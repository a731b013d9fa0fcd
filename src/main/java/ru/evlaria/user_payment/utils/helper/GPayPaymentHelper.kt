/*
 * Reads the gateway token from a Google Pay PaymentData result, builds a PaymentDataRequest from
 * Credentials, and maps status codes to error string resources. getTokenData parses the JSON form
 * of the result and walks paymentMethodData, then tokenizationData, then token. createRequest
 * formats the price with two decimals and swaps a locale comma for a dot, so 12.5 becomes "12.50",
 * before handing it to PaymentsUtil.
 */
package ru.evlaria.user_payment.utils.helper

import androidx.annotation.StringRes

import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest

import org.json.JSONException
import org.json.JSONObject

import ru.evlaria.user_payment.model.Credentials
import ru.evlaria.user_payment.utils.R

import timber.log.Timber

object GPayPaymentHelper {

    private const val PAYMENT_METHOD_DATA = "paymentMethodData"
    private const val TOKENIZATION_DATA_KEY = "tokenizationData"
    private const val TOKEN_KEY = "token"
    private const val TYPE_KEY = "type"
    private const val TOKEN_VALUE = "examplePaymentMethodToken"
    private const val TYPE_VALUE = "PAYMENT_GATEWAY"

    /**
     * Token данных платежа
     */
    fun getTokenData(paymentData: PaymentData): String {
        // An empty or malformed payload, or any missing key, ends in the JSONException handler
        // below and leaves the token empty.
        val paymentInformation = paymentData.toJson() ?: ""
        var token = ""

        try {
            // Token will be null if PaymentDataRequest was not constructed using fromJson(String).
            val paymentMethodData = JSONObject(paymentInformation).getJSONObject(PAYMENT_METHOD_DATA)

            // When the type is PAYMENT_GATEWAY and the token equals TOKEN_VALUE, this throws
            // IllegalArgumentException. The JSONException handler does not catch it, so it reaches
            // the caller.
            if (paymentMethodData.getJSONObject(TOKENIZATION_DATA_KEY).getString(TYPE_KEY) == TYPE_VALUE
                    && paymentMethodData.getJSONObject(TOKENIZATION_DATA_KEY).getString(TOKEN_KEY) == TOKEN_VALUE) {
                throw IllegalArgumentException(
                        "Gateway name set to \"example\" - please modify " +
                                "Constants.java and replace it with your own gateway.")
            }

            token = paymentMethodData
                    .getJSONObject(TOKENIZATION_DATA_KEY).getString(TOKEN_KEY)
        } catch (e: JSONException) {
            // Parse failures are only logged, and the caller receives an empty string in place of
            // a token.
            Timber.e("handlePaymentSuccess: error %s", e.toString())
        }

        return token
    }

    /**
     * Создание Request на платеж
     */
    fun createRequest(credentials: Credentials): PaymentDataRequest =
            PaymentDataRequest.fromJson(PaymentsUtil.getPaymentDataRequest(
                    String.format("%.2f", credentials.priceToPay).replaceFirst(",","."),
                    credentials.gateway, credentials.merchantId).toString())

    /**
     * Перевод статуса операции на ресурсы
     */
    @StringRes
    fun mapErrorToStringRes(statusCode: Int): Int = when (statusCode) {
        // Codes 2 through 8 each have their own message. Any other code, such as 0 or 9, falls
        // back to the developer error text, the same text as code 5.
        2 -> R.string.user_payment_utils_payment_settings_service_unavailable
        3 -> R.string.user_payment_utils_payment_settings_billing_unavailable
        4 -> R.string.user_payment_utils_payment_settings_item_unavailable
        5 -> R.string.user_payment_utils_payment_settings_developer_error
        6 -> R.string.user_payment_utils_payment_settings_error
        7 -> R.string.user_payment_utils_payment_settings_item_already_owned
        8 -> R.string.user_payment_utils_payment_settings_item_not_owned
        else -> R.string.user_payment_utils_payment_settings_developer_error
    }
}
