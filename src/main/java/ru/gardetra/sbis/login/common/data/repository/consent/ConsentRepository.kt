/*
 * Records the user's acceptance of the service terms through the core auth service.
 */
package ru.gardetra.sbis.login.common.data.repository.consent

import kotlinx.coroutines.withContext
import ru.gardetra.sbis.desktop.iauth_service.generated.AuthService
import ru.gardetra.sbis.login.common.utils.coroutines.DispatcherProvider

/** Согласие пользователя с условиями сервиса, сохраняемое ядром. */
class ConsentRepository(private val dispatcherProvider: DispatcherProvider) {

    /**
     * The call runs on the io dispatcher, so callers may suspend from the main thread; errors from
     * the call reach the caller.
     */
    suspend fun accept() = withContext(dispatcherProvider.io) { AuthService.instance().acceptConsent() }
}
