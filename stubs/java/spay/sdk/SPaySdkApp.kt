// Stand-in for the SberPay SDK (spay.sdk, SPaySdkApp), which no public registry serves: it records the initialisation, never pays.
package spay.sdk

import spay.sdk.api.SPaySdkInitConfig

/** Точка входа SDK: запоминает конфигурацию инициализации. */
class SPaySdkApp private constructor() {

    /** Конфигурация последней инициализации или null, если SDK не инициализирован. */
    var initConfig: SPaySdkInitConfig? = null
        private set

    val isInitialized: Boolean
        get() = initConfig != null

    fun initialize(config: SPaySdkInitConfig) {
        initConfig = config
        config.initCallback()
    }

    companion object {
        private val instance = SPaySdkApp()

        @JvmStatic
        fun getInstance(): SPaySdkApp = instance
    }
}
