/*
 * Runs Yandex sign-in for a host fragment and reports the result through SocNetContract.Callbacks.
 * auth builds the SDK login intent and starts it through an activity-result launcher. The returned
 * bundle is turned into an Intent, the token is extracted from it, and one SocialAuthEvent is
 * posted. The launcher is registered during construction, so the authorizer must be built no later
 * than the host fragment's creation. The SDK and the context are created lazily on first use.
 */
package ru.gardetra.sbis.auth_social.v2.autorizers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.yandex.authsdk.YandexAuthOptions
import com.yandex.authsdk.YandexAuthSdk
import ru.gardetra.sbis.login.common.utils.SocialAppContract
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialAuthData
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialAuthEvent
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialProvider

internal fun SocNetContract.Companion.yandexAuthorizer(
    host: Fragment,
    callbacks: SocNetContract.Callbacks,
): SocNetContract? = YandexAuthorizer(host, callbacks)

/**
 * Класс для авторизации через Yandex.
 */
internal class YandexAuthorizer(
    host: Fragment,
    callbacks: SocNetContract.Callbacks,
) : SocNetContract {

    /** Контекст приложения. */
    private val appContext: Context by lazy { createAppContext(host) }

    // A null result posts nothing. Otherwise the bundle is treated as RESULT_OK, and success means
    // a non-empty token, so a missing token gives isSuccess false with a null token.
    private val launcher = host.registerForActivityResult(SocialAppContract()) { result: Bundle? ->
        if (result == null) return@registerForActivityResult
        val intent = Intent().putExtras(result)
        val token = yandexSdk.extractToken(Activity.RESULT_OK, intent)?.value
        callbacks.onResultParsed(
            SocialAuthEvent(
                authData = SocialAuthData(
                    socialProvider = SocialProvider.YANDEX,
                    token = token,
                ),
                isSuccess = !token.isNullOrEmpty()
            )
        )
    }

    /** Yandex SDK. */
    private val yandexSdk by lazy {
        YandexAuthSdk(
            appContext,
            YandexAuthOptions.Builder(appContext)
                .enableLogging()
                .build()
        )
    }

    override suspend fun auth() {
        val intent = yandexSdk.createLoginIntent(appContext, null)
        launcher.launch(intent)
    }
}
