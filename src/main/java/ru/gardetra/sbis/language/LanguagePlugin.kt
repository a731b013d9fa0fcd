/*
 * Creates the language DI component lazily. The plugin framework fills the two providers through
 * the require callbacks. The first read of languageComponent then builds a DaggerLanguageComponent
 * from them and caches it until the next setup.
 */
package ru.gardetra.sbis.language

import android.app.Application
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.language.di.DaggerLanguageComponent
import ru.gardetra.sbis.language.di.LanguageComponent
import ru.gardetra.sbis.language.di.LanguageDependency
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.verification_decl.login.LoginInterface

/**
 * Плагин языка приложения: держит [LanguageComponent].
 */
object LanguagePlugin : BasePlugin<Unit>() {

    /**
     * Set only by the require callback below; reading languageComponent before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var commonSingletonComponent: FeatureProvider<CommonSingletonComponent>
    private lateinit var loginInterface: FeatureProvider<LoginInterface>

    override val api: Set<FeatureWrapper<out Feature>> = emptySet()

    override val dependency: Dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java) { commonSingletonComponent = it }
        .require(LoginInterface::class.java) { loginInterface = it }
        .build()

    override val customizationOptions = Unit

    private var component: LanguageComponent? = null

    override fun setup(application: Application) {
        super.setup(application)
        // Drops the cached component so the next access builds one for the newly set-up
        // application.
        component = null
    }

    /**
     * Компонент модуля языка; создаётся при первом обращении, после разрешения зависимостей, свой
     * для каждого приложения.
     */
    internal val languageComponent: LanguageComponent
        get() = component ?: DaggerLanguageComponent.builder()
            .commonSingletonComponent(commonSingletonComponent.get())
            .languageDependency(object : LanguageDependency {
                // this@LanguagePlugin is required, because inside the object the bare name would
                // resolve to this property and recurse; the provider is asked again on every read.
                override val loginInterface: LoginInterface
                    get() = this@LanguagePlugin.loginInterface.get()
            })
            .build()
            .also { component = it }
}
