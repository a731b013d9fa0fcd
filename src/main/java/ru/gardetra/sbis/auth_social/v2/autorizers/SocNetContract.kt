package ru.gardetra.sbis.auth_social.v2.autorizers

import androidx.annotation.MainThread
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialAuthEvent

/**
 * Единый интерфейс авторизации через соцсети.
 */
internal interface SocNetContract {

    /**
     * Вызвать авторизацию соцсети.
     */
    suspend fun auth()

    /**
     * Колбэки авторизации у соцсети.
     */
    interface Callbacks {

        /**
         * Обработать результат авторизации.
         *
         * @param event результат авторизации из обёртки.
         */
        @MainThread
        fun onResultParsed(event: SocialAuthEvent)
    }

    /**
     * This empty companion lets provider factories be declared as its extensions and called as
     * SocNetContract.vkAuthorizer(host, callbacks).
     */
    companion object
}
