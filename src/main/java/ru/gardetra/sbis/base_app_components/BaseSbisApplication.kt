package ru.gardetra.sbis.base_app_components

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import ru.gardetra.sbis.core_saby_app.CoreSabyApp
import ru.gardetra.sbis.entrypoint_guard.EntryPointGuard
import ru.gardetra.sbis.network_native.httpclient.Server
import ru.gardetra.sbis.plugin_manager.PluginManager

/**
 * Базовое приложение платформы. В основном процессе применяет сохранённый стенд, регистрирует
 * модули [baseSabyApp] в [pluginManager], запускает их и открывает точки входа
 * ([EntryPointGuard]).
 */
abstract class BaseSbisApplication : Application() {

    /** Менеджер плагинов приложения. */
    abstract val pluginManager: PluginManager

    /**
     * Система плагинов, которая регистрирует модули приложения. internal: наследник может
     * сузить тип до своей internal-системы плагинов.
     */
    internal abstract val baseSabyApp: CoreSabyApp

    /**
     * Если true, завершающий этап инициализации модулей (doAfterInitialize) выполняется после
     * onCreate, следующим сообщением главного потока; точки входа ждут его.
     */
    open val asyncInit: Boolean = false

    /** Писать ли в лог время старта основного процесса. Задаётся до onCreate. */
    var initStartupExposer: Boolean = true

    /** Запущен ли процесс AppMetrica, а не основной. Задаётся до вызова super.onCreate(). */
    var isMetricaProcess: Boolean = false

    /**
     * Контекст с языком приложения для [context] и конфигурации [config]. Вызывается после запуска
     * модулей и при смене конфигурации.
     */
    open fun getLocalizableContext(context: Context, config: Configuration): Context = context

    override fun onCreate() {
        super.onCreate()
        if (!isMetricaProcess) {
            onCreateInMainProcess()
        }
    }

    /** Инициализация основного процесса. */
    open fun onCreateInMainProcess() {
        val startTime = SystemClock.elapsedRealtime()
        Server.getSavedServerHost(this)?.let { Server.getInstance().setHost(it) }
        baseSabyApp.registerPlugins(this, pluginManager)
        pluginManager.initialize(this)
        getLocalizableContext(baseContext, resources.configuration)
        val finish = {
            pluginManager.doAfterInitialize()
            EntryPointGuard.onApplicationReady()
            if (initStartupExposer) {
                Log.i(TAG, "Main process started in ${SystemClock.elapsedRealtime() - startTime} ms")
            }
        }
        if (asyncInit) Handler(Looper.getMainLooper()).post(finish) else finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (!isMetricaProcess) {
            getLocalizableContext(baseContext, newConfig)
        }
    }

    private companion object {
        const val TAG = "BaseSbisApplication"
    }
}
