package ru.obnera.application.application

import ru.gardetra.sbis.plugin_manager.PluginResolver
import ru.gardetra.sbis.plugin_struct.Plugin
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Выбор поставщика фичи в SabyClients: побеждает модуль, зарегистрированный раньше.
 * [SabyClientsPluginSystem] регистрирует общий список, затем модули приложения, затем базовые
 * модули платформы, так что базовые реализации служат умолчанием, а общий список и модули
 * приложения их перекрывают.
 */
object SabyClientsPluginResolver : PluginResolver {

    override fun resolve(type: Class<out Feature>, publishers: List<Plugin<*>>): Plugin<*> = publishers.first()
}
