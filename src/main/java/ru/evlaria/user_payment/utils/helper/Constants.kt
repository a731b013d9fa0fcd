package ru.evlaria.user_payment.utils.helper

import com.google.android.gms.wallet.WalletConstants

/**
 * Google Pay API configuration.
 */
object Constants {

    /**
     * Production environment for the Google Pay wallet client.
     */
    val PAYMENTS_ENVIRONMENT = WalletConstants.ENVIRONMENT_PRODUCTION

    /**
     * Card networks offered in the Google Pay sheet, as Google Pay API network names.
     */
    val SUPPORTED_NETWORKS = listOf("MASTERCARD", "VISA")

    /**
     * The Google Pay API may return cards on file on Google.com (PAN_ONLY) and/or a device token on
     * an Android device authenticated with a 3-D Secure cryptogram (CRYPTOGRAM_3DS).
     */
    val SUPPORTED_METHODS = listOf("CRYPTOGRAM_3DS")

    const val COUNTRY_CODE = "RU"

    const val CURRENCY_CODE = "RUB"

    val SHIPPING_SUPPORTED_COUNTRIES = listOf("RU")

    /**
     * Also used as the gateway value in PAYMENT_GATEWAY_TOKENIZATION_PARAMETERS, so renaming it
     * changes both.
     */
    const val PAYMENT_GATEWAY_TOKENIZATION_NAME = "sberbank"

    /**
     * Parameters required by the tokenizationSpecification.
     *
     * @value gateway payment processor you're using to process card transactions
     * @value gatewayMerchantId your gateway merchant identifier
     */
    val PAYMENT_GATEWAY_TOKENIZATION_PARAMETERS = mapOf(
            "gateway" to PAYMENT_GATEWAY_TOKENIZATION_NAME,
            "gatewayMerchantId" to "google_pay_sberbank_test")

    // protocolVersion - ECv2 or ECv1; publicKey - public key for payload decryption.
    const val DIRECT_TOKENIZATION_PUBLIC_KEY = "BFlZBAghsQ0jNy5M5iKCICkFRgkn3W6OsK7Q7z+jmaAtsYWSc1J6s2C2BwEUHCew8VtAI9jHXxuAaDujNMaoi4g="
    /**
     * Parameters for DIRECT tokenization, where the payload is encrypted with the public key above
     * instead of a gateway.
     */
    val DIRECT_TOKENIZATION_PARAMETERS = mapOf(
            "protocolVersion" to "ECv1",
            "publicKey" to  DIRECT_TOKENIZATION_PUBLIC_KEY)
}
