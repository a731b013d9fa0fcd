package ru.evlaria.user_payment.utils.helper

import org.json.JSONArray
import org.json.JSONObject

/**
 * Запросы Google Pay API (версия 2) по настройкам [Constants].
 */
object PaymentsUtil {

    /**
     * Запрос оплаты картой суммы [price] (строка с точкой, "150.00") через шлюз [gateway] продавца
     * [merchantId]: итоговая сумма в рублях, карты сетей [Constants.SUPPORTED_NETWORKS].
     */
    fun getPaymentDataRequest(price: String, gateway: String, merchantId: String): JSONObject {
        val tokenization = JSONObject()
            .put("type", "PAYMENT_GATEWAY")
            .put("parameters", JSONObject().put("gateway", gateway).put("gatewayMerchantId", merchantId))
        val card = JSONObject()
            .put("type", "CARD")
            .put(
                "parameters", JSONObject()
                    .put("allowedAuthMethods", JSONArray(Constants.SUPPORTED_METHODS))
                    .put("allowedCardNetworks", JSONArray(Constants.SUPPORTED_NETWORKS))
            )
            .put("tokenizationSpecification", tokenization)
        val transaction = JSONObject()
            .put("totalPrice", price)
            .put("totalPriceStatus", "FINAL")
            .put("countryCode", Constants.COUNTRY_CODE)
            .put("currencyCode", Constants.CURRENCY_CODE)
        return JSONObject()
            .put("apiVersion", 2)
            .put("apiVersionMinor", 0)
            .put("allowedPaymentMethods", JSONArray().put(card))
            .put("transactionInfo", transaction)
    }
}
