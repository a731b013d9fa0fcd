/*
 * Plugin object that exposes one feature, a factory for the settings screen, and requires the
 * login provider. A property reference to the lateinit provider field is handed to the dependency
 * builder. Module code reads the core settings controller and the current user id through this
 * object. Reading the user id before that field is set throws.
 */
package ru.gardetra.sbis.notification_settings

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.notification_settings.contract.NotificationSettingsFragmentFactory
import ru.gardetra.sbis.notification_settings.generated.NotificationSettingsController
import ru.gardetra.sbis.notification_settings.ui.main_screen.ui.NotificationSettingsFragment
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.verification_decl.login.LoginInterface

/**
 * Плагин настроек уведомлений: экран настроек пользователя, под которым выполнен вход.
 */
object NotificationSettingsPlugin : BasePlugin<Unit>() {

    /**
     * The lambda reads fragmentFactory when it runs, not when api is built, so the later
     * initialization order of fragmentFactory does not matter.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(NotificationSettingsFragmentFactory::class.java) { fragmentFactory }
    )

    override val dependency: Dependency = Dependency.Builder()
        .require(LoginInterface.Provider::class.java, ::loginInterfaceProvider)
        .build()

    override val customizationOptions = Unit

    private lateinit var loginInterfaceProvider: FeatureProvider<LoginInterface.Provider>

    /** Настройки уведомлений ядра. */
    internal val controller: NotificationSettingsController get() = NotificationSettingsController.instance()

    /** Пользователь, под которым выполнен вход (0 - без входа). */
    internal val userId: Int get() = loginInterfaceProvider.get().loginInterface.currentAccount?.userId ?: 0

    private val fragmentFactory = object : NotificationSettingsFragmentFactory {
        override fun createNotificationSettingsFragment(withNavigation: Boolean): Fragment = NotificationSettingsFragment.create(withNavigation)
    }
}
