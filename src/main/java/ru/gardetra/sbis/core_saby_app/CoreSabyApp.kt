package ru.gardetra.sbis.core_saby_app

import android.app.Application
import ru.gardetra.sbis.plugin_manager.PluginManager
import ru.gardetra.sbis.plugin_struct.Plugin

/**
 * Система плагинов приложения: наследник регистрирует свои модули в [registerPlugins] и вызывает
 * базовую реализацию, которая добавляет базовые модули платформы.
 */
abstract class CoreSabyApp {

    /** Базовые модули платформы. */
    private val basePlugins: List<Plugin<*>> = listOf(CommonPlugin)

    /** Включён ли онбординг платформы (по умолчанию включён). */
    var isOnboardingEnabled: Boolean = true
        private set

    /** Включить или выключить онбординг; задаётся до регистрации модулей. */
    fun setOnboardingEnable(enable: Boolean) {
        isOnboardingEnabled = enable
    }

    /**
     * Зарегистрировать базовые модули платформы.
     *
     * @param context приложение.
     * @param pluginManager менеджер плагинов.
     */
    open fun registerPlugins(context: Application, pluginManager: PluginManager) {
        pluginManager.registerPlugins(basePlugins)
    }
}
