package ru.gardetra.sbis.verification_decl.auth.auth_social

import android.os.Bundle
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialAuthEvent

/**
 * Вход через одну соцсеть.
 */
interface SocialAuthorizer {

    /** Результат экрана входа соцсети. */
    fun onResult(bundle: Bundle)

    /** Начать вход; асинхронная работа идёт в [scope]. */
    fun startAuth(scope: CoroutineScope)

    /** Результаты входа. */
    fun subscribe(): Observable<SocialAuthEvent>
}
