package ru.gardetra.sbis.verification_decl.auth.auth_social

import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialAuthData

/**
 * Делегат запроса входа по данным соцсети.
 */
interface SocialRequestDelegate {

    /** Выполнить вход по данным соцсети [authData]. */
    fun sendDataAction(authData: SocialAuthData)

    /** Остановить начатые запросы. */
    fun clear()
}
