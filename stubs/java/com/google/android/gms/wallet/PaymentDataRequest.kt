// Stand-in for Google Pay's PaymentDataRequest (com.google.android.gms:play-services-wallet, which no
// registry here serves): it keeps the request JSON; the stand-in payment never pays.
package com.google.android.gms.wallet

/** Запрос оплаты в виде JSON Google Pay API. */
class PaymentDataRequest private constructor(private val json: String) {

    /** Запрос в виде JSON. */
    fun toJson(): String = json

    companion object {
        /** Запрос из JSON [json]. */
        @JvmStatic
        fun fromJson(json: String): PaymentDataRequest = PaymentDataRequest(json)
    }
}
