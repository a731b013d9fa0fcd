package ru.gardetra.sbis.yandex_app_metrica

/**
 * Аналитика Яндекс AppMetrica.
 */
interface AppMetrica {

    /** Выполняется ли код в отдельном процессе AppMetrica, а не в основном процессе приложения. */
    val isMetricaProcess: Boolean

    /** Активировать аналитику; вызывается один раз, в основном процессе. */
    fun init()
}
