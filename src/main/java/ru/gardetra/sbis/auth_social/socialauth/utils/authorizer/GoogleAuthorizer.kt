/*
 * Runs Google Sign-In and turns its result into an OAuth access token. startAuth builds the
 * sign-in intent and has the router open it, or emits an empty Intent at once when Play services
 * report no implementation. onResult wraps the returned Bundle into an Intent on the same subject.
 * subscribe maps each Intent, on the io scheduler, first to the signed-in account and then to a
 * token for the profile and email scopes. An exception in either step ends the returned Observable
 * with onError instead of producing a failed event.
 */
package ru.gardetra.sbis.auth_social.socialauth.utils.authorizer

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialAuthRouter
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialAuthorizer
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialAuthData
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialAuthEvent
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialProvider

/**
 * Авторизация через Google.
 *
 */
class GoogleAuthorizer @Inject constructor(val context: Context) : SocialAuthorizer {

    private val subject = PublishSubject.create<Intent>()
    private var gso: GoogleSignInOptions

    init {
        // Adds profile and email to the default sign-in, matching the scopes in USER_DATA.
        gso = GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestProfile()
            .requestEmail()
            .build()
    }

    private fun prepareSignUpIntent(): Intent {
        val googleSignInClient = GoogleSignIn.getClient(context, gso)
        // Signs out first, so a previously chosen account is not reused without asking.
        googleSignInClient.signOut()
        return googleSignInClient.signInIntent
    }

    internal var router: SocialAuthRouter? = null

    /**
     * Rewraps the Bundle as Intent extras, the form getSignedInAccountFromIntent reads.
     */
    override fun onResult(bundle: Bundle) = subject.onNext(Intent().putExtras(bundle))

    @SuppressLint("CheckResult")
    override fun startAuth(scope: CoroutineScope) {
        val signUpIntent = prepareSignUpIntent()
        // Сервисы Google недоступны - сразу отдаём пустой результат
        if (signUpIntent.action == NO_IMPL_ACTION) {
            subject.onNext(Intent())
        } else {
            router?.openSocialAuthActivity(prepareSignUpIntent())
        }
    }

    @SuppressLint("RestrictedApi")
    override fun subscribe(): Observable<SocialAuthEvent> = subject.switchMap { intent ->
        Observable.fromCallable {
            val account = GoogleSignIn
                .getSignedInAccountFromIntent(intent)
                .getResult(ApiException::class.java)
                ?.account

            // getToken is a blocking call, hence subscribeOn(io) below; account!! throws when the
            // result carries no account, which surfaces as onError.
            val token = GoogleAuthUtil.getToken(
                context,
                account!!,
                USER_DATA
            )

            SocialAuthEvent(
                authData = SocialAuthData(socialProvider = SocialProvider.GOOGLE, token = token),
                isSuccess = token.isNotEmpty()
            )
        }
            .subscribeOn(Schedulers.io())
    }

    companion object {
        /**
         * The action the sign-in client returns when Play services cannot serve sign-in, checked
         * in startAuth.
         */
        const val NO_IMPL_ACTION = "com.google.android.gms.auth.NO_IMPL"
        const val USER_DATA = "oauth2:profile email"
    }
}
