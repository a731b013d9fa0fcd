package ru.gardetra.sbis.plugin_manager

import ru.gardetra.sbis.plugin_struct.Plugin
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Выбирает поставщика фичи, когда её публикуют несколько зарегистрированных модулей.
 */
interface PluginResolver {

    /**
     * @param type фича, которую требует модуль.
     * @param publishers модули, публикующие [type], в порядке регистрации (не меньше двух).
     * @return модуль из [publishers], чей поставщик получат зависимые модули.
     */
    fun resolve(type: Class<out Feature>, publishers: List<Plugin<*>>): Plugin<*>
}
