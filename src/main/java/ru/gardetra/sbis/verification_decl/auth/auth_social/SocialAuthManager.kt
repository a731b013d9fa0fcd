package ru.gardetra.sbis.verification_decl.auth.auth_social

import android.os.Bundle
import io.reactivex.Observable
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialAuthEvent
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialProvider

/**
 * Менеджер входа через соцсети.
 */
interface SocialAuthManager {

    /** Освободить ресурсы: отвязать роутер и остановить начатую работу. */
    fun clear()

    /** Результат экрана входа соцсети. */
    fun onResult(bundle: Bundle)

    /** Запомнить соцсеть, через которую идёт вход. */
    fun saveCurrentProvider(provider: SocialProvider)

    /** Роутер переходов входа; null — отвязать. */
    fun setRouter(router: SocialAuthRouter?)

    /** Начать вход через [provider]. */
    fun startAuth(provider: SocialProvider)

    /** Результаты входа через текущую соцсеть; null, если соцсеть не выбрана. */
    fun subscribeAuth(): Observable<SocialAuthEvent>?
}
