/*
 * Runs VK sign-in for a host fragment and reports the outcome through SocNetContract.Callbacks.
 * BuildConfig.IS_NEW_VK_API picks the path. When it is true, auth hands vkAuthCallbackNew to VKID.
 * Otherwise auth builds an intent and starts it through an activity-result launcher, whose
 * returned bundle is replayed into VK.onActivityResult with vkAuthCallback. Both callbacks end in
 * postSuccess or postError, and a cancellation reports nothing. The launcher is registered during
 * construction, so the authorizer must be built no later than the host fragment's creation, as
 * AndroidX requires.
 */
package ru.gardetra.sbis.auth_social.v2.autorizers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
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
import ru.gardetra.sbis.auth_social.BuildConfig
import ru.gardetra.sbis.login.common.utils.SocialAppContract
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialAuthData
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialAuthEvent
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialProvider

/**
 * The return type is nullable, but this factory always returns a new VkAuthorizer.
 */
internal fun SocNetContract.Companion.vkAuthorizer(host: Fragment, callbacks: SocNetContract.Callbacks): SocNetContract? {
    return VkAuthorizer(host, callbacks)
}

/**
 * Класс для авторизации через VK
 */
internal class VkAuthorizer(
    host: Fragment,
    callbacks: SocNetContract.Callbacks
) : SocNetContract {

    /**
     * Контекст приложения.
     */
    private val appContext: Context by lazy { createAppContext(host) }

    /**
     * This is null under the new API, where nothing is started through an activity result.
     * Otherwise registration happens as the object is constructed.
     */
    private val launcher = if (BuildConfig.IS_NEW_VK_API) null
    else host.registerForActivityResult(SocialAppContract()) { result: Bundle? ->
        if (result == null) return@registerForActivityResult
        // A null bundle is ignored. Any non-null bundle is replayed as RESULT_OK with
        // VK_APP_AUTH_CODE, and the SDK then decides success or failure through vkAuthCallback.
        VK.onActivityResult(VK_APP_AUTH_CODE, Activity.RESULT_OK, Intent().putExtras(result), vkAuthCallback)
    }
    /**
     * Created lazily, so VKID is set up only on the first new-API auth call.
     */
    private val vkId: VKID by lazy { createVkId(host) }

    /**
     * Колбэк для авторизации
     */
    private val vkAuthCallback: VKAuthCallback by lazy {
        object : VKAuthCallback {
            override fun onLogin(token: VKAccessToken) {
                postSuccess(callbacks, token.accessToken)
            }

            override fun onLoginFailed(authException: VKAuthException) {
                // A cancelled login returns without calling callbacks, so the caller receives no
                // event at all.
                if (authException.isCanceled) return

                postError(callbacks)
            }
        }
    }
    private val vkAuthCallbackNew: VKID.AuthCallback by lazy {
        object : VKID.AuthCallback {
            override fun onFail(fail: VKIDAuthFail) {
                // As with the old callback, a cancellation produces no event, and any other
                // failure reports the generic error.
                if (fail is VKIDAuthFail.Canceled) return

                postError(callbacks)
            }

            override fun onSuccess(accessToken: AccessToken) {
                postSuccess(callbacks, accessToken.token)
            }
        }
    }

    companion object {
        /**
         * Идентификатор приложения во ВКонтакте
         */
        private const val VK_APP_PACKAGE_ID = "com.vkontakte.android"
        /**
         * Request code passed to VK.onActivityResult when a launcher result is replayed.
         */
        private const val VK_APP_AUTH_CODE = 282
        private const val VK_APP_AUTH_ACTION = "com.vkontakte.android.action.SDK_AUTH"
    }

    /**
     * Формирует [Intent] в зависимости от наличия приложения ВКонтакте на устройстве
     *
     * @param vkAuthParams параметры аутентификации
     * @return [Intent] для старта страницы аутентификации
     */
    private fun getIntentFromOldSdkWithVkAppCheck(vkAuthParams: VKAuthParams): Intent {
        // If the VK app in the given package handles the SDK auth action, an explicit intent
        // targets it and carries the params as extras. Otherwise auth falls back to the in-app
        // WebView activity.
        return if (VKUtils.isIntentAvailable(appContext, VK_APP_AUTH_ACTION, null, VK_APP_PACKAGE_ID)) {
            Intent(VK_APP_AUTH_ACTION, null).apply {
                setPackage(VK_APP_PACKAGE_ID)
                putExtras(vkAuthParams.toExtraBundle())
            }
        } else {
            getIntentWithWebView(vkAuthParams)
        }
    }

    /**
     * Формирует [Intent] для старта страницы аутентификации через WebView
     *
     * @param vkAuthParams параметры аутентификации
     * @return [Intent] для старта страницы аутентификации через WebView
     */
    private fun getIntentWithWebView(vkAuthParams: VKAuthParams): Intent {
        // Here the params go in as a nested bundle under vk_auth_params, whereas the VK app intent
        // gets them as flat extras.
        return Intent(appContext, VKWebViewAuthActivity::class.java).putExtra("vk_auth_params", vkAuthParams.toBundle())
    }

    /**
     * Постит сообщение об ошибке авторизации.
     */
    fun postError(callbacks: SocNetContract.Callbacks) {
        // The event carries only the provider and a localized generic message from resources, with
        // no token. appContext is resolved at this point if it was not already.
        callbacks.onResultParsed(
            SocialAuthEvent(
                authData = SocialAuthData(socialProvider = SocialProvider.VK),
                error = appContext.getString(ru.gardetra.sbis.login.common.R.string.auth_common_login_error_comment),
                isSuccess = false,
            ),
        )
    }

    /**
     * Постит успех авторизации.
     */
    fun postSuccess(callbacks: SocNetContract.Callbacks, token: String) {
        // The access token is stored both as the token and as the login.
        callbacks.onResultParsed(
            SocialAuthEvent(
                authData = SocialAuthData(
                    socialProvider = SocialProvider.VK,
                    token = token,
                    login = token
                ),
                isSuccess = true,
            )
        )
    }

    /**
     * Формирует интент для запуска страницы авторизации VK
     *
     * @return интент для запуска страницы авторизации VK
     */
    private fun prepareSignUpIntent(): Intent {
        // Удаляем локальные авторизации во ВК
        VK.logout()
        // The app id is read through the app context, and the scope requests offline access and
        // email.
        val vkAuthParams = VKAuthParams(VK.getAppId(appContext), scope = arrayListOf(VKScope.OFFLINE, VKScope.EMAIL))
        return if (BuildConfig.IS_NEW_VK_API) getIntentWithWebView(vkAuthParams)
        else getIntentFromOldSdkWithVkAppCheck(vkAuthParams)
    }

    override suspend fun auth() {
        // Under the new API, VKID runs the whole flow and replies to vkAuthCallbackNew, so no
        // intent is prepared.
        if (BuildConfig.IS_NEW_VK_API) vkId.authorize(vkAuthCallbackNew)
        else {
            val vkAuthIntent = prepareSignUpIntent()
            // launcher is non-null on this branch, since it is null only when IS_NEW_VK_API is
            // true. The result comes back asynchronously through the launcher lambda.
            launcher?.launch(vkAuthIntent)
        }
    }
}
