// Stand-in for Google Pay's PaymentData (com.google.android.gms:play-services-wallet, which no
// registry here serves): the answer JSON of a payment sheet.
package com.google.android.gms.wallet

/** Ответ Google Pay в виде JSON; null - ответа нет. */
class PaymentData private constructor(private val json: String?) {

    /** Ответ в виде JSON. */
    fun toJson(): String? = json

    companion object {
        /** Ответ из JSON [json]. */
        @JvmStatic
        fun fromJson(json: String?): PaymentData = PaymentData(json)
    }
}
