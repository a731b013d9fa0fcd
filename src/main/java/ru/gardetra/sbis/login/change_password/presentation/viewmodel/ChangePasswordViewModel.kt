/*
 * Drives the change-password form. onNewPasswordChanged turns the typed password into a strength
 * label. save validates the new password against its repeat, then runs the delegate's blocking
 * request on a background thread. It returns to the main thread to publish the outcome. inProgress
 * is true from the start of a valid save until the result is handled. Success closes the screen
 * through the router with a done message, and failure sets error.
 */
package ru.gardetra.sbis.login.change_password.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.concurrent.thread
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.login.change_password.R
import ru.gardetra.sbis.login.change_password.presentation.ChangePasswordConfig
import ru.gardetra.sbis.login.change_password.presentation.ChangePasswordRouter
import ru.gardetra.sbis.login.change_password.presentation.viewmodel.request.ChangePasswordDelegate
import ru.gardetra.sbis.login.common.data.mappers.PasswordLevel
import ru.gardetra.sbis.login.common.data.repository.validation.ValidationRepository
import ru.gardetra.sbis.login.common.utils.runOnUi
import ru.gardetra.sbis.login.common.utils.validators.PasswordValidator

/**
 * Смена пароля пользователя [userId]: надёжность нового пароля показывается по мере ввода, пароль с
 * повтором проверяется до запроса, отказ сервиса показывается его текстом.
 */
class ChangePasswordViewModel(
    private val router: ChangePasswordRouter,
    private val passwordValidator: PasswordValidator,
    private val userId: Int,
    private val delegate: ChangePasswordDelegate,
    private val resourceProvider: ResourceProvider,
    config: ChangePasswordConfig,
    private val validationRepository: ValidationRepository
) : ViewModel() {

    /**
     * Read once by the fragment to decide whether the old-password field is shown.
     */
    val oldPasswordVisible = config.oldPasswordRequired
    /**
     * Starts empty, so no label shows before the first input.
     */
    val strength = MutableLiveData("")
    val error = MutableLiveData<String?>()
    val inProgress = MutableLiveData(false)

    fun onNewPasswordChanged(password: String) {
        error.value = null
        // Empty input gives an empty label. Otherwise the repository level picks the string; for
        // example, MEDIUM shows auth_common_medium_password_security.
        strength.value = if (password.isEmpty()) "" else resourceProvider.getString(
            when (validationRepository.passwordLevel(password)) {
                PasswordLevel.WEAK -> R.string.auth_common_low_password_security
                PasswordLevel.MEDIUM -> R.string.auth_common_medium_password_security
                PasswordLevel.STRONG -> R.string.auth_common_high_password_security
            }
        )
    }

    fun save(oldPassword: String, newPassword: String, repeat: String) {
        // A non-null validator result is an error message. It is shown and no request is sent, so
        // inProgress stays false.
        passwordValidator.validate(newPassword, repeat)?.let {
            error.value = it
            return
        }
        // Set before the thread starts so the fragment disables the save button immediately.
        inProgress.value = true
        // A new thread per save keeps the blocking delegate call off the main thread.
        thread {
            // runCatching catches anything the delegate throws, so a failure becomes a result
            // instead of escaping the thread.
            val result = runCatching { delegate.changePassword(userId, oldPassword, newPassword) }
            // LiveData values are set inside runOnUi because MutableLiveData.value must be
            // assigned on the main thread.
            runOnUi {
                inProgress.value = false
                // On failure, an SbisException's user message is preferred. For other exceptions,
                // or when that message is null, the exception's own message is used; if that is
                // null too, error becomes null.
                result.fold(
                    { router.closeWithMessage(resourceProvider.getString(R.string.change_password_done)) },
                    { error.value = (it as? SbisException)?.errorUserMessage ?: it.message }
                )
            }
        }
    }
}
