/*
 * Sends social-network auth data through RequestDelegate on a worker thread, with a progress
 * dialog covering the wait. The outcome is handled back on the UI thread: success goes to
 * router.onCodeConfirmed, and failure goes through ErrorHandler to an error dialog.
 */
package ru.gardetra.sbis.auth_request_code.code.presentation.viewmodel

import kotlin.concurrent.thread
import ru.gardetra.sbis.auth_request_code.code.RequestDelegate
import ru.gardetra.sbis.auth_request_code.code.presentation.RequestCodeRouter
import ru.gardetra.sbis.auth_request_code.code.presentation.viewmodel.automate.Automate
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.login.common.R
import ru.gardetra.sbis.login.common.utils.ErrorHandler
import ru.gardetra.sbis.login.common.utils.runOnUi
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialRequestDelegate
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialAuthData

/**
 * Продолжение по данным соцсети вместо кода: данные уходят сервису, удачный ответ завершает модуль
 * так же, как верный код.
 */
internal class RequestCodeSocialDelegate(
    private val router: RequestCodeRouter,
    private val resourceProvider: ResourceProvider,
    private val automate: Automate,
    private val errorHandler: ErrorHandler,
    private val requestDelegate: RequestDelegate
) : SocialRequestDelegate {

    override fun sendDataAction(authData: SocialAuthData) {
        router.showProgressAuthDialog(resourceProvider.getString(R.string.auth_common_auth_in_progress))
        thread {
            // runCatching captures any Throwable from the blocking call, so a failure does not
            // escape the worker thread and always reaches the UI block.
            val result = runCatching { requestDelegate.sendSocialData(authData) }
            runOnUi {
                // The progress dialog is hidden before either outcome is handled, so it does not
                // stay open after success or after an error.
                router.hideProgressAuthDialog()
                result.fold({ router.onCodeConfirmed() }, { router.showError(errorHandler.message(it)) })
            }
        }
    }

    /**
     * Automate resets to input only when a request is allowed now. During Requesting, or while a
     * Sent countdown is above zero, this call changes nothing.
     */
    override fun clear() = automate.onRecipientChanged()
}
