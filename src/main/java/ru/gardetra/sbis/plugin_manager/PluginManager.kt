package ru.gardetra.sbis.plugin_manager

import android.app.Application
import ru.gardetra.sbis.plugin_struct.Plugin
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider

/**
 * Менеджер плагинов: собирает модули приложения, связывает их зависимости с фичами других модулей
 * и запускает их.
 *
 * Порядок старта: [registerPlugins] → [initialize] (разрешение зависимостей, setup, initialize
 * каждого модуля) → [doAfterInitialize].
 *
 * @param resolver выбирает поставщика фичи, которую публикуют несколько модулей.
 */
class PluginManager(private val resolver: PluginResolver) {

    private val plugins = mutableListOf<Plugin<*>>()
    private val providers = mutableMapOf<Class<out Feature>, FeatureProvider<*>>()
    private var initialized = false

    /** Зарегистрировать модули; повторная регистрация того же модуля ничего не меняет. */
    fun registerPlugins(vararg plugins: Plugin<*>) = registerPlugins(plugins.asList())

    /** Зарегистрировать модули; повторная регистрация того же модуля ничего не меняет. */
    fun registerPlugins(plugins: List<Plugin<*>>) {
        check(!initialized) { "Модули регистрируются до старта менеджера плагинов" }
        plugins.forEach { plugin -> if (this.plugins.none { it === plugin }) this.plugins += plugin }
    }

    /**
     * Разрешить зависимости всех модулей и инициализировать их: сначала setup каждого, затем
     * initialize каждого, в порядке регистрации.
     *
     * @throws IllegalStateException если обязательную фичу не публикует ни один модуль; в
     * сообщении перечислены все такие фичи.
     */
    fun initialize(application: Application) {
        check(!initialized) { "Менеджер плагинов уже запущен" }
        collectProviders()
        resolveDependencies()
        initialized = true
        plugins.forEach { it.setup(application) }
        plugins.forEach { it.initialize() }
    }

    /** Вызвать doAfterInitialize каждого модуля, после [initialize]. */
    fun doAfterInitialize() {
        check(initialized) { "doAfterInitialize вызывается после initialize" }
        plugins.forEach { it.doAfterInitialize() }
    }

    /** Поставщик фичи [type] или null, если её не публикует ни один модуль. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Feature> getFeatureProvider(type: Class<T>): FeatureProvider<T>? =
        providers[type] as FeatureProvider<T>?

    /** Фича [type] или null, если её не публикует ни один модуль. */
    fun <T : Feature> getFeature(type: Class<T>): T? = getFeatureProvider(type)?.get()

    private fun collectProviders() {
        val publishers = linkedMapOf<Class<out Feature>, MutableList<Plugin<*>>>()
        plugins.forEach { plugin ->
            plugin.api.forEach { wrapper ->
                val list = publishers.getOrPut(wrapper.type) { mutableListOf() }
                if (list.none { it === plugin }) list += plugin
            }
        }
        publishers.forEach { (type, list) ->
            val publisher = if (list.size == 1) list.first() else resolver.resolve(type, list)
            // Если модуль публикует фичу несколько раз, берётся первая запись.
            providers[type] = publisher.api.first { it.type == type }.provider
        }
    }

    private fun resolveDependencies() {
        val missing = mutableListOf<String>()
        plugins.forEach { plugin ->
            plugin.dependency.entries.forEach { entry ->
                val provider = providers[entry.type]
                when {
                    provider != null -> entry.resolve(provider)
                    entry.required -> missing += "${plugin.javaClass.name} требует ${entry.type.name}"
                }
            }
        }
        check(missing.isEmpty()) {
            "Обязательные фичи не публикует ни один зарегистрированный модуль:\n" + missing.joinToString("\n")
        }
    }
}
