/*
 * Tracks whether AppMetrica has been activated with one app key. Activation is refused inside the
 * separate Metrica process or when the key is blank, and the current process name decides which
 * process this is.
 */
package ru.gardetra.sbis.yandex_app_metrica

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

/**
 * Аналитика AppMetrica с ключом приложения [apiKey].
 */
class AppMetricaImpl(
    private val context: Context,
    private val apiKey: String,
) : AppMetrica {

    /** Активирована ли аналитика. */
    var isActivated: Boolean = false
        private set

    /**
     * Computed once, on first read. An unknown process name gives false here, so init treats the
     * process as the main one.
     */
    override val isMetricaProcess: Boolean by lazy {
        currentProcessName()?.endsWith(METRICA_PROCESS_SUFFIX) == true
    }

    override fun init() {
        // The process check runs first and throws IllegalStateException. A blank key then throws
        // IllegalArgumentException. The flag is set only after both checks pass.
        check(!isMetricaProcess) { "AppMetrica активируется только в основном процессе" }
        require(apiKey.isNotBlank()) { "Не задан ключ AppMetrica" }
        isActivated = true
    }

    private fun currentProcessName(): String? {
        // From API 28 the name comes straight from Application. Older versions search the running
        // processes for this pid, and the search can come back null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Application.getProcessName()
        val pid = Process.myPid()
        return (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .runningAppProcesses
            ?.firstOrNull { it.pid == pid }
            ?.processName
    }

    private companion object {
        /** Процесс, в котором AppMetrica держит свой сервис. */
        const val METRICA_PROCESS_SUFFIX = ":Metrica"
    }
}
