package ru.gardetra.sbis.version_checker_decl

import ru.gardetra.sbis.entrypoint_guard.activity.ActivityAssistant

/**
 * Проверка версии приложения на точках входа.
 */
interface VersioningDispatcher {

    /** Перехватчик готовности точки входа, который пускает к содержимому только поддерживаемую версию. */
    fun getOnReadyInterceptor(): ActivityAssistant.OnReadyInterceptor
}
