/*
 * Routes social sign-in through one of five provider authorizers, choosing it from the provider
 * persisted in SocialAuthPrefs. startAuth first stores the provider and then tells the matching
 * authorizer to start, passing a main-dispatcher coroutine scope shared by all of them. onResult
 * later hands the returned Bundle to that same authorizer and resets the stored provider to EMPTY.
 * setRouter pushes one router into every authorizer, and clear detaches it and cancels the scope.
 * The choice is re-read from prefs on each access, so subscribeAuth reaches a stream only while a
 * provider is saved.
 */
package ru.gardetra.sbis.auth_social.socialauth.utils

import android.os.Bundle
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import ru.gardetra.sbis.auth_social.socialauth.data.SocialAuthPrefs
import ru.gardetra.sbis.auth_social.socialauth.utils.authorizer.AppleAuthorizer
import ru.gardetra.sbis.auth_social.socialauth.utils.authorizer.EsiaAuthorizer
import ru.gardetra.sbis.auth_social.socialauth.utils.authorizer.GoogleAuthorizer
import ru.gardetra.sbis.auth_social.socialauth.utils.authorizer.VKAuthorizer
import ru.gardetra.sbis.auth_social.socialauth.utils.authorizer.YandexAuthorizer
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialAuthManager
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialAuthRouter
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialAuthorizer
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialAuthEvent
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialProvider

/**
 * Класс-оболочка для авторизации с помощью соцсетей (Google, Vk, ...).
 *
 * @param vkAuthorizer        Вконтакте.
 * @param googleAuthorizer    Google.
 * @param yandexAuthrizer     Yandex.
 * @param esiaAuthorizer      ESIA.
 * @param appleAuthorizer     Apple.
 *
 * @see SocialAuthManager
 *
 */
class SocialAuthManagerImpl @Inject internal constructor(
    private val vkAuthorizer: VKAuthorizer,
    private val googleAuthorizer: GoogleAuthorizer,
    private val yandexAuthrizer: YandexAuthorizer,
    private val esiaAuthorizer: EsiaAuthorizer,
    private val appleAuthorizer: AppleAuthorizer,
    private val prefs: SocialAuthPrefs
) : SocialAuthManager {

    /**
     * SupervisorJob keeps a failing child coroutine from cancelling its siblings; once clear
     * cancels this scope, coroutines launched in it later do not run their body.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun clear() {
        setRouter(null)
        scope.cancel()
    }

    /**
     * Текущий авторизатор.
     */
    val currentAuthorizer: SocialAuthorizer?
        get() {
            // Maps the persisted provider to its authorizer; EMPTY means no flow is in progress
            // and yields null.
            return when (prefs.currentSocialProvider) {
                SocialProvider.VK -> vkAuthorizer
                SocialProvider.GOOGLE -> googleAuthorizer
                SocialProvider.YANDEX -> yandexAuthrizer
                SocialProvider.ESIA -> esiaAuthorizer
                SocialProvider.APPLE -> appleAuthorizer
                SocialProvider.EMPTY -> null
            }
        }

    override fun onResult(bundle: Bundle) {
        // With no saved provider there is no flow to finish, so a result arriving before
        // startAuth, or a second one after the reset below, is dropped.
        if (prefs.currentSocialProvider == SocialProvider.EMPTY) return

        // Cannot be null here, because only EMPTY maps to null and EMPTY returned above.
        currentAuthorizer!!.onResult(bundle)
        // Reset after delivery, so the next result needs a fresh startAuth.
        prefs.currentSocialProvider = SocialProvider.EMPTY
    }

    override fun saveCurrentProvider(provider: SocialProvider) {
        prefs.currentSocialProvider = provider
    }

    /**
     * The same router goes to all five authorizers; null detaches them all, and router-based
     * starts then open nothing.
     */
    override fun setRouter(router: SocialAuthRouter?) {
        vkAuthorizer.router = router
        googleAuthorizer.router = router
        yandexAuthrizer.router = router
        esiaAuthorizer.router = router
        appleAuthorizer.router = router
    }

    override fun startAuth(provider: SocialProvider) {
        // Must come before the lookup below, which reads the provider back from prefs; passing
        // EMPTY makes currentAuthorizer null and the !! throws.
        saveCurrentProvider(provider)
        currentAuthorizer!!.startAuth(scope)
    }

    /**
     * Null whenever no provider is saved, for example right after onResult reset it to EMPTY.
     */
    override fun subscribeAuth(): Observable<SocialAuthEvent>? = currentAuthorizer?.subscribe()
}
