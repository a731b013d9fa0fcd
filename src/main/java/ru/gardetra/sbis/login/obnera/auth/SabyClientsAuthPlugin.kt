/*
 * Plugin object that wires the SabyClients sign-in module into the plugin system: it declares the
 * features it requires, the optional ones it can use and the one it publishes, and builds the
 * module's shared component from the received providers. The published feature hands out a
 * HostFragment configured with AUTH_RESULT_KEY and the VK option from customizationOptions.
 * Required providers are lateinit and optional ones nullable, so isAuthorized, the shared
 * component and the dependency object work only after the providers have been assigned through the
 * references given to Dependency. The shared component is created lazily on first access and then
 * reused.
 */
package ru.gardetra.sbis.login.obnera.auth

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.auth_settings.contract.LoginSettingsFragmentFactory
import ru.gardetra.sbis.common.util.AppConfig
import ru.gardetra.sbis.design_dialogs.dialogs.content.ContentCreatorParcelable
import ru.gardetra.sbis.login.common.utils.ConsentConfig
import ru.gardetra.sbis.login.obnera.auth.contract.SabyClientsAuthDependency
import ru.gardetra.sbis.login.obnera.auth.di.SabyClientsAuthSingletonComponent
import ru.gardetra.sbis.login.obnera.auth.host.domain.FastEntryProcedure
import ru.gardetra.sbis.login.obnera.auth.host.presentation.HostFragment
import ru.gardetra.sbis.login.obnera.auth.web.AuthWebViewContentCreator
import ru.gardetra.sbis.notification_settings.contract.NotificationSettingsFragmentFactory
import ru.gardetra.sbis.person_decl.employee.my_profile.factory.MyProfileFragmentFactory
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialFeature
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider
import ru.gardetra.sbis.viper.informer.GlobalInformerInterface
import ru.obnera.declaration.feature.hosts.ui.SabyClientsSettingsHostFragmentProvider

/**
 * Плагин авторизации приложений SabyClients: публикует окно входа ([HostFragment]), которое без
 * входа показывает экран входа, а после входа - экран пользователя.
 */
object SabyClientsAuthPlugin : BasePlugin<SabyClientsAuthPlugin.CustomizationOptions>() {

    /**
     * The lambda defers reading settingsHostFragmentProvider, which is initialized further down in
     * this object; reading it here eagerly would see null during initialization.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(SabyClientsSettingsHostFragmentProvider::class.java) { settingsHostFragmentProvider }
    )

    /**
     * Property references let the assigned providers land in the fields below. Code reading an
     * optional provider has to handle null, as authDependency does for the social feature.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(LoginInterface.Provider::class.java, ::loginInterfaceProvider)
        .require(GlobalInformerInterface::class.java, ::globalInformerProvider)
        .require(ContainerFrameIdProvider::class.java, ::containerFrameIdProvider)
        .optional(SocialFeature::class.java, ::socialFeatureProvider)
        .optional(MyProfileFragmentFactory::class.java, ::myProfileFragmentFactoryProvider)
        .optional(LoginSettingsFragmentFactory::class.java, ::loginSettingsFragmentFactoryProvider)
        .optional(NotificationSettingsFragmentFactory::class.java, ::notificationSettingsFragmentFactoryProvider)
        .build()

    /**
     * Read when each settings host fragment is requested, so a change to vkVisible affects
     * fragments created afterwards.
     */
    override val customizationOptions = CustomizationOptions()

    /**
     * Accessing this before assignment throws UninitializedPropertyAccessException, which
     * isAuthorized would surface to its caller.
     */
    internal lateinit var loginInterfaceProvider: FeatureProvider<LoginInterface.Provider>
    private lateinit var globalInformerProvider: FeatureProvider<GlobalInformerInterface>
    private lateinit var containerFrameIdProvider: FeatureProvider<ContainerFrameIdProvider>
    /**
     * Nullable because SocialFeature is declared optional above.
     */
    private var socialFeatureProvider: FeatureProvider<SocialFeature>? = null

    /** Экраны профиля и настроек, которые открывает экран пользователя (null - модуля нет). */
    internal var myProfileFragmentFactoryProvider: FeatureProvider<MyProfileFragmentFactory>? = null
    internal var loginSettingsFragmentFactoryProvider: FeatureProvider<LoginSettingsFragmentFactory>? = null
    internal var notificationSettingsFragmentFactoryProvider: FeatureProvider<NotificationSettingsFragmentFactory>? = null

    /** Выполнен ли вход пользователя. */
    val isAuthorized: Boolean
        get() = loginInterfaceProvider.get().loginInterface.isAuthorized

    /** Зависимости модуля, общие для всех его экранов. */
    internal val singletonComponent: SabyClientsAuthSingletonComponent by lazy {
        // Lazy, so this runs on first use after the providers are set. authDependency, declared
        // below, is already initialized by then. GlobalInformerInterface is resolved once here,
        // and each component gets its own FastEntryProcedure.
        SabyClientsAuthSingletonComponent(authDependency, FastEntryProcedure(), globalInformerProvider.get())
    }

    /**
     * The getters resolve providers on every access rather than caching. socialFeature follows the
     * optional provider each time and is null when that feature was not supplied.
     */
    private val authDependency = object : SabyClientsAuthDependency {
        override val socialFeature: SocialFeature? get() = socialFeatureProvider?.get()
        override val containerFrameId: Int get() = containerFrameIdProvider.get().containerFrameId
        override fun getWebViewContentCreator(url: String): ContentCreatorParcelable = AuthWebViewContentCreator(url)
    }

    private val settingsHostFragmentProvider = object : SabyClientsSettingsHostFragmentProvider {
        // Each call builds a new HostFragment that shows social networks, reports under
        // AUTH_RESULT_KEY and takes vkVisible from the current options.
        override fun getSabyClientsSettingsHostFragment(hasAccordion: Boolean): Fragment =
            HostFragment.create(socialNetworksVisible = true, resultKey = AUTH_RESULT_KEY, vkVisible = customizationOptions.vkVisible)
    }

    override fun initialize() {
        // Initializes AppConfig with the plugin's application object.
        AppConfig.init(application)
    }

    /** Ключ результата окна входа. */
    const val AUTH_RESULT_KEY = "FAST_ENTRY_RESULT_KEY"

    /**
     * Настройки модуля.
     */
    class CustomizationOptions {
        /** Отправлять ли отчёты о сбоях. */
        var crashlyticsEnabled: Boolean = false

        /** Соглашение, которое показывается при авторизации; null — без соглашения. */
        var consentConfig: ConsentConfig? = null

        /** Доступен ли вход через VK ID. */
        var vkVisible: Boolean = true

        /** Брендовое ли приложение. */
        var brand: Boolean = false
    }
}
