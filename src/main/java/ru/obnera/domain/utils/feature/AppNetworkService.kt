package ru.obnera.domain.utils.feature

import io.reactivex.Observable
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Доступность сети для экранов приложения.
 */
interface AppNetworkService : Feature {

    /** Доступность сети при каждом её изменении, начиная с текущей. */
    val observer: Observable<Boolean>

    /** Сеть доступна сейчас. */
    fun isReachable(): Boolean

    /** Перестать следить за сетью. */
    fun destroy()
}
