/*
 * Exposes the dependencies that the main screen's view graph reads: platform objects, domain
 * command providers, network services, and the RxJava subjects through which the main screen
 * exchanges events with other screens. MainComponentInitializer implements it with an anonymous
 * object. DaggerMainViewComponent takes it as a builder input and calls these getters only when
 * its providers run, not when it is built.
 */
package ru.evlaria.clients.brand.presentation.main.di

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import ru.evlaria.clients.brand.presentation.main.contract.MainDependency
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.counter_provider.CountersRepository
import ru.gardetra.sbis.login.obnera.auth.util.autotest.AutotestIntentHandler
import ru.gardetra.sbis.network_native.apiservice.contract.ApiService
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.viper.informer.GlobalInformerInterface
import ru.obnera.domain.utils.feature.AppNetworkService
import ru.obnera.models.model.City
import ru.obnera.models.model.CloudStandType

/**
 * Синглтон-компонент главного экрана бренда: зависимости, общие для всех его экранов.
 */
internal interface MainComponent {

    fun getContext(): Context

    fun getResourceProvider(): ResourceProvider

    fun getSharedPreferences(): SharedPreferences

    /**
     * Bundles the domain command providers; the view module unpacks their wrappers into the
     * interactor.
     */
    fun getDomainCommandProvider(): DomainCommandProvider

    fun getAppNetworkService(): AppNetworkService

    fun getApiService(): ApiService

    fun getLoginInterface(): LoginInterface

    /** Отсканированные коды. */
    fun getCodeReaderEventSubject(): PublishSubject<String>

    /** Смена стенда облака. */
    fun getChangeStandTypeSubject(): BehaviorSubject<CloudStandType>

    /** Новые интенты активити. */
    fun getIntentChangeEvent(): BehaviorSubject<Intent>

    /**
     * The presenter receives its openLinkController, and the router asks it for the fragments and
     * intents of other modules.
     */
    fun getDependency(): MainDependency

    /** Контейнер экранов поверх вкладок. */
    fun getContainerId(): Int

    fun getGlobalInformerInterface(): GlobalInformerInterface

    /** Счётчик чата для большой кнопки. */
    fun getChatCounterEvent(): BehaviorSubject<Int>

    /** Город, выбранный в выборе города. */
    fun getCityChooserCityEvent(): PublishSubject<City>

    fun getAutotestIntentHandler(): AutotestIntentHandler

    /**
     * The view component returns this without caching, so the implementation decides whether
     * repeated calls give one repository.
     */
    fun getCountersRepository(): CountersRepository
}
