// Stand-in for the SberPay SDK's stage (spay.sdk.api), which no public registry serves.
package spay.sdk.api

/** Контур SDK. */
enum class SPayStage {
    Prod
}
