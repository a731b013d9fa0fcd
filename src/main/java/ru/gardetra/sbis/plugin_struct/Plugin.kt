package ru.gardetra.sbis.plugin_struct

import android.app.Application
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Модуль приложения: публикует фичи [api], требует фичи других модулей [dependency] и
 * настраивается через [customizationOptions].
 */
interface Plugin<C> {

    /** Фичи, которые модуль предоставляет другим. */
    val api: Set<@JvmWildcard FeatureWrapper<out Feature>>

    /** Фичи других модулей, обязательные и опциональные. */
    val dependency: Dependency

    /** Настройки модуля, задаются до регистрации. */
    val customizationOptions: C

    /** Вызывается менеджером после разрешения зависимостей всех модулей. */
    fun setup(application: Application)

    /** Инициализация модуля, когда зависимости уже разрешены. */
    fun initialize()

    /** Вызывается после [initialize] всех модулей. */
    fun doAfterInitialize()
}
