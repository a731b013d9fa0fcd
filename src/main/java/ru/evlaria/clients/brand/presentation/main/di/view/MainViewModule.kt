/*
 * Tells Dagger how the main screen's router proxy, interactor, presenter, router and click
 * threshold manager are built; DaggerMainViewComponent calls these through factories and memoizes
 * each result. The interactor receives the wrappers of nine domain command providers together with
 * the login interface, API service and code reader subject. The presenter receives the proxy, the
 * interactor and the shared subjects. The router targets the container id taken from
 * MainComponent.
 */
package ru.evlaria.clients.brand.presentation.main.di.view

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import ru.evlaria.clients.brand.presentation.main.contract.MainDependency
import ru.evlaria.clients.brand.presentation.main.contract.MainInteractor
import ru.evlaria.clients.brand.presentation.main.contract.MainRouter
import ru.evlaria.clients.brand.presentation.main.contract.MainViewContract
import ru.evlaria.clients.brand.presentation.main.di.DomainCommandProvider
import ru.evlaria.clients.brand.presentation.main.domain.interactor.MainInteractorImpl
import ru.evlaria.clients.brand.presentation.main.presentation.presenter.MainPresenter
import ru.evlaria.clients.brand.presentation.main.presentation.router.MainRouterImpl
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.login.obnera.auth.util.autotest.AutotestIntentHandler
import ru.gardetra.sbis.network_native.apiservice.contract.ApiService
import ru.gardetra.sbis.pushnotification.center.PushCenter
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import ru.gardetra.sbis.viper.informer.GlobalInformerInterface
import ru.obnera.application.presentation.intent.SabyClientsClickThresholdManager
import ru.obnera.domain.utils.feature.AppNetworkService
import ru.obnera.models.model.City
import ru.obnera.models.model.CloudStandType

/**
 * Модуль Dagger2 экрана главной бренда. Имена методов - как у внутренних методов модуля
 * приложения бренда, которые вызывают фабрики.
 */
@Module
internal class MainViewModule {

    /**
     * A new, empty proxy is created here, and the presenter receives it through its memoized
     * provider.
     */
    @Provides
    @JvmName("provideRouterProxy\$sbis_uralkorma_24_3225_2_70_release")
    internal fun provideRouterProxy(): RouterProxy<MainRouter> = RouterProxy()

    /**
     * The arguments are passed positionally, so their order must match MainInteractorImpl's
     * constructor: login, API, then the wrappers, with the code reader subject placed after the
     * favorites wrapper.
     */
    @Provides
    @JvmName("provideInteractor\$sbis_uralkorma_24_3225_2_70_release")
    internal fun provideInteractor(
        domainCommandProvider: DomainCommandProvider,
        loginInterface: LoginInterface,
        apiService: ApiService,
        codeReaderEventSubject: PublishSubject<String>
    ): MainInteractor = with(domainCommandProvider) {
        // This runs once per component because the provider is memoized;
        // with(domainCommandProvider) lets each wrapper read name its provider directly.
        MainInteractorImpl(
            loginInterface,
            apiService,
            purchaseCommandProvider.wrapper,
            utilsCommandProvider.wrapper,
            reviewCommandProvider.wrapper,
            companyCommandProvider.wrapper,
            favoriteCompaniesCommandProvider.wrapper,
            codeReaderEventSubject,
            orderFromTableCommandProvider.wrapper,
            chatUnreadCounterCommandProvider.wrapper,
            supportChatsCommandProvider.wrapper,
            cityCommandProvider.wrapper
        )
    }

    /**
     * context is used only to compute isTablet, and dependency only for its openLinkController.
     * For example, a smallestScreenWidthDp of 600 or more gives isTablet true, while 599 gives
     * false. The value is read once, when the presenter is created, so a later configuration
     * change does not update it in this presenter.
     */
    @Provides
    @JvmName("providePresenter\$sbis_uralkorma_24_3225_2_70_release")
    internal fun providePresenter(
        context: Context,
        sabyClientsNetworkService: AppNetworkService,
        routerProxy: RouterProxy<MainRouter>,
        interactor: MainInteractor,
        resourceProvider: ResourceProvider,
        changeStandTypeSubject: BehaviorSubject<CloudStandType>,
        intentChangeSubject: BehaviorSubject<Intent>,
        pushCenter: PushCenter,
        handler: AutotestIntentHandler,
        sharedPreferences: SharedPreferences,
        dependency: MainDependency,
        hasAutotestHost: Boolean,
        globalInformerInterface: GlobalInformerInterface,
        chatCounterEventSubject: BehaviorSubject<Int>,
        cityChooserCityEventSubject: PublishSubject<City>
    ): MainViewContract.Presenter = MainPresenter(
        appNetworkService = sabyClientsNetworkService,
        routerProxy = routerProxy,
        interactor = interactor,
        resourceProvider = resourceProvider,
        standTypeSubject = changeStandTypeSubject,
        intentChangeEvent = intentChangeSubject,
        chatCounterEvent = chatCounterEventSubject,
        pushCenter = pushCenter,
        autotestIntentHandler = handler,
        sharedPreferences = sharedPreferences,
        openLinkController = dependency.openLinkController,
        hasAutotestHost = hasAutotestHost,
        isTablet = context.resources.configuration.smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP,
        globalInformerInterface = globalInformerInterface,
        cityChooserCityEvent = cityChooserCityEventSubject
    )

    /**
     * Each call creates a new router; the component memoizes it, so one screen graph gets one
     * router.
     */
    @Provides
    @JvmName("provideRouter\$sbis_uralkorma_24_3225_2_70_release")
    internal fun provideRouter(androidComponent: AndroidComponent, dependency: MainDependency, containerId: Int): MainRouter =
        MainRouterImpl(androidComponent, dependency, containerId)

    /**
     * There is no JvmName here because this function is public and keeps its plain name for the
     * factory.
     */
    @Provides
    fun provideClickThresholdManager(): SabyClientsClickThresholdManager = SabyClientsClickThresholdManager()

    private companion object {
        /** Наименьшая ширина экрана планшета. */
        const val TABLET_MIN_WIDTH_DP = 600
    }
}
