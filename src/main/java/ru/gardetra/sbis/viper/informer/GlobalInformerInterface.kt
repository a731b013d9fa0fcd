package ru.gardetra.sbis.viper.informer

import ru.gardetra.sbis.plugin_struct.feature.Feature

/** Показ информеров поверх всего приложения (реализует главная активность). */
interface GlobalInformerInterface : Feature {

    fun showGlobalInformer(data: InformerData)

    /** Информер об отсутствии сети. */
    fun showNetworkErrorInformer()

    /** Информер о недоступности сервиса. */
    fun showServiceUnavailableErrorInformer()
}
