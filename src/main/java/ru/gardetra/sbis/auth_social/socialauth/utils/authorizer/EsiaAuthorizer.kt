/*
 * Wraps the ESIA sign-in screen. startAuth asks the router to open the social auth fragment for
 * ESIA, and onResult reads the token string from the returned Bundle and emits it as a
 * SocialAuthEvent through the PublishSubject that subscribe exposes.
 */
package ru.gardetra.sbis.auth_social.socialauth.utils.authorizer

import android.os.Bundle
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialAuthRouter
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialAuthorizer
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialAuthData
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialAuthEvent
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialProvider

/**
 * Авторизация через ЕСИА.
 *
 */
class EsiaAuthorizer @Inject constructor() : SocialAuthorizer {

    private val subject = PublishSubject.create<SocialAuthEvent>()

    internal var router: SocialAuthRouter? = null

    override fun onResult(bundle: Bundle) {
        // Null when the key is absent, which yields an event with a null token and isSuccess
        // false.
        val tokenData = bundle.getString("ESIA_AUTH_DATA")

        subject.onNext(
            SocialAuthEvent(
                authData = SocialAuthData(
                    SocialProvider.ESIA,
                    token = tokenData
                ),
                isSuccess = !tokenData.isNullOrEmpty(),
                isCodeAuth = true
            )
        )
    }

    override fun startAuth(scope: CoroutineScope) {
        // Does nothing while no router is set, and then no result follows.
        router?.openSocialAuthFragment(SocialProvider.ESIA.ordinal)
    }

    override fun subscribe(): Observable<SocialAuthEvent> = subject

}
