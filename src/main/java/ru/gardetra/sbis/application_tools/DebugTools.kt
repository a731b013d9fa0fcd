package ru.gardetra.sbis.application_tools

/**
 * Отладочные сведения о запуске приложения.
 */
object DebugTools {

    /** Запущено ли приложение автотестами: задаётся системным свойством [AUTOTEST_PROPERTY]. */
    fun isAutoTestLaunch(): Boolean = System.getProperty(AUTOTEST_PROPERTY).toBoolean()

    private const val AUTOTEST_PROPERTY = "sbis.autotest"
}
