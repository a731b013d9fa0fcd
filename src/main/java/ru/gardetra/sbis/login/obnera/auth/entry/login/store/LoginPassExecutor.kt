/*
 * Runs a login-and-password sign-in for each entered intent: it switches the progress flag on,
 * calls the authentication service on the io dispatcher, then publishes a completion label. An
 * SbisException is logged and, if it carries a non-empty user message, published as an error
 * label, and the flag is switched off again whatever the outcome.
 */
package ru.gardetra.sbis.login.obnera.auth.entry.login.store

import androidx.annotation.WorkerThread
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.desktop.iauth_service.generated.AuthService
import ru.gardetra.sbis.login.common.utils.coroutines.DispatcherProvider
import timber.log.Timber

/**
 * Executor стора [LoginPasswordStore].
 *
 * @param serviceProvider провайдер к сервису аутентификации.
 */
internal class LoginPassExecutor @Inject constructor(
    private val serviceProvider: DependencyProvider<AuthService>,
    private val dispatchers: DispatcherProvider
) : CoroutineExecutor<LoginPasswordStore.LoginPassEnteredIntent, Nothing, LoginPasswordStore.State,
        LoginPasswordStore.InProgressMsg, LoginPasswordStore.Label>() {

    /**
     * The service is created lazily on first access, and its only access is inside the io block
     * below, so the provider is queried off the main thread.
     */
    @get:WorkerThread
    private val service: AuthService by lazy { serviceProvider.get() }

    override fun executeIntent(
        intent: LoginPasswordStore.LoginPassEnteredIntent
    ) {
        scope.launch {
            try {
                dispatch(LoginPasswordStore.InProgressMsg(true))
                withContext(dispatchers.io) {
                    service.authByLogin(intent.login, intent.password)
                }
                publish(LoginPasswordStore.Label.AuthCompleted)
            } catch (e: SbisException) {
                Timber.e(e)
                val errorMessage = e.errorUserMessage
                // An empty user message publishes no label, so the user just sees the progress
                // indicator stop.
                if (errorMessage.isNotEmpty()) {
                    publish(LoginPasswordStore.Label.ShowError(errorMessage))
                }
            } finally {
                // The finally block runs after success, after a handled error and on coroutine
                // cancellation, so the in-progress state cannot be left set.
                dispatch(LoginPasswordStore.InProgressMsg(false))
            }
        }
    }
}
