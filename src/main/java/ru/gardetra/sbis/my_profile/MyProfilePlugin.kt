/*
 * Declares what the profile plugin needs, records what it receives and publishes the profile
 * facade. Each resolved dependency is handed to a callback that stores its provider in one of the
 * fields below. Required dependencies go into lateinit fields and optional ones into nullable
 * fields. initialize() then passes the application and a MyProfilePluginDependency to
 * MyProfileFeatureFacade.configure. The api set exposes that same facade under three interfaces.
 */
package ru.gardetra.sbis.my_profile

import ru.gardetra.sbis.business_card_list_decl.ui.BusinessCardListFragmentProvider
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerFactory
import ru.gardetra.sbis.design.period_picker.decl.SbisPeriodPickerFeature
import ru.gardetra.sbis.employee_common.di.EmployeeCommonSingletonComponent
import ru.gardetra.sbis.feature_ctrl.SbisFeatureServiceProvider
import ru.gardetra.sbis.main_screen_decl.navigation.service.NavigationService
import ru.gardetra.sbis.my_profile.contract.providers.ProfileConfigurationType
import ru.gardetra.sbis.person_decl.employee.city_selector.factory.CitySelectorIntentFactory
import ru.gardetra.sbis.person_decl.employee.my_profile.MyProfileProvider
import ru.gardetra.sbis.person_decl.employee.my_profile.factory.MyProfileFragmentFactory
import ru.gardetra.sbis.person_decl.employee.my_profile.factory.MyProfileIntentFactory
import ru.gardetra.sbis.person_decl.motivation.MotivationFeature
import ru.gardetra.sbis.person_decl.motivation.cadres.CadresFeature
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.profile_service.controller.PersonCardControllerWrapper
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.verification_decl.verification.ui.VerificationFragmentWithResultProvider

/**
 * Точка входа для плагина "Профиль".
 */
object MyProfilePlugin : BasePlugin<MyProfilePlugin.CustomizationOptions>() {

    /**
     * Действие для запуска активити профиля.
     */
    const val ACTION_MY_PROFILE_ACTIVITY = "ru.evlaria.clients.brand.sampleclient.MY_PROFILE_ACTIVITY"

    /**
     * The builder runs only on the first read of dependency, because of lazy. It then keeps
     * returning that one Dependency instance.
     */
    override val dependency: Dependency by lazy {
        // Each require or optional call pairs a feature class with a callback that stores its
        // FeatureProvider. The six require entries fill lateinit fields, and reading any of those
        // before its callback has run throws UninitializedPropertyAccessException. The six
        // optional entries write nullable fields that start as null, so an optional callback that
        // never runs leaves its field null.
        Dependency.Builder()
            .require(SbisPeriodPickerFeature::class.java) { datePickerFeatureProvider = it }
            .require(EmployeeCommonSingletonComponent::class.java) { employeeCommonSingletonComponentProvider = it }
            .require(PersonCardControllerWrapper.Provider::class.java) { personCardControllerProvider = it }
            .require(LoginInterface.Provider::class.java) { loginInterfaceProvider = it }
            .require(VerificationFragmentWithResultProvider::class.java) { verificationFragmentProvider = it }
            .require(SbisFilesPickerFactory::class.java) { filesPickerFactoryProvider = it }
            .optional(NavigationService::class.java) { navigationServiceProvider = it }
            .optional(CadresFeature::class.java) { cadresFeatureProvider = it }
            .optional(CitySelectorIntentFactory::class.java) { citySelectorIntentFactoryProvider = it }
            .optional(MotivationFeature::class.java) { motivationFeatureProvider = it }
            .optional(BusinessCardListFragmentProvider::class.java) { businessCardListFragmentProvider = it }
            .optional(SbisFeatureServiceProvider::class.java) { sbisFeatureServiceProvider = it }
            .build()
    }

    /**
     * There is one shared instance, created together with the object. By default the motivation
     * section is hidden and the configuration type is Communicator. Both properties are vars and
     * can be reassigned on this instance.
     */
    override val customizationOptions: CustomizationOptions = CustomizationOptions()

    /**
     * Called on the plugin object and uses the inherited application property.
     */
    override fun initialize() {
        // A new MyProfilePluginDependency is created on every call and passed to the facade
        // together with the application.
        MyProfileFeatureFacade.configure(
            application, MyProfilePluginDependency()
        )
    }

    /**
     * All three wrappers return the same MyProfileFeatureFacade object, so MyProfileProvider,
     * MyProfileIntentFactory and MyProfileFragmentFactory all resolve to one facade. That object
     * therefore has to implement all three interfaces.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(MyProfileProvider::class.java) { MyProfileFeatureFacade },
        FeatureWrapper(MyProfileIntentFactory::class.java) { MyProfileFeatureFacade },
        FeatureWrapper(MyProfileFragmentFactory::class.java) { MyProfileFeatureFacade },
    )

    /**
     * Настройки плагина "Профиль".
     */
    class CustomizationOptions {

        /**
         * Показывать ли раздел мотивации, если подключён модуль [MotivationFeature].
         */
        var showMotivationIfModuleImplemented = false

        /** Тип конфигурации профиля. */
        var configurationType: ProfileConfigurationType = ProfileConfigurationType.Communicator
    }

    // Выбор периода
    internal lateinit var datePickerFeatureProvider: FeatureProvider<SbisPeriodPickerFeature>

    // Действия контроллера
    internal lateinit var personCardControllerProvider: FeatureProvider<PersonCardControllerWrapper.Provider>

    // Внутренняя навигация.
    internal var navigationServiceProvider: FeatureProvider<NavigationService>? = null

    // Фича "Мотивация сотрудника".
    internal var motivationFeatureProvider: FeatureProvider<MotivationFeature>? = null

    // Кадровая фича
    internal var cadresFeatureProvider: FeatureProvider<CadresFeature>? = null

    // Выбор города
    internal var citySelectorIntentFactoryProvider: FeatureProvider<CitySelectorIntentFactory>? = null

    // Информация об авторизации
    internal lateinit var loginInterfaceProvider: FeatureProvider<LoginInterface.Provider>

    // Интерфейс для начала верификации
    internal lateinit var verificationFragmentProvider: FeatureProvider<VerificationFragmentWithResultProvider>

    // Выбор файлов
    internal lateinit var filesPickerFactoryProvider: FeatureProvider<SbisFilesPickerFactory>

    // Список деловых визиток.
    internal var businessCardListFragmentProvider: FeatureProvider<BusinessCardListFragmentProvider>? = null

    // Сервис-провайдер с информацией о зарегистрированных фичах.
    internal var sbisFeatureServiceProvider: FeatureProvider<SbisFeatureServiceProvider>? = null

    // Общий компонент сотрудников
    internal lateinit var employeeCommonSingletonComponentProvider: FeatureProvider<EmployeeCommonSingletonComponent>

    // Доступна ли фича деловых визиток: она включена и модуль списка визиток подключён
    internal val hasBusinessCardFeature: Boolean by lazy {
        // The safe-call chain yields false if sbisFeatureServiceProvider is null, if get() returns
        // null or if sbisFeatureService is null. In any of these cases the "business-cards-mob"
        // check is skipped.
        val isBusinessCardFeatureActive = sbisFeatureServiceProvider?.get()?.sbisFeatureService?.isActive("business-cards-mob") ?: false
        // Both conditions must hold. For example, if the feature is active but no
        // BusinessCardListFragmentProvider was supplied, the result is false. Because of lazy, the
        // value is computed on the first read and cached. A read made before the optional
        // callbacks have run would permanently keep false.
        isBusinessCardFeatureActive && businessCardListFragmentProvider != null
    }
}
