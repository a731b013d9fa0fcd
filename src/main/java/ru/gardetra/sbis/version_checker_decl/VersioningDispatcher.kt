package ru.gardetra.sbis.version_checker_decl

import ru.gardetra.sbis.entrypoint_guard.activity.ActivityAssistant
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Проверка версии приложения на точках входа: публикуется модулем проверки версий.
 */
interface VersioningDispatcher : Feature {

    /** Перехватчик готовности точки входа, который пускает к содержимому только поддерживаемую версию. */
    fun getOnReadyInterceptor(): ActivityAssistant.OnReadyInterceptor
}
