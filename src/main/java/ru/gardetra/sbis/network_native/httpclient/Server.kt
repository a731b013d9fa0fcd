package ru.gardetra.sbis.network_native.httpclient

import android.content.Context

/**
 * Сервер облака, с которым работает приложение: текущий стенд [host] и его сохранённый выбор.
 */
class Server private constructor() {

    /**
     * Стенд облака. Адреса задаёт приложение при старте через [changeHostAndMirrorUrl].
     */
    enum class Host {
        DEV, PRETEST, TEST, FIX, RC, PROD;

        /** Адрес стенда без схемы, например `api.service.example`. */
        var hostUrl: String = ""
            private set

        /** Адрес зеркала стенда без схемы. */
        var mirrorUrl: String = ""
            private set

        /** Адрес стенда со схемой. */
        val fullHostUrl: String
            get() = "$SCHEME$hostUrl"

        /** Задать адреса стенда и его зеркала. */
        fun changeHostAndMirrorUrl(hostUrl: String, mirrorUrl: String) {
            this.hostUrl = hostUrl
            this.mirrorUrl = mirrorUrl
        }

        companion object {
            /** Стенд по имени (без учёта регистра); неизвестное имя даёт [PROD]. */
            @JvmStatic
            fun fromName(name: String?): Host = entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: PROD
        }
    }

    @Volatile
    private var current: Host = Host.PROD

    /** Текущий стенд. */
    val host: Host
        get() = current

    /** Переключить приложение на стенд [host]. */
    fun setHost(host: Host) {
        current = host
    }

    companion object {
        private const val SCHEME = "https://"
        private const val PREFS_NAME = "network_native_server"
        private const val KEY_HOST = "server_host"

        private val instance = Server()

        @JvmStatic
        fun getInstance(): Server = instance

        /** Сохранённый стенд или null, если его не выбирали. */
        @JvmStatic
        fun getSavedServerHost(context: Context): Host? =
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(KEY_HOST, null)
                ?.let { name -> Host.entries.firstOrNull { it.name == name } }

        /** Сохранить выбранный стенд. */
        @JvmStatic
        fun saveServerHost(context: Context, host: Host) {
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_HOST, host.name)
                .apply()
        }
    }
}
