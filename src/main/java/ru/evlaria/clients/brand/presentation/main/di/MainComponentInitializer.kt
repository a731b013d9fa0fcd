/*
 * Builds a MainComponent from constructor values. init returns an anonymous object whose getters
 * return those values unchanged, with these exceptions: context, resource provider and shared
 * preferences are read from the common singleton component on each call; the API service is always
 * the NativeApiService object; and the autotest handler and counters repository are created lazily
 * inside the returned object. Each init call returns a new object, so two components from one
 * initializer share the constructor values and subjects but not the handler or repository.
 */
package ru.evlaria.clients.brand.presentation.main.di

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import ru.evlaria.clients.brand.presentation.main.contract.MainDependency
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.counter_provider.CountersRepository
import ru.gardetra.sbis.login.obnera.auth.util.autotest.AutotestIntentHandler
import ru.gardetra.sbis.network_native.apiservice.NativeApiService
import ru.gardetra.sbis.network_native.apiservice.contract.ApiService
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.viper.informer.GlobalInformerInterface
import ru.obnera.domain.utils.feature.AppNetworkService
import ru.obnera.models.model.City
import ru.obnera.models.model.CloudStandType

/**
 * Сборка [MainComponent] из зависимостей, полученных плагином главного экрана.
 */
internal class MainComponentInitializer(
    private val commonSingletonComponent: CommonSingletonComponent,
    private val domainCommandProvider: DomainCommandProvider,
    private val appNetworkService: AppNetworkService,
    private val codeReaderEventSubject: PublishSubject<String>,
    private val changeStandTypePublisherSubject: BehaviorSubject<CloudStandType>,
    private val intentChangeEvent: BehaviorSubject<Intent>,
    private val loginInterface: LoginInterface,
    private val dependency: MainDependency,
    private val containerFrameId: Int,
    private val globalInformerInterface: GlobalInformerInterface,
    private val chatCounterEventSubject: BehaviorSubject<Int>,
    private val cityChooserCityEventSubject: PublishSubject<City>
) {

    /** @SelfDocumented */
    fun init(): MainComponent = object : MainComponent {
        // Created on first request and then reused for the life of this component. Kotlin's
        // default lazy mode synchronizes the first initialization, so concurrent first calls still
        // see one instance.
        private val autotestHandler by lazy { AutotestIntentHandler() }
        // Same rule: every getCountersRepository call on this component returns one repository,
        // but a second init call creates another.
        private val counters by lazy { CountersRepository() }

        // These three delegate on each call rather than caching, so they reflect whatever the
        // common singleton component returns at that moment.
        override fun getContext(): Context = commonSingletonComponent.context
        override fun getResourceProvider(): ResourceProvider = commonSingletonComponent.resourceProvider
        override fun getSharedPreferences(): SharedPreferences = commonSingletonComponent.sharedPreferences
        override fun getDomainCommandProvider(): DomainCommandProvider = domainCommandProvider
        override fun getAppNetworkService(): AppNetworkService = appNetworkService
        // This is a fixed object, not a constructor value, so it cannot be replaced through the
        // initializer.
        override fun getApiService(): ApiService = NativeApiService
        override fun getLoginInterface(): LoginInterface = loginInterface
        // Subjects are handed out as the very instances given to the constructor, so events pushed
        // by whoever created the initializer reach every consumer of this component.
        override fun getCodeReaderEventSubject(): PublishSubject<String> = codeReaderEventSubject
        override fun getChangeStandTypeSubject(): BehaviorSubject<CloudStandType> = changeStandTypePublisherSubject
        override fun getIntentChangeEvent(): BehaviorSubject<Intent> = intentChangeEvent
        override fun getDependency(): MainDependency = dependency
        // This is a plain Int: the view component reads it without a null check, and the router
        // adds its fragments into this view id.
        override fun getContainerId(): Int = containerFrameId
        override fun getGlobalInformerInterface(): GlobalInformerInterface = globalInformerInterface
        override fun getChatCounterEvent(): BehaviorSubject<Int> = chatCounterEventSubject
        override fun getCityChooserCityEvent(): PublishSubject<City> = cityChooserCityEventSubject
        override fun getAutotestIntentHandler(): AutotestIntentHandler = autotestHandler
        override fun getCountersRepository(): CountersRepository = counters
    }
}
