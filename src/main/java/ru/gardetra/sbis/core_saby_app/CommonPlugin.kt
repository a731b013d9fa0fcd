/*
 * Publishes the shared CommonSingletonComponent and its NetworkUtils as plugin features, building
 * the component lazily from the plugin's application. setup clears any held component, so the next
 * request builds a new one. Both features read the same component property.
 */
package ru.gardetra.sbis.core_saby_app

import android.app.Application
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Базовый модуль платформы: публикует общие синглтон-зависимости [CommonSingletonComponent] и
 * состояние сети [NetworkUtils] из них.
 * Компонент создаётся при первом обращении после setup, свой для каждого приложения.
 */
internal object CommonPlugin : BasePlugin<Unit>() {

    private var appComponent: CommonSingletonComponent? = null

    /**
     * The getter builds a component only while appComponent is null and stores it, so later reads
     * return the same instance until the next setup.
     */
    private val component: CommonSingletonComponent
        get() = appComponent ?: CommonSingletonComponentImpl(application).also { appComponent = it }

    override fun setup(application: Application) {
        super.setup(application)
        // Clearing after super.setup makes the next read build a fresh component instead of
        // reusing one made before this setup.
        appComponent = null
    }

    /**
     * NetworkUtils is read through component, so it always comes from the same component that the
     * first feature returns.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(CommonSingletonComponent::class.java) { component },
        FeatureWrapper(NetworkUtils::class.java) { component.networkUtils }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit
}
