/*
 * Registers the period picker as a plugin feature. It receives the common singleton component
 * through its dependency declaration and builds the picker's own singleton component from it on
 * first use. The one published feature opens DatePickerFragment. Period history is kept in shared
 * preferences, and no month markers repository is given.
 */
package ru.gardetra.sbis.date_picker

import androidx.fragment.app.FragmentManager
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.date_picker.di.DaggerDatePickerSingletonComponent
import ru.gardetra.sbis.date_picker.di.DatePickerSingletonComponent
import ru.gardetra.sbis.date_picker.free.PreferencesDatePickerRepository
import ru.gardetra.sbis.design.period_picker.decl.SbisPeriodPickerFeature
import ru.gardetra.sbis.mvp.interactor.crudinterface.event.DefaultEventManagerServiceSubscriber
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.toolbox_decl.eventmanager.EventManagerProvider

/**
 * Плагин выбора даты и периода: окно выбора с историей периодов в настройках приложения.
 */
object DatePickerPlugin : BasePlugin<Unit>() {

    /**
     * Assigned by the require callback in dependency; reading it before then throws.
     */
    private lateinit var commonSingletonComponentProvider: FeatureProvider<CommonSingletonComponent>

    /** Синглтон-компонент выбора периода; создаётся при первом окне. */
    internal val singletonComponent: DatePickerSingletonComponent by lazy {
        // First reached when a picker fragment builds its component, so the common component must
        // be supplied by then.
        val common = commonSingletonComponentProvider.get()
        // No month markers repository is given, so the interactor returns no marked days.
        DaggerDatePickerSingletonComponent.builder()
            .withResourceProvider(common.resourceProvider)
            .withBus(common.rxBus)
            .withDatePickerRepository(PreferencesDatePickerRepository(common.sharedPreferences))
            .withMonthMarkersRepository(null)
            .withEventManagerProvider(object : EventManagerProvider {
                // The event manager subscriber is built from the common component's context.
                override val eventManagerServiceSubscriber = DefaultEventManagerServiceSubscriber(common.context)
            })
            .build()
    }

    private val sbisPeriodPickerFeature = object : SbisPeriodPickerFeature {
        override fun showPeriodPicker(fragmentManager: FragmentManager, params: DatePickerParams, requestKey: String) {
            // The fragment class name is the dialog's tag.
            DatePickerFragment.newInstance(params, requestKey).show(fragmentManager, DatePickerFragment::class.java.name)
        }
    }

    /**
     * The only feature this plugin publishes.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(SbisPeriodPickerFeature::class.java) { sbisPeriodPickerFeature }
    )

    override val dependency: Dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java) { commonSingletonComponentProvider = it }
        .build()

    /**
     * The plugin has no customization options.
     */
    override val customizationOptions = Unit
}
