/*
 * Registers the order placement section as a plugin: it publishes one host feature under two
 * feature types and declares 31 providers, all required and none optional. Each provider sits in a
 * lateinit field whose reference is given to the dependency builder. The code below reads these
 * fields through get() only when a screen or interactor asks, so none may be read before the
 * plugin's dependencies are in place. The dependency implementation, the order interactor and the
 * feature object are lazy singletons that capture what they need on first access. The delivery
 * interactor is rebuilt on each call and exists only for delivery flows, and several screens of
 * other modules are answered with null, so feature code has to cope with their absence.
 */
package ru.gardetra.sbis.showcase.orderflow

import ru.evlaria.clients.domain.user_settings.UserSettingsCommandProvider
import ru.evlaria.user_payment.decl.PaymentFragmentProvider
import ru.obnera.declaration.feature.bookingdatetimepicker.ui.BookingDateTimePickerFragmentProvider
import ru.obnera.declaration.feature.certificateorder.ui.CertificateOrderFragmentProvider
import ru.obnera.declaration.feature.deliveryaddresseditor.ui.DeliveryAddressEditorFragmentProvider
import ru.obnera.declaration.feature.deliveryaddresseslist.ui.DeliveryAddressesListFragmentProvider
import ru.obnera.declaration.feature.gifts.ui.GiftsFragmentProvider
import ru.obnera.declaration.feature.hosts.ui.SabyClientsHostFragmentsProvider
import ru.obnera.declaration.feature.loyalty_payment.ui.LoyaltyPaymentFragmentProvider
import ru.obnera.declaration.feature.multipicker.ui.MultiPickerFragmentProvider
import ru.obnera.declaration.feature.orderflow.ui.OrderFlowHostFragmentProvider
import ru.obnera.declaration.feature.payment_settings.PaymentSettingsProvider
import ru.obnera.declaration.feature.payment_settings.PaymentSettingsViewHolderProvider
import ru.obnera.declaration.feature.purchasedetails.ui.PurchaseDetailsFragmentProvider
import ru.obnera.declaration.feature.tablebooking.ui.TableBookingFragmentProvider
import ru.obnera.declaration.feature.webview.ui.WebViewFragmentProvider
import ru.obnera.domain.company.CompanyCommandProvider
import ru.obnera.domain.current_order.CurrentOrderCommandProvider
import ru.obnera.domain.geolocation_address.GeoLocationAddressCommandProvider
import ru.obnera.domain.hall_booking.HallBookingCommandProvider
import ru.gardetra.sbis.android_ext_decl.MainActivityProvider
import ru.gardetra.sbis.cart_domain.CartCommandProvider
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CartContentCreatorProvider
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CatalogListFragmentProvider
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.OrderFlowScreenProvider
import ru.gardetra.sbis.edo.additional_fields.decl.AdditionalFieldsComponentFactory
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.queue_domain.QueueDomainCommandProvider
import ru.gardetra.sbis.queue_list_decl.QueueListFragmentProvider
import ru.gardetra.sbis.showcase.orderflow.contract.OrderFlowHostFeature
import ru.gardetra.sbis.showcase.orderflow.di.OrderFlowComponent
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.verification_decl.verification.VerificationEventProvider
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider
import ru.gardetra.sbis.viper.informer.GlobalInformerInterface
import android.content.Intent
import androidx.fragment.app.Fragment
import java.util.UUID
import ru.obnera.declaration.feature.bookingdatetimepicker.ui.BookingDateTimePickerParams
import ru.obnera.models.model.MultiPickerListParams
import ru.obnera.models.model.OrderFlowType
import ru.obnera.models.model.certificate.EnumUseType
import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogListParams
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CartParams
import ru.gardetra.sbis.design_dialogs.dialogs.content.ContentCreatorParcelable
import ru.gardetra.sbis.queue_list_decl.QueueListParams
import ru.gardetra.sbis.showcase.orderflow.contract.OrderFlowDependency
import ru.gardetra.sbis.showcase.orderflow.domain.OrderFlowInteractor
import ru.gardetra.sbis.showcase.orderflow.presentation.presenter.delivery.DeliveryOrderFlowInteractor
import ru.gardetra.sbis.showcase.orderflow.presentation.view.OrderFlowFragment
import ru.obnera.models.model.OrderFlowParams
import ru.obnera.models.model.common_catalog_items.SabyClientsInitCartParams

/**
 * One process-wide instance whose settings default to a fresh OrderFlowConfig. Both api entries
 * return the same lazily created OrderFlowHostFeature, so asking for either feature type yields
 * one shared object. Four provider fields are internal rather than private, so other classes in
 * this module can read the container id, payment settings, payment settings view holder and global
 * informer providers directly.
 */
object OrderFlowPlugin : BasePlugin<OrderFlowConfig>() {

    /**
     * API для плагина с фичами оформления заказа.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(OrderFlowHostFragmentProvider::class.java) { orderFlowHostFeature },
        FeatureWrapper(OrderFlowScreenProvider::class.java) { orderFlowHostFeature },
    )

    /**
     * Описание зависимостей, которые должны быть предоставлены извне, для реализации плагина с фичами оформления заказа.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java, ::commonSingletonComponentProvider)
        .require(ContainerFrameIdProvider::class.java, ::containerFrameIdProvider)
        .require(MainActivityProvider::class.java, ::mainActivityProvider)
        .require(SabyClientsHostFragmentsProvider::class.java, ::sabyClientsHostFragmentsProvider)
        .require(VerificationEventProvider::class.java, ::verificationEventProvider)
        .require(CatalogListFragmentProvider::class.java, ::catalogListFragmentProvider)
        .require(CartContentCreatorProvider::class.java, ::cartContentCreatorProvider)
        .require(PaymentFragmentProvider::class.java, ::paymentFragmentProvider)
        .require(LoyaltyPaymentFragmentProvider::class.java, ::loyaltyPaymentFragmentProvider)
        .require(WebViewFragmentProvider::class.java, ::webViewFragmentProvider)
        .require(PurchaseDetailsFragmentProvider::class.java, ::purchaseDetailsFragmentProvider)
        .require(CertificateOrderFragmentProvider::class.java, ::certificateOrderFragmentProvider)
        .require(QueueDomainCommandProvider::class.java, ::queueDomainCommandProvider)
        .require(CompanyCommandProvider::class.java, ::companyCommandProvider)
        .require(CurrentOrderCommandProvider::class.java, ::currentOrderCommandProvider)
        .require(CartCommandProvider::class.java, ::cartCommandProvider)
        .require(UserSettingsCommandProvider::class.java, ::userSettingsCommandProvider)
        .require(HallBookingCommandProvider::class.java, ::hallBookingCommandProvider)
        .require(GeoLocationAddressCommandProvider::class.java, ::geoLocationAddressCommandProvider)
        .require(MultiPickerFragmentProvider::class.java, ::multiPickerFragmentProvider)
        .require(PaymentSettingsProvider::class.java, ::paymentSettingsProvider)
        .require(PaymentSettingsViewHolderProvider::class.java, ::paymentSettingsViewHolderProvider)
        .require(QueueListFragmentProvider::class.java, ::queueListFragmentProvider)
        .require(BookingDateTimePickerFragmentProvider::class.java, ::bookingDateTimePickerFragmentProvider)
        .require(TableBookingFragmentProvider::class.java, ::tableBookingFragmentProvider)
        .require(DeliveryAddressEditorFragmentProvider::class.java, ::deliveryAddressEditorFragmentProvider)
        .require(DeliveryAddressesListFragmentProvider::class.java, ::deliveryAddressesListFragmentProvider)
        .require(LoginInterface::class.java, ::loginInterfaceProvider)
        .require(GiftsFragmentProvider::class.java, ::giftsFragmentProvider)
        .require(GlobalInformerInterface::class.java, ::globalInformerInterface)
        .require(AdditionalFieldsComponentFactory::class.java, ::additionalFieldsComponentFactory)
        .build()

    /**
     * Настройки плагина по-умолчанию.
     */
    override val customizationOptions: OrderFlowConfig = OrderFlowConfig()

    /**
     * Ленивая инициализация корневого компонента фичи оформления заказа.
     */
    internal val singletonComponent: OrderFlowComponent by lazy { OrderFlowComponent.create() }

    /**
     * Provider для доступа к [CommonSingletonComponent].
     */
    private lateinit var commonSingletonComponentProvider: FeatureProvider<CommonSingletonComponent>

    /**
     * Provider для доступа к [MainActivityProvider].
     */
    private lateinit var mainActivityProvider: FeatureProvider<MainActivityProvider>

    /**
     * Provider для доступа к [SabyClientsHostFragmentsProvider].
     */
    private lateinit var sabyClientsHostFragmentsProvider: FeatureProvider<SabyClientsHostFragmentsProvider>

    /**
     * Provider для доступа к [VerificationEventProvider].
     */
    private lateinit var verificationEventProvider: FeatureProvider<VerificationEventProvider>

    /**
     * Provider для доступа к [ContainerFrameIdProvider].
     */
    internal lateinit var containerFrameIdProvider: FeatureProvider<ContainerFrameIdProvider>

    /**
     * Provider для доступа к [CatalogListFragmentProvider].
     */
    private lateinit var catalogListFragmentProvider: FeatureProvider<CatalogListFragmentProvider>

    /**
     * Provider для доступа к [CartContentCreatorProvider].
     */
    private lateinit var cartContentCreatorProvider: FeatureProvider<CartContentCreatorProvider>

    /**
     * Provider для доступа к [PaymentFragmentProvider].
     */
    private lateinit var paymentFragmentProvider: FeatureProvider<PaymentFragmentProvider>

    /**
     * Provider для доступа к [LoyaltyPaymentFragmentProvider].
     */
    private lateinit var loyaltyPaymentFragmentProvider: FeatureProvider<LoyaltyPaymentFragmentProvider>

    /**
     * Provider для доступа к [WebViewFragmentProvider].
     */
    private lateinit var webViewFragmentProvider: FeatureProvider<WebViewFragmentProvider>

    /**
     * Provider для доступа к фабрики, производящей фрагмент детализации заказа.
     */
    private lateinit var purchaseDetailsFragmentProvider: FeatureProvider<PurchaseDetailsFragmentProvider>

    /**
     * Provider для доступа к фабрики, производящей фрагмент заказа сертификата.
     */
    private lateinit var certificateOrderFragmentProvider: FeatureProvider<CertificateOrderFragmentProvider>

    /**
     * Провайдер QueueDomainCommandProvider.
     */
    private lateinit var queueDomainCommandProvider: FeatureProvider<QueueDomainCommandProvider>

    /**
     * Провайдер [QueueListFragmentProvider].
     */
    private lateinit var queueListFragmentProvider: FeatureProvider<QueueListFragmentProvider>

    /**
     * Провайдер CompanyCommandProvider.
     */
    private lateinit var companyCommandProvider: FeatureProvider<CompanyCommandProvider>

    /**
     * Провайдер CurrentOrderCommandProvider.
     */
    private lateinit var currentOrderCommandProvider: FeatureProvider<CurrentOrderCommandProvider>

    /**
     * Провайдер CartCommandProvider.
     */
    private lateinit var cartCommandProvider: FeatureProvider<CartCommandProvider>

    /**
     * Провайдер UserSettingsCommandProvider.
     */
    private lateinit var userSettingsCommandProvider: FeatureProvider<UserSettingsCommandProvider>

    /**
     * Провайдер [HallBookingCommandProvider].
     */
    private lateinit var hallBookingCommandProvider: FeatureProvider<HallBookingCommandProvider>

    /**
     * Провайдер [GeoLocationAddressCommandProvider].
     */
    private lateinit var geoLocationAddressCommandProvider: FeatureProvider<GeoLocationAddressCommandProvider>

    /**
     * Провайдер [MultiPickerFragmentProvider].
     */
    private lateinit var multiPickerFragmentProvider: FeatureProvider<MultiPickerFragmentProvider>

    /**
     * Провайдер [PaymentSettingsProvider].
     */
    internal lateinit var paymentSettingsProvider: FeatureProvider<PaymentSettingsProvider>

    /**
     * Провайдер [PaymentSettingsViewHolderProvider].
     */
    internal lateinit var paymentSettingsViewHolderProvider: FeatureProvider<PaymentSettingsViewHolderProvider>

    /**
     * Провайдер [BookingDateTimePickerFragmentProvider].
     */
    private lateinit var bookingDateTimePickerFragmentProvider: FeatureProvider<BookingDateTimePickerFragmentProvider>

    /**
     * Провайдер [TableBookingFragmentProvider].
     */
    private lateinit var tableBookingFragmentProvider: FeatureProvider<TableBookingFragmentProvider>

    /**
     * Провайдер [DeliveryAddressEditorFragmentProvider].
     */
    private lateinit var deliveryAddressEditorFragmentProvider: FeatureProvider<DeliveryAddressEditorFragmentProvider>

    /**
     * Провайдер [DeliveryAddressesListFragmentProvider].
     */
    private lateinit var deliveryAddressesListFragmentProvider: FeatureProvider<DeliveryAddressesListFragmentProvider>

    /**
     * Провайдер [LoginInterface].
     */
    private lateinit var loginInterfaceProvider: FeatureProvider<LoginInterface>

    /**
     * Провайдер [GiftsFragmentProvider].
     */
    private lateinit var giftsFragmentProvider: FeatureProvider<GiftsFragmentProvider>

    /**
     * Провайдер [GlobalInformerInterface].
     */
    internal lateinit var globalInformerInterface: FeatureProvider<GlobalInformerInterface>

    /**
     * Ленивая инициализация [OrderFlowHostFeature], реализация которой предоставляет фичи раздела Оформления заказа, доступные извне.
     */
    private val orderFlowHostFeature by lazy { OrderFlowHostFeature() }

    /**
     * Фабрика для отображения компонетов доп-полей.
     */
    private lateinit var additionalFieldsComponentFactory: FeatureProvider<AdditionalFieldsComponentFactory>

    /**
     * Экраны других модулей для оформления заказа; модулей списка адресов, брони столиков, сертификатов и
     * выбора из списков в приложении нет - их экранов нет.
     */
    internal val dependencyImpl: OrderFlowDependency by lazy {
        // Built on first access of dependencyImpl and kept afterwards. Its members fall into three
        // kinds: stored values fixed at creation (the tag and a null fragment), members that
        // resolve a provider on every call, and methods that return null whatever their arguments.
        // Because of the second kind, the delegating members use whatever the lateinit fields hold
        // at call time, not at creation.
        object : OrderFlowDependency {
            /**
             * Reuses the object's constant, so the tag the feature sees and
             * ORDER_FLOW_FRAGMENT_TAG always match; changing the constant changes both.
             */
            override val fragmentTag: String = ORDER_FLOW_FRAGMENT_TAG
            /**
             * A custom getter, not a stored value: every read calls the editor provider and asks
             * for a new fragment, so two reads give two separate fragments. Whether the result can
             * be null depends on that provider.
             */
            override val deliveryAddressEditorFragment: Fragment?
                get() = deliveryAddressEditorFragmentProvider.get().createDeliveryAddressEditorFragment()
            /**
             * Stored once as null with no getter, so this verification host fragment is always
             * absent here and callers must handle null.
             */
            override val sabyClientsVerifyPhoneNumberHostFragment: Fragment? = null
            /**
             * Always returns null, so a caller expecting dialog content for the address list
             * receives nothing and has to skip that step.
             */
            override fun getDeliveryAddressesListFragment(): ContentCreatorParcelable? = null
            /**
             * Passes the cart parameters straight to the cart content creator provider; the result
             * is non-null by this signature, so an unset provider shows up as
             * UninitializedPropertyAccessException rather than as null.
             */
            override fun getCartContentCreator(params: CartParams): ContentCreatorParcelable =
                cartContentCreatorProvider.get().getCartContentCreator(params)
            /**
             * Reads the intent from the main activity provider on each call without caching it
             * here, so whatever that provider returns at call time is used.
             */
            override fun getMainActivityIntent(): Intent = mainActivityProvider.get().mainActivityIntent
            /**
             * Ignores both the list parameters and the result key and returns null, so no
             * multi-choice picker content is produced through this dependency.
             */
            override fun getMultiPickerContentCreator(params: MultiPickerListParams, resultKey: String): ContentCreatorParcelable? = null
            /**
             * Returns null for every company, use type and order flow type, so certificate
             * ordering screens are never supplied from here.
             */
            override fun getCertificateOrderFragment(companyUuid: UUID, useType: EnumUseType, orderFlowType: OrderFlowType): Fragment? = null
            /**
             * Returns null for any company UUID, so no table booking screen is supplied through
             * this dependency.
             */
            override fun getTableBookingFragment(companyUuid: UUID): Fragment? = null
            /**
             * Forwards the queue list parameters unchanged and returns the provider's fragment,
             * resolving the provider anew on each call.
             */
            override fun getQueueListFragment(params: QueueListParams): Fragment =
                queueListFragmentProvider.get().getQueueListFragment(params)
            /**
             * Forwards the picker parameters unchanged to its provider; unlike the table booking
             * screen, this screen is always delegated and declared non-null.
             */
            override fun getBookingDateTimePickerFragment(params: BookingDateTimePickerParams): Fragment =
                bookingDateTimePickerFragmentProvider.get().getBookingDateTimePickerFragment(params)
            /**
             * Forwards the catalog list parameters to the catalog provider and returns its
             * fragment, resolving the provider on each call.
             */
            override fun getCatalogListFragment(params: CatalogListParams): Fragment =
                catalogListFragmentProvider.get().getCatalogListFragment(params)
        }
    }

    /** Корзина, очереди и создание заказа. */
    internal val interactor: OrderFlowInteractor by lazy {
        // Resolved once on first access. At that moment the cart command wrapper and the queue
        // command provider are read and kept inside the interactor, so both lateinit fields must
        // be set before anything touches interactor. Otherwise the access throws
        // UninitializedPropertyAccessException, and lazy runs the initializer again on the next
        // access.
        OrderFlowInteractor(cartCommandProvider.get().wrapper, queueDomainCommandProvider.get())
    }

    /** Доставка заказа [params]; null - заказ без доставки. */
    internal fun deliveryInteractor(params: OrderFlowParams): DeliveryOrderFlowInteractor? =
        params.takeIf { it.orderFlowType in OrderFlowFragment.DELIVERY_FLOWS }?.let {
            // Reached only when the flow type is in OrderFlowFragment.DELIVERY_FLOWS. For example,
            // for a flow type outside that set, takeIf gives null, the call returns null and no
            // provider is touched. Unlike interactor, a new instance is built on every call from
            // the current cart wrapper and login interface. Only four fields of the params reach
            // it: company UUID, flow type, catalog type and queue id.
            DeliveryOrderFlowInteractor(
                cartCommandProvider.get().wrapper,
                SabyClientsInitCartParams(it.companyUuid, it.orderFlowType, it.catalogType, it.queueId),
                loginInterfaceProvider.get()
            )
        }

    /** Тег записи back stack, под которой открыт экран оформления заказа. */
    const val ORDER_FLOW_FRAGMENT_TAG = "order_flow"
}
