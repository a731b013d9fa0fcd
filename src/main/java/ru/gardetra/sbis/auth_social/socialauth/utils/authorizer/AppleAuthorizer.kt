/*
 * Turns the Bundle returned by the Apple sign-in screen into a SocialAuthEvent pushed through a
 * PublishSubject. startAuth only asks the router to open the social auth fragment for APPLE, and
 * the result arrives later through onResult. A PublishSubject does not replay, so a subscriber
 * added after onResult misses that event.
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
 * Авторизация через Apple.
 *
 */
class AppleAuthorizer @Inject constructor() : SocialAuthorizer {

    private val subject = PublishSubject.create<SocialAuthEvent>()

    internal var router: SocialAuthRouter? = null

    override fun onResult(bundle: Bundle) {
        // Absent keys give null strings, and an absent cancel flag counts as false.
        val code = bundle.getString("APPLE_SIGN_IN_RESULT_CODE")
        val email = bundle.getString("APPLE_SIGN_IN_EMAIL")
        val firstName = bundle.getString("APPLE_SIGN_IN_FIRST_NAME")
        val lastName = bundle.getString("APPLE_SIGN_IN_LAST_NAME")
        val isCancelled = bundle.getBoolean("APPLE_SIGN_IN_CANCELLED", false)

        // Success depends only on a non-empty code, so a bundle with an email but code "" still
        // gives isSuccess false; isRestorePassword is the inverted cancel flag, so a cancelled
        // sign-in gives false.
        subject.onNext(
            SocialAuthEvent(
                authData = SocialAuthData(
                    SocialProvider.APPLE,
                    code,
                    email = email,
                    firstName = firstName,
                    lastName = lastName
                ),
                isSuccess = !code.isNullOrEmpty(),
                isCodeAuth = true,
                isRestorePassword = !isCancelled
            )
        )
    }

    override fun startAuth(scope: CoroutineScope) {
        // The enum ordinal is sent as the screen selector, so reordering SocialProvider changes
        // the value passed.
        router?.openSocialAuthFragment(SocialProvider.APPLE.ordinal)
    }

    override fun subscribe(): Observable<SocialAuthEvent> = subject
}
