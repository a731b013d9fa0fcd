/*
 * Turns the social-network confirmation store's intents into work and results. A submitted phone
 * goes through an availability check and then continues the social-network registration. Only
 * after both does a label ask the UI to show the code-sending screen. Finishing registration
 * publishes AuthCompleted. Both run through safeRun, which launches on the executor scope,
 * brackets the work with progress messages and turns failures into a field error, a formatted
 * message label or a raw message. Editing the phone only resets the field's status, without a
 * coroutine.
 */
package ru.gardetra.sbis.login.obnera.auth.socnet_confirm.store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.design.view.input.base.ValidationStatus
import ru.gardetra.sbis.login.common.R
import ru.gardetra.sbis.login.common.domain.datastructures.exceptions.BadPhoneException
import ru.gardetra.sbis.login.common.domain.datastructures.exceptions.PhoneBusyError
import ru.gardetra.sbis.login.obnera.auth.host.domain.FastEntryProcedure
import ru.gardetra.sbis.login.obnera.auth.socnet_confirm.store.SocnetConfirmStore.Intent
import ru.gardetra.sbis.login.obnera.auth.socnet_confirm.store.SocnetConfirmStore.Label
import ru.gardetra.sbis.login.obnera.auth.socnet_confirm.store.SocnetConfirmStore.Msg
import ru.gardetra.sbis.login.obnera.auth.socnet_confirm.store.SocnetConfirmStore.State

import timber.log.Timber

internal class SocnetConfirmExecutor @Inject constructor(
    private val procedure: FastEntryProcedure,
    private val resourceProvider: ResourceProvider
) : CoroutineExecutor<Intent, Nothing, State, Msg, Label>() {

    override fun executeIntent(intent: Intent) {
        when (intent) {
            is Intent.PhoneEntered -> safeRun {
                // Its result is not used; only a throw stops the two steps after it.
                procedure.isPhoneAvailbable(intent.phone)
                procedure.continueRegistrationBySocNet(intent.phone)
                publish(Label.ShowSendCode(intent.phone))
            }
            Intent.PhoneChanged -> {
                // Clears an error shown on the field as soon as the user edits the phone.
                dispatch(Msg.PhoneValidStatus(ValidationStatus.Default("")))
            }
            Intent.FinishRegistration -> safeRun {
                procedure.finishRegistration()
                publish(Label.AuthCompleted)
            }
        }
    }

    private fun safeRun(block: suspend () -> Unit) {
        scope.launch {
            try {
                dispatch(Msg.InProgress(true))
                block()
            } catch (e: BadPhoneException) {
                dispatch(Msg.PhoneValidStatus(ValidationStatus.Error("")))
            } catch (e: PhoneBusyError) {
                publish(
                    Label.ErrorMessage(
                        resourceProvider.getString(
                            R.string.auth_common_phone_taken, e.phone
                        )
                    )
                )
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the scope ends the coroutine instead of being
                // reported as an error below.
                throw e
            } catch (e: Throwable) {
                Timber.e(e)
                val error: String? = e.message ?: e.localizedMessage
                // If neither the message nor the localized message has text, the error is only
                // logged and the user sees nothing.
                if (!error.isNullOrEmpty()) {
                    publish(Label.ErrorMessage(error))
                }
            } finally {
                // Runs after success, after each handled error and on cancellation, so the
                // progress flag set above is always cleared.
                dispatch(Msg.InProgress(false))
            }
        }
    }
}
