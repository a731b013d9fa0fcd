/*
 * Wires the purchase-details module into the plugin system: it exports a single feature,
 * PurchaseDetailsFragmentProvider, and in return declares the features it needs from other
 * plugins. Each needed feature reaches a callback in the dependency builder, which stores the
 * received FeatureProvider in a matching field; 35 of those fields are lateinit, and the one for
 * the optional company details screen is nullable. Nothing is built when the callbacks run,
 * because the exported fragment provider and the Dagger component behind it are both lazy. The
 * first read of the fragment provider builds the component: it unwraps the common singleton
 * component and wraps every other stored provider in a small adapter. The callbacks therefore have
 * to run before anything reads the exported feature, since reading a lateinit field that was never
 * set throws UninitializedPropertyAccessException.
 */
package ru.gardetra.sbis.showcase.purchasedetails

import ru.evlaria.review.domain.ReviewCommandProvider
import ru.evlaria.review.impl.contract.ReviewProvider
import ru.evlaria.user_payment.decl.PaymentFragmentProvider
import ru.evlaria.user_payment.domain.payment.PaymentCommandProvider
import ru.obnera.declaration.feature.beautymasterdetails.ui.QueueDetailsFragmentProvider
import ru.obnera.declaration.feature.companiesdetailsmap.ui.CompanyDetailsMapFragmentProvider
import ru.obnera.declaration.feature.companydetails.ui.CompanyDetailsFragmentProvider
import ru.obnera.declaration.feature.loyalty_payment.ui.LoyaltyPaymentFragmentProvider
import ru.obnera.declaration.feature.orderflow.ui.OrderFlowHostFragmentProvider
import ru.obnera.declaration.feature.promocode.PromocodeDetailsFragmentProvider
import ru.obnera.declaration.feature.purchasedetails.ui.PurchaseDetailsFragmentProvider
import ru.obnera.declaration.feature.referral_card_details.ui.ReferralCardDetailsContentCreatorProvider
import ru.obnera.declaration.feature.referral_details.ReferralDetailsFragmentProvider
import ru.obnera.declaration.feature.referral_share.ui.ReferralShareContentCreatorProvider
import ru.obnera.declaration.feature.review_creator.ui.AddReviewContentCreatorProvider
import ru.obnera.declaration.feature.reviewdetails.ui.ReviewDetailsFragmentProvider
import ru.obnera.declaration.feature.webview.ui.WebViewFragmentProvider
import ru.obnera.domain.advertising.AdvertisingCommandProvider
import ru.obnera.domain.company.CompanyCommandProvider
import ru.obnera.domain.current_order.CurrentOrderCommandProvider
import ru.obnera.domain.geolocation_address.GeoLocationAddressCommandProvider
import ru.obnera.domain.order.OrderCommandProvider
import ru.obnera.domain.order_from_table.OrderFromTableCommandProvider
import ru.obnera.domain.promocode.PromocodeCommandProvider
import ru.obnera.domain.obnera_domain_certificate.CertificateCommandProvider
import ru.obnera.domain.obnera_domain_purchase.PurchaseCommandProvider
import ru.obnera.domain.obnera_domain_referral.ReferralCommandProvider
import ru.obnera.domain.utils.feature.AppNetworkService
import ru.obnera.domain.utils.feature.FirebasePerformanceProvider
import ru.obnera.domain.utils.feature.JoinReferralProgramEventProvider
import ru.gardetra.sbis.android_ext_decl.MainActivityProvider
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CatalogItemDetailsFragmentProvider
import ru.gardetra.sbis.info_decl.news.ui.NewsListFragmentProvider
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.showcase.purchasedetails.di.DaggerPurchaseDetailsComponent
import ru.gardetra.sbis.showcase.purchasedetails.di.PurchaseDetailsComponent
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider
import ru.gardetra.sbis.viper.informer.GlobalInformerInterface

/**
 * Plugin для управления зависимостями модуля покупок.
 */
object PurchaseDetailsPlugin : BasePlugin<PurchaseDetailsPlugin.PurchaseDetailsCustomizationOptions>() {

    // Основной api для взаимодействия с другими модулями
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(PurchaseDetailsFragmentProvider::class.java) { purchaseDetailsFragmentProvider }
    )

    /**
     * Зависимости другим плагинам для работы.
     */
    override val dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java) {
            // Only this provider is unwrapped with get() while the component is built; every other
            // stored provider is handed on still wrapped as a FeatureProvider, so when those call
            // get() is up to the adapters that receive them.
            commonSingletonComponentProvider = it
        }
        .require(ContainerFrameIdProvider::class.java) {
            // The field this fills is internal, unlike most here, so other code in the module can
            // read it directly as well as through the component.
            containerFrameIdProvider = it
        }
        .require(OrderFlowHostFragmentProvider::class.java) {
            // The stored provider goes, as the only argument, into OrderFlowFeatureProviderImpl.
            orderFlowHostFragmentProvider = it
        }
        .require(CompanyDetailsMapFragmentProvider::class.java) {
            // The stored provider reaches CompanyFeatureProviderImpl under the parameter name
            // companyDetailsMapFeature, next to the company command, current order and network
            // service providers.
            companyDetailsMapFragmentProvider = it
        }
        .require(CatalogItemDetailsFragmentProvider::class.java) {
            catalogItemDetailsFragmentProvider = it
        }
        .require(PaymentFragmentProvider::class.java) {
            // The stored provider is one of four that PaymentFeatureProviderImpl receives,
            // together with the loyalty payment, main activity and payment command providers.
            paymentFragmentProvider = it
        }
        .require(ReviewDetailsFragmentProvider::class.java) {
            reviewDetailsFragmentProvider = it
        }
        .require(AddReviewContentCreatorProvider::class.java) {
            addReviewContentCreatorProvider = it
        }
        .require(WebViewFragmentProvider::class.java) {
            // This one provider feeds two adapters: WebViewFeatureProviderImpl and
            // AdvertisingFeatureProvidersImpl both receive the same FeatureProvider instance.
            webViewFragmentProvider = it
        }
        .require(MainActivityProvider::class.java) {
            mainActivityProvider = it
        }
        .require(CompanyCommandProvider::class.java) {
            companyCommandProvider = it
        }
        .require(CurrentOrderCommandProvider::class.java) {
            // Shared like the web view provider: both PurchaseFeatureProviderImpl and
            // CompanyFeatureProviderImpl receive this same FeatureProvider.
            currentOrderCommandProvider = it
        }
        .require(GeoLocationAddressCommandProvider::class.java) {
            // The stored provider is the only argument of GeoLocationAddressFeatureProviderImpl.
            geoLocationAddressCommandProvider = it
        }
        .require(OrderCommandProvider::class.java) {
            orderCommandProvider = it
        }
        .require(OrderFromTableCommandProvider::class.java) {
            orderFromTableCommandProvider = it
        }
        .require(ReviewCommandProvider::class.java) {
            reviewCommandProvider = it
        }
        .require(PurchaseCommandProvider::class.java) {
            purchaseCommandProvider = it
        }
        .require(PaymentCommandProvider::class.java) {
            paymentCommandProvider = it
        }
        .require(AppNetworkService::class.java) {
            // The field this fills holds a FeatureProvider of AppNetworkService, not the service
            // itself, despite its name; it is passed only to CompanyFeatureProviderImpl.
            appNetworkService = it
        }
        .require(QueueDetailsFragmentProvider::class.java) {
            queueDetailsFragmentProvider = it
        }
        .require(ReferralCardDetailsContentCreatorProvider::class.java) {
            referralCardDetailsContentCreatorProvider = it
        }
        .require(ReferralDetailsFragmentProvider::class.java) {
            referralDetailsFragmentProvider = it
        }
        .require(ReferralShareContentCreatorProvider::class.java) {
            // This provider goes into ReferralFeatureProviderImpl together with the referral card
            // details, referral details screen and referral command providers.
            referralShareContentCreatorProvider = it
        }
        .require(PromocodeDetailsFragmentProvider::class.java) {
            promocodeDetailsFragmentProvider = it
        }
        .require(LoyaltyPaymentFragmentProvider::class.java) {
            // The stored provider reaches PaymentFeatureProviderImpl under the parameter name
            // loyaltyPaymentFeature.
            loyaltyPaymentFragmentProvider = it
        }
        .require(NewsListFragmentProvider::class.java) {
            newsListFragmentProvider = it
        }
        .require(ReferralCommandProvider::class.java) {
            referralCommandProvider = it
        }
        .require(PromocodeCommandProvider::class.java) {
            promocodeCommandProvider = it
        }
        .require(CertificateCommandProvider::class.java) {
            certificateCommandProvider = it
        }
        .require(AdvertisingCommandProvider::class.java) {
            advertisingCommandProvider = it
        }
        .require(FirebasePerformanceProvider::class.java) {
            firebasePerformanceProvider = it
        }
        .require(LoginInterface::class.java) {
            // The field filled here is named loginInterfaceProvider, but
            // LoginInterfaceProviderImpl receives it as loginInterface.
            loginInterfaceProvider = it
        }
        .require(JoinReferralProgramEventProvider::class.java) {
            joinReferralProgramEventProvider = it
        }
        .require(ReviewProvider::class.java) {
            reviewProvider = it
        }
        .require(GlobalInformerInterface::class.java) {
            // Besides being wrapped in GlobalInformerInterfaceImpl for the component, the stored
            // provider sits in an internal field, so module code can also reach it directly.
            globalInformerInterface = it
        }
        .optional(CompanyDetailsFragmentProvider::class.java) {
            // Declared with optional rather than require; the field it fills starts as null and is
            // the only nullable one, so the component build below is written to cope with this
            // callback never having set it.
            companyDetailsFragmentProvider = it
        }
        .build()

    // Настройки экрана
    override val customizationOptions = PurchaseDetailsCustomizationOptions()

    // Кастомизации экрана
    data class PurchaseDetailsCustomizationOptions(

        /**
         * Флаг включения экшена перехода к карточке компании/точки (перейти в выбранную точку).
         */
        var enableToCompanyAction: Boolean = true,

        /**
         * Отображать ли header распределенной сети
         */
        var withBrandIcon: Boolean = false
    )

    // Компоненты зависимостей другим плагинам
    private lateinit var commonSingletonComponentProvider: FeatureProvider<CommonSingletonComponent>
    /**
     * Internal so classes in the module can read it; like every lateinit field here, it must be
     * set by its dependency callback before the first read.
     */
    internal lateinit var containerFrameIdProvider: FeatureProvider<ContainerFrameIdProvider>
    private lateinit var orderFlowHostFragmentProvider: FeatureProvider<OrderFlowHostFragmentProvider>
    private lateinit var companyDetailsMapFragmentProvider: FeatureProvider<CompanyDetailsMapFragmentProvider>
    private lateinit var catalogItemDetailsFragmentProvider: FeatureProvider<CatalogItemDetailsFragmentProvider>
    private lateinit var paymentFragmentProvider: FeatureProvider<PaymentFragmentProvider>
    private lateinit var reviewDetailsFragmentProvider: FeatureProvider<ReviewDetailsFragmentProvider>
    /**
     * Nullable to match the optional dependency; null means no company details screen provider was
     * supplied, and the component build then passes null as its companies provider.
     */
    private var companyDetailsFragmentProvider: FeatureProvider<CompanyDetailsFragmentProvider>? = null
    private lateinit var addReviewContentCreatorProvider: FeatureProvider<AddReviewContentCreatorProvider>
    private lateinit var webViewFragmentProvider: FeatureProvider<WebViewFragmentProvider>
    private lateinit var mainActivityProvider: FeatureProvider<MainActivityProvider>
    private lateinit var companyCommandProvider: FeatureProvider<CompanyCommandProvider>
    private lateinit var currentOrderCommandProvider: FeatureProvider<CurrentOrderCommandProvider>
    private lateinit var geoLocationAddressCommandProvider: FeatureProvider<GeoLocationAddressCommandProvider>
    private lateinit var orderCommandProvider: FeatureProvider<OrderCommandProvider>
    private lateinit var orderFromTableCommandProvider: FeatureProvider<OrderFromTableCommandProvider>
    private lateinit var reviewCommandProvider: FeatureProvider<ReviewCommandProvider>
    private lateinit var purchaseCommandProvider: FeatureProvider<PurchaseCommandProvider>
    private lateinit var paymentCommandProvider: FeatureProvider<PaymentCommandProvider>
    private lateinit var appNetworkService: FeatureProvider<AppNetworkService>
    private lateinit var queueDetailsFragmentProvider: FeatureProvider<QueueDetailsFragmentProvider>
    private lateinit var referralCardDetailsContentCreatorProvider: FeatureProvider<ReferralCardDetailsContentCreatorProvider>
    private lateinit var referralDetailsFragmentProvider: FeatureProvider<ReferralDetailsFragmentProvider>
    private lateinit var referralShareContentCreatorProvider: FeatureProvider<ReferralShareContentCreatorProvider>
    private lateinit var promocodeDetailsFragmentProvider: FeatureProvider<PromocodeDetailsFragmentProvider>
    private lateinit var loyaltyPaymentFragmentProvider: FeatureProvider<LoyaltyPaymentFragmentProvider>
    private lateinit var newsListFragmentProvider: FeatureProvider<NewsListFragmentProvider>
    private lateinit var referralCommandProvider: FeatureProvider<ReferralCommandProvider>
    private lateinit var promocodeCommandProvider: FeatureProvider<PromocodeCommandProvider>
    private lateinit var certificateCommandProvider: FeatureProvider<CertificateCommandProvider>
    private lateinit var advertisingCommandProvider: FeatureProvider<AdvertisingCommandProvider>
    private lateinit var firebasePerformanceProvider: FeatureProvider<FirebasePerformanceProvider>
    private lateinit var loginInterfaceProvider: FeatureProvider<LoginInterface>
    private lateinit var joinReferralProgramEventProvider: FeatureProvider<JoinReferralProgramEventProvider>
    private lateinit var reviewProvider: FeatureProvider<ReviewProvider>
    /**
     * Internal like containerFrameIdProvider, so it is readable outside this object but within the
     * module, and it must likewise be set before it is read.
     */
    internal lateinit var globalInformerInterface: FeatureProvider<GlobalInformerInterface>


    // Интерфейс управления зависимостями модуля.
    // И определение точек расширения для зависимых модулей.

    internal val purchaseDetailsComponent: PurchaseDetailsComponent by lazy {
        // Built once, on first read, through Kotlin's default synchronized lazy, so concurrent
        // first reads still build a single component. The build calls
        // commonSingletonComponentProvider.get() and reads every lateinit field, so it throws if
        // any required callback has not yet run; lazy does not cache that failure, and the next
        // read retries the whole build. Passing this to purchaseDetailsPlugin gives the component
        // the plugin object itself, including its customizationOptions. Two destination keys, for
        // certificates and add review, come from other packages by fully qualified name, while the
        // unqualified CommonDestinationKeys, which no import names, belongs to this package.
        PurchaseDetailsComponentBuilder(DaggerPurchaseDetailsComponent.builder())
            .commonSingletonComponent(commonSingletonComponentProvider.get())
            .purchaseDetailsPlugin(this)
            .purchaseFeatureProvider(
                PurchaseFeatureProviderImpl(
                    currentOrderCommandProvider = currentOrderCommandProvider,
                    orderCommandProvider = orderCommandProvider,
                    orderFromTableCommandProvider = orderFromTableCommandProvider
                )
            )
            .paymentFeatureProvider(
                PaymentFeatureProviderImpl(
                    paymentFragmentProvider = paymentFragmentProvider,
                    loyaltyPaymentFeature = loyaltyPaymentFragmentProvider,
                    mainActivityProvider = mainActivityProvider,
                    paymentCommandProvider = paymentCommandProvider
                )
            )
            .companyFeatureProvider(
                CompanyFeatureProviderImpl(
                    companyCommandProvider = companyCommandProvider,
                    currentOrderCommandProvider = currentOrderCommandProvider,
                    appNetworkService = appNetworkService,
                    companyDetailsMapFeature = companyDetailsMapFragmentProvider
                )
            )
            .geoLocationAddressFeatureProvider(
                GeoLocationAddressFeatureProviderImpl(
                    geoLocationAddressCommandProvider = geoLocationAddressCommandProvider
                )
            )
            .reviewsFeatureProvider(
                ReviewsFeatureProviderImpl(
                    reviewCommandProvider = reviewCommandProvider,
                    reviewDetailsFragmentProvider = reviewDetailsFragmentProvider
                )
            )
            .catalogItemsFeatureProvider(
                CatalogItemsFeatureProviderImpl(
                    catalogItemDetailsFragmentProvider = catalogItemDetailsFragmentProvider
                )
            )
            .orderFlowFeatureProvider(
                OrderFlowFeatureProviderImpl(
                    orderFlowHostFragmentProvider = orderFlowHostFragmentProvider
                ))
            .queueDetailsFeatureProvider(
                QueueDetailsFeatureProviderImpl(
                    queueDetailsFragmentProvider = queueDetailsFragmentProvider
                )
            )
            .promocodeFeatureProvider(
                PromocodeFeatureProviderImpl(
                    promocodeCommandProvider = promocodeCommandProvider,
                    promocodeDetailsFragmentProvider = promocodeDetailsFragmentProvider,
                    promoCodeDestinationKey = CommonDestinationKeys.PROMO_CODE
                )
            )
            .referralFeatureProvider(
                ReferralFeatureProviderImpl(
                    referralCardDetailsContentCreatorProvider = referralCardDetailsContentCreatorProvider,
                    referralDetailsFragmentProvider = referralDetailsFragmentProvider,
                    referralCommandProvider = referralCommandProvider,
                    referralShareContentCreatorProvider = referralShareContentCreatorProvider
                )
            )
            .certificateFeatureProvider(
                CertificateFeatureProviderImpl(
                    certificateCommandProvider = certificateCommandProvider,
                    certificatesListDestinationKey = ru.obnera.domain.obnera_domain_certificate.CommonDestinationKeys.CERTIFICATES_LIST
                )
            )
            .addReviewFeatureProvider(
                AddReviewFeatureProviderImpl(
                    addReviewDestinationKey = ru.gardetra.sbis.review_create.ui.models.CommonDestinationKeys.ADD_REVIEW,
                    addReviewContentCreatorProvider = addReviewContentCreatorProvider
                )
            )
            .webViewFeatureProvider(
                WebViewFeatureProviderImpl(
                    webViewFragmentProvider = webViewFragmentProvider
                )
            )
            .advertisingFeatureProvider(
                AdvertisingFeatureProvidersImpl(
                    advertisingCommandProvider = advertisingCommandProvider,
                    newsListFragmentProvider = newsListFragmentProvider,
                    webViewFragmentProvider = webViewFragmentProvider
                )
            )
            .firebasePerformanceProvider(
                FirebasePerformanceProviderImpl(
                    firebasePerformanceProvider = firebasePerformanceProvider
                )
            )
            .loginInterfaceProvider(
                LoginInterfaceProviderImpl(
                    loginInterface = loginInterfaceProvider
                )
            )
            .joinReferralProgramEventProvider(
                JoinReferralProgramEventProviderImpl(
                    joinReferralProgramEventProvider = joinReferralProgramEventProvider
                )
            )
            .reviewProvider(
                ReviewProviderImpl(
                    reviewProvider = reviewProvider
                )
            )
            .globalInformerInterface(
                GlobalInformerInterfaceImpl(
                    globalInformerInterface = globalInformerInterface
                )
            )
            .companiesProvider(
                companyDetailsFragmentProvider?.run {
                    // The ?.run call yields null when the optional provider is absent, so
                    // companiesProvider is still called, with null, instead of being skipped. When
                    // the provider is present, it is bound to this inside run and wrapped in
                    // DependencyHolderImpl.
                    DependencyHolderImpl(
                        companyDetailsFragmentProvider = this
                    )
                }
            )
            .build()
    }

    /**
     * Private and lazy, so outside code reaches it only through the lambda in api. Its first read
     * also makes the first read of purchaseDetailsComponent, so asking for the exported feature is
     * what builds the whole dependency graph. That is also why every dependency callback has to
     * have run before then.
     */
    private val purchaseDetailsFragmentProvider: PurchaseDetailsFragmentProvider by lazy {
        // Receives the already built component plus the PURCHASE destination key from this
        // package's CommonDestinationKeys, the same unqualified object used for the promo code key
        // above.
        PurchaseDetailsFragmentProviderImpl(
            purchaseDetailsComponent = purchaseDetailsComponent,
            purchaseDestinationKey = CommonDestinationKeys.PURCHASE,
        )
    }
}
