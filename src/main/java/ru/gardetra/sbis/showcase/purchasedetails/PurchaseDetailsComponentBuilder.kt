/*
 * Collects the plugin and the feature provider holders through chained setters, then builds the
 * purchase details component from them. In build, the holders are grouped into a
 * DomainCommandProvider and a PurchaseDetailsDependency and passed, with services read from the
 * holders, to the component builder. Every setter returns this builder, so calls can be chained in
 * any order, and a repeated call keeps the last value. Only build reads the stored values, so
 * every setter except companiesProvider must run before it.
 */
package ru.gardetra.sbis.showcase.purchasedetails

import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.showcase.purchasedetails.contract.PurchaseDetailsDependency
import ru.gardetra.sbis.showcase.purchasedetails.di.DomainCommandProvider
import ru.gardetra.sbis.showcase.purchasedetails.di.PurchaseDetailsComponent

/**
 * Сборка [PurchaseDetailsComponent] из поставщиков фич плагина: собирает их в
 * [DomainCommandProvider] и [PurchaseDetailsDependency] и передаёт компоненту [builder].
 * Все значения, кроме [companiesProvider], обязательны.
 */
internal class PurchaseDetailsComponentBuilder(private val builder: PurchaseDetailsComponent.Builder) {
    /**
     * Each lateinit field must be set before build; one left unset makes build throw
     * UninitializedPropertyAccessException when it is read.
     */
    private lateinit var plugin: PurchaseDetailsPlugin
    private lateinit var purchase: PurchaseFeatureProviderImpl
    private lateinit var payment: PaymentFeatureProviderImpl
    private lateinit var company: CompanyFeatureProviderImpl
    private lateinit var geoLocationAddress: GeoLocationAddressFeatureProviderImpl
    private lateinit var reviews: ReviewsFeatureProviderImpl
    private lateinit var catalogItems: CatalogItemsFeatureProviderImpl
    private lateinit var orderFlow: OrderFlowFeatureProviderImpl
    private lateinit var queueDetails: QueueDetailsFeatureProviderImpl
    private lateinit var promocode: PromocodeFeatureProviderImpl
    private lateinit var referral: ReferralFeatureProviderImpl
    private lateinit var certificate: CertificateFeatureProviderImpl
    private lateinit var addReview: AddReviewFeatureProviderImpl
    private lateinit var webView: WebViewFeatureProviderImpl
    private lateinit var advertising: AdvertisingFeatureProvidersImpl
    private lateinit var firebasePerformance: FirebasePerformanceProviderImpl
    private lateinit var loginInterface: LoginInterfaceProviderImpl
    private lateinit var joinReferralProgramEvent: JoinReferralProgramEventProviderImpl
    private lateinit var review: ReviewProviderImpl
    private lateinit var globalInformer: GlobalInformerInterfaceImpl
    /**
     * The only optional input: it stays null unless companiesProvider is called, and the null is
     * passed on into the dependency.
     */
    private var companies: DependencyHolderImpl? = null

    /**
     * Unlike the other setters, this forwards straight to the component builder instead of storing
     * the value until build.
     */
    fun commonSingletonComponent(component: CommonSingletonComponent) = apply { builder.commonSingletonComponent(component) }
    /**
     * Build reads the customization options and the container frame id from this plugin, resolving
     * the id provider with get at that moment.
     */
    fun purchaseDetailsPlugin(plugin: PurchaseDetailsPlugin) = apply { this.plugin = plugin }
    fun purchaseFeatureProvider(provider: PurchaseFeatureProviderImpl) = apply { purchase = provider }
    fun paymentFeatureProvider(provider: PaymentFeatureProviderImpl) = apply { payment = provider }
    /**
     * This holder serves twice: its command providers go into the domain provider, and its network
     * service feature is resolved with get during build, so that feature must be available then.
     */
    fun companyFeatureProvider(provider: CompanyFeatureProviderImpl) = apply { company = provider }
    fun geoLocationAddressFeatureProvider(provider: GeoLocationAddressFeatureProviderImpl) = apply { geoLocationAddress = provider }
    fun reviewsFeatureProvider(provider: ReviewsFeatureProviderImpl) = apply { reviews = provider }
    fun catalogItemsFeatureProvider(provider: CatalogItemsFeatureProviderImpl) = apply { catalogItems = provider }
    fun orderFlowFeatureProvider(provider: OrderFlowFeatureProviderImpl) = apply { orderFlow = provider }
    fun queueDetailsFeatureProvider(provider: QueueDetailsFeatureProviderImpl) = apply { queueDetails = provider }
    fun promocodeFeatureProvider(provider: PromocodeFeatureProviderImpl) = apply { promocode = provider }
    fun referralFeatureProvider(provider: ReferralFeatureProviderImpl) = apply { referral = provider }
    fun certificateFeatureProvider(provider: CertificateFeatureProviderImpl) = apply { certificate = provider }
    fun addReviewFeatureProvider(provider: AddReviewFeatureProviderImpl) = apply { addReview = provider }
    fun webViewFeatureProvider(provider: WebViewFeatureProviderImpl) = apply { webView = provider }
    fun advertisingFeatureProvider(provider: AdvertisingFeatureProvidersImpl) = apply { advertising = provider }
    /**
     * Build passes on the value of the holder's firebasePerformance getter.
     */
    fun firebasePerformanceProvider(provider: FirebasePerformanceProviderImpl) = apply { firebasePerformance = provider }
    /**
     * Build resolves the login interface with get at build time, not when the screen first uses
     * it.
     */
    fun loginInterfaceProvider(provider: LoginInterfaceProviderImpl) = apply { loginInterface = provider }
    /**
     * Build passes on the holder's own subject instance, so everything given that subject shares
     * its events.
     */
    fun joinReferralProgramEventProvider(provider: JoinReferralProgramEventProviderImpl) = apply { joinReferralProgramEvent = provider }
    fun reviewProvider(provider: ReviewProviderImpl) = apply { review = provider }
    fun globalInformerInterface(provider: GlobalInformerInterfaceImpl) = apply { globalInformer = provider }
    /**
     * Accepts null, which leaves the companies dependency empty.
     */
    fun companiesProvider(provider: DependencyHolderImpl?) = apply { companies = provider }

    /** Компонент; фичи сервиса сети и авторизации, id контейнера читаются у поставщиков здесь. */
    fun build(): PurchaseDetailsComponent = builder
        .domainProvider(
            DomainCommandProvider(purchase, payment, company, geoLocationAddress, reviews, promocode, referral, certificate, advertising)
        )
        .dependency(
            PurchaseDetailsDependency(
                plugin.customizationOptions, catalogItems, orderFlow, queueDetails, addReview, webView, review, globalInformer, companies
            )
        )
        .appNetworkService(company.appNetworkService.get())
        .firebasePerformance(firebasePerformance.firebasePerformance)
        .loginInterface(loginInterface.loginInterface.get())
        .containerId(plugin.containerFrameIdProvider.get().containerFrameId)
        .joinReferralProgramEventSubject(joinReferralProgramEvent.joinReferralProgramEventSubject)
        .build()
}
