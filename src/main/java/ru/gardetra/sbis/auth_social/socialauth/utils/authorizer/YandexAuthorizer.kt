/*
 * Runs Yandex sign-in through an injected router and exposes the outcome as an Rx stream.
 * startAuth asks the router to open the Yandex SDK login intent, so the router must be assigned
 * first or nothing opens. Results arrive through onResult, which pushes them into a
 * PublishSubject. subscribe turns each result into a SocialAuthEvent. A subscriber has to be
 * attached before onResult is called, because a PublishSubject drops values that no one is
 * observing.
 */
package ru.gardetra.sbis.auth_social.socialauth.utils.authorizer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.yandex.authsdk.YandexAuthOptions
import com.yandex.authsdk.YandexAuthSdk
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
 * Класс для авторизации через Yandex
 *
 * @property context контекст приложения
 */
class YandexAuthorizer @Inject constructor(
    val context: Context
) : SocialAuthorizer {

    /**
     * Роутер для осуществления переходов в рамках социальной авторизации
     */
    internal var router: SocialAuthRouter? = null

    /**
     * Subject для управлением событием от авторизации
     */
    private val subject: PublishSubject<Intent> = PublishSubject.create()

    /**
     * Yandex SDK
     */
    private val yandexSdk = YandexAuthSdk(
        context,
        YandexAuthOptions.Builder(context)
            .enableLogging()
            .build()
    )

    /**
     * The bundle is wrapped in an Intent because extractToken in subscribe reads the token from an
     * Intent.
     */
    override fun onResult(bundle: Bundle) {
        subject.onNext(Intent().putExtras(bundle))
    }

    /**
     * Формирует интент для запуска страницы авторизации Yandex
     *
     * @return интент для запуска страницы авторизации Yandex
     */
    private fun prepareSignUpIntent(): Intent {
        return yandexSdk.createLoginIntent(context, null)
    }

    override fun startAuth(scope: CoroutineScope) {
        router?.openSocialAuthActivity(prepareSignUpIntent())
    }

    override fun subscribe(): Observable<SocialAuthEvent> {
        // Each result is treated as RESULT_OK, and success depends only on whether a non-empty
        // token was extracted. A null or empty token gives isSuccess false, and that null or empty
        // value is kept as the token.
        return subject.map { data ->
            val token = yandexSdk.extractToken(Activity.RESULT_OK, data)?.value
            SocialAuthEvent(
                authData = SocialAuthData(
                    socialProvider = SocialProvider.YANDEX,
                    token = token
                ),
                isSuccess = !token.isNullOrEmpty()
            )
        }
    }
}
