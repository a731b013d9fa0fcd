package ru.gardetra.sbis.showcase.purchasedetails.di

import ru.gardetra.sbis.showcase.purchasedetails.AdvertisingFeatureProvidersImpl
import ru.gardetra.sbis.showcase.purchasedetails.CertificateFeatureProviderImpl
import ru.gardetra.sbis.showcase.purchasedetails.CompanyFeatureProviderImpl
import ru.gardetra.sbis.showcase.purchasedetails.GeoLocationAddressFeatureProviderImpl
import ru.gardetra.sbis.showcase.purchasedetails.PaymentFeatureProviderImpl
import ru.gardetra.sbis.showcase.purchasedetails.PromocodeFeatureProviderImpl
import ru.gardetra.sbis.showcase.purchasedetails.PurchaseFeatureProviderImpl
import ru.gardetra.sbis.showcase.purchasedetails.ReferralFeatureProviderImpl
import ru.gardetra.sbis.showcase.purchasedetails.ReviewsFeatureProviderImpl

/**
 * Провайдер command`ов детализации покупки: фичи с командами доменных модулей.
 */
internal class DomainCommandProvider(
    val purchase: PurchaseFeatureProviderImpl,
    val payment: PaymentFeatureProviderImpl,
    val company: CompanyFeatureProviderImpl,
    val geoLocationAddress: GeoLocationAddressFeatureProviderImpl,
    val reviews: ReviewsFeatureProviderImpl,
    val promocode: PromocodeFeatureProviderImpl,
    val referral: ReferralFeatureProviderImpl,
    val certificate: CertificateFeatureProviderImpl,
    val advertising: AdvertisingFeatureProvidersImpl
)
