/*
 * Registers the utility features: a command wrapper, two marker providers without members, five
 * event providers backed by RxJava subjects, and a network service built per request. Event
 * providers are looked up through the mutable events field when a feature is requested. setup
 * replaces that field, so callers asking after setup get new subjects. The network service reads
 * commonSingletonComponent, which the dependency declaration binds, so it cannot be built before
 * that field is set.
 */
package ru.obnera.domain.utils

import ru.obnera.domain.utils.feature.ChangeStandTypePublisherProvider
import ru.obnera.models.model.CloudStandType
import ru.obnera.domain.utils.command.UtilsCommandWrapper
import ru.obnera.domain.utils.command.UtilsCommandWrapperImpl
import android.app.Application
import android.content.Intent
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.obnera.domain.utils.feature.AppNetworkService
import ru.obnera.domain.utils.feature.AppNetworkServiceImpl
import ru.obnera.domain.utils.feature.ChatCounterEventProvider
import ru.obnera.domain.utils.feature.CityChooserCityEventProvider
import ru.obnera.domain.utils.feature.CodeReaderEventProvider
import ru.obnera.domain.utils.feature.FirebasePerformanceProvider
import ru.obnera.domain.utils.feature.JoinReferralProgramEventProvider
import ru.obnera.domain.utils.feature.SabyClientsIntentChangeEventProvider
import ru.obnera.models.model.City

/**
 * Плагин вспомогательных команд.
 */
object UtilsPlugin : BasePlugin<UtilsPlugin.CustomizationOptions>() {

    /**
     * The event lambdas read events at request time, so a caller that kept a provider from before
     * setup still holds the old subjects.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(UtilsCommandProvider::class.java) { utilsCommandProvider },
        FeatureWrapper(FirebasePerformanceProvider::class.java) { firebasePerformanceProvider },
        FeatureWrapper(JoinReferralProgramEventProvider::class.java) { joinReferralProgramEventProvider },
        FeatureWrapper(CodeReaderEventProvider::class.java) { events.codeReader },
        FeatureWrapper(SabyClientsIntentChangeEventProvider::class.java) { events.intentChange },
        FeatureWrapper(ChatCounterEventProvider::class.java) { events.chatCounter },
        FeatureWrapper(CityChooserCityEventProvider::class.java) { events.cityChooserCity },
        FeatureWrapper(ChangeStandTypePublisherProvider::class.java) { events.changeStandTypePublisher },
        // Каждый экран получает свой сервис и останавливает его сам.
        FeatureWrapper(AppNetworkService::class.java) { AppNetworkServiceImpl(commonSingletonComponent.get().networkUtils) }
    )

    /**
     * The property reference gives the builder the lateinit field below to fill with the resolved
     * feature.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java, ::commonSingletonComponent)
        .build()

    override val customizationOptions = CustomizationOptions()

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException, which would break
     * the network service factory.
     */
    private lateinit var commonSingletonComponent: FeatureProvider<CommonSingletonComponent>

    private val utilsCommandProvider = object : UtilsCommandProvider {
        override val wrapper: UtilsCommandWrapper = UtilsCommandWrapperImpl()
    }

    /**
     * This provider and the next one have no members, so registering them only marks that the
     * feature is present.
     */
    private val firebasePerformanceProvider = object : FirebasePerformanceProvider {}

    private val joinReferralProgramEventProvider = object : JoinReferralProgramEventProvider {}

    /**
     * События общие для всего приложения: каждый поставщик отдаёт один и тот же subject, пока
     * плагин не запущен с другим приложением.
     */
    private class Events {
        val codeReader = object : CodeReaderEventProvider {
            // Late subscribers miss codes published before they subscribed.
            override val codeReaderEventSubject: PublishSubject<String> = PublishSubject.create()
        }

        val intentChange = object : SabyClientsIntentChangeEventProvider {
            // Replays the latest intent to each new subscriber; it starts empty.
            override val intentChangeEvent: BehaviorSubject<Intent> = BehaviorSubject.create()
        }

        val chatCounter = object : ChatCounterEventProvider {
            // Replays the latest counter value; with no initial value, subscribers wait for the
            // first one.
            override val chatCounterEventSubject: BehaviorSubject<Int> = BehaviorSubject.create()
        }

        val cityChooserCity = object : CityChooserCityEventProvider {
            // A city chosen before someone subscribes is not replayed.
            override val cityChooserCityEventSubject: PublishSubject<City> = PublishSubject.create()
        }

        val changeStandTypePublisher = object : ChangeStandTypePublisherProvider {
            // Replays the last stand type to new subscribers.
            override val changeStandTypePublisherSubject: BehaviorSubject<CloudStandType> = BehaviorSubject.create()
        }
    }

    /**
     * A var so that setup can swap in a fresh set of subjects.
     */
    private var events = Events()

    override fun setup(application: Application) {
        super.setup(application)
        // The old subjects are not completed; their subscribers simply stop receiving values
        // published through providers fetched after setup.
        events = Events()
    }

    /**
     * Настройки модуля.
     */
    class CustomizationOptions {
        /** Название приложения. */
        var appName: String = ""
    }
}
