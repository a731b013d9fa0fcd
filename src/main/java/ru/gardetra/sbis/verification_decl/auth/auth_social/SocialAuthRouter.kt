package ru.gardetra.sbis.verification_decl.auth.auth_social

import android.content.Intent

/**
 * Переходы входа через соцсети.
 */
interface SocialAuthRouter {

    /** Открыть экран входа соцсети [intent] для результата. */
    fun openSocialAuthActivity(intent: Intent)

    /** Открыть экран входа соцсети приложения; [requestCode] — порядковый номер соцсети. */
    fun openSocialAuthFragment(requestCode: Int)

    /** Закрыть экран входа соцсети приложения. */
    fun closeSocialAuthFragment()

    /** Показать ошибку входа через соцсеть. */
    fun showSocialMediaError()

    /** Показать ошибку отсутствия интернета. */
    fun showInternetConnectionError()
}
