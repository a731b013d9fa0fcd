/*
 * Collects the providers that the brand main screen takes from other plugins and builds the
 * screen's component from them. The dependency declaration pairs each feature type with a
 * reference to the property below that holds its provider. Required features go with lateinit
 * properties, and optional ones with nullable properties that stay null when no plugin offers the
 * feature. MainPluginDependency and the component read these properties; the component is cached
 * in component and dropped again by setup.
 */
package ru.evlaria.clients.brand.application

import android.app.Application
import android.content.Intent
import io.reactivex.subjects.BehaviorSubject
import ru.evlaria.clients.brand.presentation.main.di.MainComponent
import ru.evlaria.review.domain.ReviewCommandProvider
import ru.gardetra.brands.declaration.purchase_list.PurchaseListFragmentProvider
import ru.gardetra.sbis.barcode_decl.barcodereader.BarcodeReaderFeature
import ru.gardetra.sbis.cart_domain.CartCommandProvider
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.communication_decl.crm.CRMConsultationFragmentFactory
import ru.gardetra.sbis.communicator.declaration.communicator_support_channel_list.SabyGetChatsListHostFragmentFactory
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.toolbox_decl.linkopener.OpenLinkController
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider
import ru.gardetra.sbis.viper.informer.GlobalInformerInterface
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuFragmentProvider
import ru.obnera.declaration.feature.citychooser.CityChooserFragmentProvider
import ru.obnera.declaration.feature.company_chain_chooser.ui.CompanyChainChooserFragmentProvider
import ru.obnera.declaration.feature.companydetails.ui.BrandCompanyDetailsFragmentProvider
import ru.obnera.declaration.feature.hosts.ui.SabyClientsSettingsHostFragmentProvider
import ru.obnera.declaration.feature.presto_table.ui.PrestoTableOrderFragmentProvider
import ru.obnera.domain.city.CityCommandProvider
import ru.obnera.domain.company.CompanyCommandProvider
import ru.obnera.domain.favorite_companies.FavoriteCompaniesCommandProvider
import ru.obnera.domain.obnera_domain_chat_unread_counter.ChatUnreadCounterCommandProvider
import ru.obnera.domain.obnera_domain_purchase.PurchaseCommandProvider
import ru.obnera.domain.order_from_table.OrderFromTableCommandProvider
import ru.obnera.domain.support_chats.SupportChatsCommandProvider
import ru.obnera.domain.utils.UtilsCommandProvider
import ru.obnera.domain.utils.feature.AppNetworkService
import ru.obnera.domain.utils.feature.ChangeStandTypePublisherProvider
import ru.obnera.domain.utils.feature.ChatCounterEventProvider
import ru.obnera.domain.utils.feature.CityChooserCityEventProvider
import ru.obnera.domain.utils.feature.CodeReaderEventProvider
import ru.obnera.domain.utils.feature.SabyClientsIntentChangeEventProvider

/**
 * Плагин главного экрана бренда. Сам ничего не публикует: собирает команды доменных модулей,
 * события приложения и экраны модулей, которые открываются с главного экрана.
 * Экраны модулей необязательны: без модуля его вкладка пустая, а переход в него не выполняется.
 */
object MainPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = emptySet()

    /**
     * With Unit as the type argument of BasePlugin there is nothing to customize, and Unit is the
     * only value to give.
     */
    override val customizationOptions: Unit = Unit

    /**
     * There are twenty required and eleven optional entries, one for each property below. A new
     * feature needs both an entry here and a matching property: lateinit for require, nullable for
     * optional. Only property references are taken while this is built. The nullable properties
     * get their null initial values after it, because Kotlin runs an object's initializers in
     * declaration order.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(CartCommandProvider::class.java, ::cartCommandProvider)
        .require(CompanyCommandProvider::class.java, ::companyCommandProvider)
        .require(FavoriteCompaniesCommandProvider::class.java, ::favoriteCompaniesCommandProvider)
        .require(OrderFromTableCommandProvider::class.java, ::orderFromTableCommandProvider)
        .require(PurchaseCommandProvider::class.java, ::purchaseCommandProvider)
        .require(ReviewCommandProvider::class.java, ::reviewCommandProvider)
        .require(UtilsCommandProvider::class.java, ::utilsCommandProvider)
        .require(ChatUnreadCounterCommandProvider::class.java, ::chatUnreadCounterCommandProvider)
        .require(SupportChatsCommandProvider::class.java, ::supportChatsCommandProvider)
        .require(CityCommandProvider::class.java, ::cityCommandProvider)
        .require(CommonSingletonComponent::class.java, ::commonSingletonComponentProvider)
        .require(AppNetworkService::class.java, ::appNetworkService)
        .require(CodeReaderEventProvider::class.java, ::codeReaderEventProvider)
        .require(ChangeStandTypePublisherProvider::class.java, ::changeStandTypePublisherProvider)
        .require(SabyClientsIntentChangeEventProvider::class.java, ::sabyClientsIntentChangeEventProvider)
        .require(LoginInterface.Provider::class.java, ::loginInterfaceProvider)
        .require(ContainerFrameIdProvider::class.java, ::containerFrameIdProvider)
        .require(GlobalInformerInterface::class.java, ::globalInformerInterface)
        .require(ChatCounterEventProvider::class.java, ::chatCounterEventProvider)
        .require(CityChooserCityEventProvider::class.java, ::cityChooserCityEventProvider)
        .optional(BrandCompanyDetailsFragmentProvider::class.java, ::companyDetailsFragmentProvider)
        .optional(PurchaseListFragmentProvider::class.java, ::purchaseListFragmentProvider)
        .optional(ChipsMenuFragmentProvider::class.java, ::chipsMenuFragmentProvider)
        .optional(SabyClientsSettingsHostFragmentProvider::class.java, ::settingsHostFragmentProvider)
        .optional(SabyGetChatsListHostFragmentFactory::class.java, ::chatsListHostFragmentFactory)
        .optional(CRMConsultationFragmentFactory::class.java, ::consultationFragmentFactory)
        .optional(CityChooserFragmentProvider::class.java, ::cityChooserFragmentProvider)
        .optional(CompanyChainChooserFragmentProvider::class.java, ::companyChainChooserFragmentProvider)
        .optional(PrestoTableOrderFragmentProvider::class.java, ::prestoTableOrderFragmentProvider)
        .optional(OpenLinkController.Provider::class.java, ::openLinkControllerProvider)
        .optional(BarcodeReaderFeature::class.java, ::barcodeReaderFeature)
        .build()

    /**
     * Required providers have no value until the plugin system supplies them. Reading any of them
     * earlier, for example through sabyClientsIntentChangeEvent, throws
     * UninitializedPropertyAccessException. They are internal, so code anywhere in this module can
     * read them but other modules cannot.
     */
    internal lateinit var cartCommandProvider: FeatureProvider<CartCommandProvider>
    internal lateinit var companyCommandProvider: FeatureProvider<CompanyCommandProvider>
    internal lateinit var favoriteCompaniesCommandProvider: FeatureProvider<FavoriteCompaniesCommandProvider>
    internal lateinit var orderFromTableCommandProvider: FeatureProvider<OrderFromTableCommandProvider>
    internal lateinit var purchaseCommandProvider: FeatureProvider<PurchaseCommandProvider>
    internal lateinit var reviewCommandProvider: FeatureProvider<ReviewCommandProvider>
    internal lateinit var utilsCommandProvider: FeatureProvider<UtilsCommandProvider>
    internal lateinit var chatUnreadCounterCommandProvider: FeatureProvider<ChatUnreadCounterCommandProvider>
    internal lateinit var supportChatsCommandProvider: FeatureProvider<SupportChatsCommandProvider>
    internal lateinit var cityCommandProvider: FeatureProvider<CityCommandProvider>
    internal lateinit var commonSingletonComponentProvider: FeatureProvider<CommonSingletonComponent>
    internal lateinit var appNetworkService: FeatureProvider<AppNetworkService>
    internal lateinit var codeReaderEventProvider: FeatureProvider<CodeReaderEventProvider>
    internal lateinit var changeStandTypePublisherProvider: FeatureProvider<ChangeStandTypePublisherProvider>
    /**
     * Read by sabyClientsIntentChangeEvent, which calls get() again on every access instead of
     * keeping the subject it returned.
     */
    internal lateinit var sabyClientsIntentChangeEventProvider: FeatureProvider<SabyClientsIntentChangeEventProvider>
    internal lateinit var loginInterfaceProvider: FeatureProvider<LoginInterface.Provider>
    internal lateinit var containerFrameIdProvider: FeatureProvider<ContainerFrameIdProvider>
    internal lateinit var globalInformerInterface: FeatureProvider<GlobalInformerInterface>
    internal lateinit var chatCounterEventProvider: FeatureProvider<ChatCounterEventProvider>
    internal lateinit var cityChooserCityEventProvider: FeatureProvider<CityChooserCityEventProvider>

    /**
     * Optional providers keep null when the feature is absent. MainPluginDependency then returns
     * an empty Fragment for a tab screen, and null for a transition screen or the scanner intent.
     */
    internal var companyDetailsFragmentProvider: FeatureProvider<BrandCompanyDetailsFragmentProvider>? = null
    internal var purchaseListFragmentProvider: FeatureProvider<PurchaseListFragmentProvider>? = null
    internal var chipsMenuFragmentProvider: FeatureProvider<ChipsMenuFragmentProvider>? = null
    internal var settingsHostFragmentProvider: FeatureProvider<SabyClientsSettingsHostFragmentProvider>? = null
    internal var chatsListHostFragmentFactory: FeatureProvider<SabyGetChatsListHostFragmentFactory>? = null
    internal var consultationFragmentFactory: FeatureProvider<CRMConsultationFragmentFactory>? = null
    internal var cityChooserFragmentProvider: FeatureProvider<CityChooserFragmentProvider>? = null
    internal var companyChainChooserFragmentProvider: FeatureProvider<CompanyChainChooserFragmentProvider>? = null
    internal var prestoTableOrderFragmentProvider: FeatureProvider<PrestoTableOrderFragmentProvider>? = null
    /**
     * Read once, when a MainPluginDependency is created. If it is still null at that moment, that
     * instance opens links with an ACTION_VIEW intent for as long as it lives, even if a provider
     * is set later.
     */
    internal var openLinkControllerProvider: FeatureProvider<OpenLinkController.Provider>? = null
    /**
     * Null here makes MainPluginDependency.getCodeReaderIntent return null.
     */
    internal var barcodeReaderFeature: FeatureProvider<BarcodeReaderFeature>? = null

    /** Новые интенты главной активити; на него подписан презентер главного экрана. */
    val sabyClientsIntentChangeEvent: BehaviorSubject<Intent>
        get() = sabyClientsIntentChangeEventProvider.get().intentChangeEvent

    /**
     * Cache behind singletonComponent; null means the next read builds a new
     * MainPluginSingletonComponent and stores it here.
     */
    private var component: MainComponent? = null

    /**
     * Компонент главного экрана; создаётся при первом обращении, когда зависимости уже получены,
     * и заново для каждого приложения, с которым запущен плагин.
     */
    internal val singletonComponent: MainComponent
        get() = component ?: MainPluginSingletonComponent().also { component = it }

    /**
     * The base setup runs first and the cache is cleared after it. A component cached by an
     * earlier setup, or by a read made during super.setup, is therefore not reused, and the next
     * read of singletonComponent builds a fresh one.
     */
    override fun setup(application: Application) {
        super.setup(application)
        component = null
    }
}
