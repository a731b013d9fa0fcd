/*
 * Signs in with VK through one of two SDK paths selected by BuildConfig.IS_NEW_VK_API. With the
 * flag set, startAuth launches VKID.authorize in the manager's scope, and the VKID callback
 * reports back directly. Otherwise the router opens the activity built by prepareSignUpIntent, and
 * onResult later feeds the returned Bundle to VK.onActivityResult with the legacy callback. Both
 * callbacks end in postSuccess or postError, which push events into one PublishSubject that
 * subscribe returns as is. Events are not replayed, so subscribers must attach before the flow
 * ends.
 */
package ru.gardetra.sbis.auth_social.socialauth.utils.authorizer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VKAuthCallback
import com.vk.api.sdk.auth.VKAuthParams
import com.vk.api.sdk.auth.VKScope
import com.vk.api.sdk.exceptions.VKAuthException
import com.vk.api.sdk.ui.VKWebViewAuthActivity
import com.vk.api.sdk.utils.VKUtils
import com.vk.id.AccessToken
import com.vk.id.VKID
import com.vk.id.VKIDAuthFail
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.gardetra.sbis.auth_social.BuildConfig
import ru.gardetra.sbis.login.common.R
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialAuthRouter
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialAuthorizer
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialAuthData
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialAuthEvent
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialProvider

/**
 * Авторизация через Вконтакте.
 *
 */
class VKAuthorizer @Inject constructor(private val context: Context) : SocialAuthorizer {

    /**
     * Built on first use by the new-API path only, so the legacy path never creates it.
     */
    private val vkid by lazy { VKID(context) }
    private val cache = PublishSubject.create<SocialAuthEvent>()
    private val vkAuthCallback = object : VKAuthCallback {
        override fun onLogin(token: VKAccessToken) {
            postSuccess(token.accessToken)
        }

        override fun onLoginFailed(authException: VKAuthException) {
            postError()
        }
    }

    /**
     * Callback for the new VKID flow; it shares postSuccess and postError with the legacy one.
     */
    private val vkAuthCallbackNew = object : VKID.AuthCallback {
        override fun onSuccess(accessToken: AccessToken) {
            postSuccess(accessToken.token)
        }

        override fun onFail(fail: VKIDAuthFail) {
            // A user cancel emits nothing, so subscribers see no event at all; any other failure
            // becomes an error event.
            if (fail is VKIDAuthFail.Canceled) return
            postError()
        }
    }

    /**
     * Uses the installed VK app when it answers the SDK auth action, passing the params as extras;
     * otherwise falls back to the in-app web view.
     */
    private fun getIntentFromOldSdkWithVkAppCheck(vkAuthParams: VKAuthParams): Intent =
        if (VKUtils.isIntentAvailable(context, VK_APP_AUTH_ACTION, null, VK_APP_PACKAGE_ID)) {
            Intent(VK_APP_AUTH_ACTION, null).apply {
                `package` = VK_APP_PACKAGE_ID
                putExtras(vkAuthParams.toExtraBundle())
            }
        } else {
            getIntentWithWebView(vkAuthParams)
        }

    private fun getIntentWithWebView(vkAuthParams: VKAuthParams): Intent {
        // The web view activity expects the params bundle under the vk_auth_params key.
        return Intent(context, VKWebViewAuthActivity::class.java)
            .putExtra("vk_auth_params", vkAuthParams.toBundle())
    }

    /**
     * Транслировать ошибку авторизации ВК.
     */
    private fun postError() {
        // Carries only the provider and a localized generic message; nothing from the failure
        // itself is passed on.
        cache.onNext(
            SocialAuthEvent(
                authData = SocialAuthData(socialProvider = SocialProvider.VK),
                error = context.getString(
                    R.string.auth_common_login_error_comment
                ),
                isSuccess = false
            )
        )
    }

    /**
     * Транслировать успешную авторизацию по токену.
     *
     * @param token Токен.
     */
    private fun postSuccess(token: String) {
        // The access token is stored both as login and as token.
        cache.onNext(
            SocialAuthEvent(
                authData = SocialAuthData(socialProvider = SocialProvider.VK, login = token, token = token),
                isSuccess = true
            )
        )
    }

    private fun prepareSignUpIntent(): Intent {
        // Logs out first, so the earlier session is not reused for the new sign-in.
        VK.logout()
        val scopeList = arrayListOf(VKScope.OFFLINE, VKScope.EMAIL)
        // The app id comes from the VK SDK configuration read through this context.
        val vkAuthParams = VKAuthParams(VK.getAppId(context), scope = scopeList)
        return if (BuildConfig.IS_NEW_VK_API) {
            getIntentWithWebView(vkAuthParams)
        } else {
            getIntentFromOldSdkWithVkAppCheck(vkAuthParams)
        }
    }


    internal var router: SocialAuthRouter? = null

    override fun onResult(bundle: Bundle) {
        // The real activity's result code is not forwarded: a fixed request code and RESULT_OK are
        // passed, the Bundle becomes the Intent extras, and the SDK answers through
        // vkAuthCallback.
        VK.onActivityResult(VK_APP_AUTH_CODE, Activity.RESULT_OK, Intent().putExtras(bundle), vkAuthCallback)
    }

    @SuppressLint("CheckResult")
    override fun startAuth(scope: CoroutineScope) {
        if (BuildConfig.IS_NEW_VK_API) {
            // Runs in the manager's main-dispatcher scope; after clear cancels that scope,
            // authorize is not started.
            scope.launch {
                vkid.authorize(vkAuthCallbackNew)
            }
        } else {
            // The legacy path depends on the router; without one nothing opens and no event
            // follows.
            router?.openSocialAuthActivity(prepareSignUpIntent())
        }
    }

    /**
     * Returns the subject itself rather than an Observable view, so holders can also push events
     * into it.
     */
    override fun subscribe(): PublishSubject<SocialAuthEvent> = cache

    companion object {
        //код прихода результата авторизации
        private const val VK_APP_AUTH_CODE = 282
        //Action авторизации в приложении ВК
        private const val VK_APP_AUTH_ACTION = "com.vkontakte.android.action.SDK_AUTH"
        //Пакет ВК
        private const val VK_APP_PACKAGE_ID = "com.vkontakte.android"
    }
}
