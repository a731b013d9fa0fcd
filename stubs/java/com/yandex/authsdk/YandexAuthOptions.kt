// Stand-in for the Yandex LoginSDK (com.yandex.android:authsdk; Maven Central serves only 2.1.0,
// which has no YandexAuthOptions.Builder): the options of the SDK.
package com.yandex.authsdk

import android.content.Context

/** Настройки Yandex LoginSDK. */
class YandexAuthOptions private constructor(val isLoggingEnabled: Boolean) {

    /** Построитель настроек. */
    class Builder(private val context: Context) {

        private var loggingEnabled = false

        /** Включить журнал SDK. */
        fun enableLogging() = apply { loggingEnabled = true }

        fun build() = YandexAuthOptions(loggingEnabled)
    }
}
