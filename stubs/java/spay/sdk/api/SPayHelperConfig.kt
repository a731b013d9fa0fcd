// Stand-in for the SberPay SDK's helper config (spay.sdk.api), which no public registry serves.
package spay.sdk.api

/** Настройки помощника оплаты: рассрочка и доступные способы оплаты. */
class SPayHelperConfig(
    val bnplEnable: Boolean,
    val paymentTools: List<String>,
)
