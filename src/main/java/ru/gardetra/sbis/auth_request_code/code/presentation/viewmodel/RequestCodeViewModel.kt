/*
 * Connects the request-code screen to the Automate state machine in both directions. From init,
 * the view model observes automate.state. Each CodeState is turned into the button's enabled flag
 * and text, an inline recipient error, or a router dialog. User actions go the other way: edits
 * reset the automate, and requestCode hands it the trimmed address. Once the service answers,
 * requestCode records sentTo, notifies the pin-code repository and opens the check dialog.
 * Flash-call and agreement results both end in onCodeConfirmed, which reports sentTo to the
 * router.
 */
package ru.gardetra.sbis.auth_request_code.code.presentation.viewmodel

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import ru.gardetra.sbis.auth_request_code.R
import ru.gardetra.sbis.auth_request_code.code.data.BasePinCodeRepository
import ru.gardetra.sbis.auth_request_code.code.presentation.RequestCodeRouter
import ru.gardetra.sbis.auth_request_code.code.presentation.viewmodel.automate.Automate
import ru.gardetra.sbis.auth_request_code.code.presentation.viewmodel.automate.states.CodeState
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.login.common.domain.datastructures.exceptions.PhoneBusyError
import ru.gardetra.sbis.login.common.utils.ErrorHandler
import ru.gardetra.sbis.login.common.utils.delegates.OnFocusKeyboardHiding
import ru.gardetra.sbis.pin_code.decl.PinCodeFeature
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialViewModel

/**
 * Экран запроса кода: адрес, кнопка получения кода с отсчётом до повтора, окно ввода кода и блок
 * соцсетей ([socialViewModel]).
 */
internal class RequestCodeViewModel(
    private val router: RequestCodeRouter,
    private val errorHandler: ErrorHandler,
    private val automate: Automate,
    private val resourceProvider: ResourceProvider,
    val socialViewModel: SocialViewModel,
    val keyboardHiding: OnFocusKeyboardHiding,
    val pinCodeFeature: PinCodeFeature<Any>,
    private val pinCodeRepository: BasePinCodeRepository,
    private val closeOnBackPress: Boolean
) : ViewModel() {

    /**
     * Read once at construction. The title, label, editability and initial recipient below take
     * their values from it at that moment.
     */
    private val config = automate.config

    val title = ObservableField(resourceProvider.getString(config.title))
    val recipientLabel = resourceProvider.getString(config.recipientHint)
    val recipientEditable = config.recipientEditable

    /** Введённый адрес. */
    val recipientPhone = MutableLiveData(config.recipient)
    val recipientError = ObservableField<String?>()
    val buttonText = ObservableField(resourceProvider.getString(R.string.auth_request_code_get_code))
    val buttonEnabled = ObservableBoolean(true)

    /** Адрес, на который отправлен код: подтверждённый, он возвращается родителю. */
    private var sentTo = ""

    /**
     * The button is enabled unless the state is Requesting or a Sent state whose countdown is
     * above zero. Input, Invalid and Failed leave it enabled. For example, Sent with 42 seconds
     * left disables the button and shows the timer text with 42. At 0 the button is enabled again
     * and reads the get-again text.
     */
    private val stateObserver = Observer<CodeState> { state ->
        buttonEnabled.set(state !is CodeState.Requesting && (state as? CodeState.Sent)?.secondsLeft ?: 0 == 0)
        buttonText.set(
            when {
                state is CodeState.Sent && state.secondsLeft > 0 ->
                    resourceProvider.getString(R.string.auth_request_code_timer_one_line, state.secondsLeft)
                state is CodeState.Sent -> resourceProvider.getString(R.string.auth_request_code_get_again)
                else -> resourceProvider.getString(R.string.auth_request_code_get_code)
            }
        )
        // Invalid sets the inline error, which only onRecipientChanged clears. For Failed, a
        // PhoneBusyError opens the phone-busy question with the number taken from the error. Any
        // other Failed error shows ErrorHandler's message.
        when (state) {
            CodeState.Invalid -> recipientError.set(resourceProvider.getString(ru.gardetra.sbis.login.common.R.string.auth_common_number_not_exist))
            is CodeState.Failed -> (state.error as? PhoneBusyError)?.let {
                router.showPhoneIsBusy(resourceProvider.getString(R.string.auth_request_code_phone_busy, it.phone))
            } ?: router.showError(errorHandler.message(state.error))
            else -> Unit
        }
    }

    init {
        // observeForever is not tied to a lifecycle, and it delivers the current state at once.
        // The fields therefore start in step with the automate, and callbacks keep coming until
        // onCleared removes the observer.
        automate.state.observeForever(stateObserver)
    }

    /** Адрес изменён пользователем. */
    fun onRecipientChanged(recipient: String) {
        // Unchanged text is ignored, so setting the same address again neither clears the error
        // nor sends the automate back to Input.
        if (recipientPhone.value == recipient) return
        recipientPhone.value = recipient
        recipientError.set(null)
        // The automate resets only if a request is allowed at this moment. Editing during
        // Requesting, or while the countdown is above zero, leaves that state in place.
        automate.onRecipientChanged()
    }

    /** Получить код на введённый адрес. */
    fun requestCode() {
        // A null field becomes an empty string and surrounding spaces are trimmed, so "  abc  " is
        // sent as "abc". The callback runs on the UI thread only after a successful request, and
        // before the countdown starts. It never runs when a request is not allowed or the address
        // fails validation.
        automate.requestCode(recipientPhone.value.orEmpty().trim()) { recipient, timeout ->
            sentTo = recipient
            pinCodeRepository.onCodeSent(recipient, timeout)
            router.showCheckCodeDialog(recipient)
        }
    }

    fun navigateBack() = router.navigateBack()

    fun onBackPressed(): Boolean = !closeOnBackPress

    fun onSocialResult(bundle: Bundle) = socialViewModel.onSocialResult(bundle)

    fun onFlashCallResult(bundle: Bundle) {
        // The flash-call panel is closed first, whatever the answer. Only a bundle holding
        // FLASH_CALL_CONFIRMED as true confirms; a missing key reads as false.
        router.closeOrDismiss()
        if (bundle.getBoolean(FLASH_CALL_CONFIRMED)) onCodeConfirmed()
    }

    fun showConfirmationFragment() = router.showConfirmationFragment()

    /** Ответ экрана соглашения: принятое соглашение завершает модуль, отказ возвращает к коду. */
    fun handleAgreementResult(accepted: Boolean) {
        router.closeConsentScreen()
        if (accepted) onCodeConfirmed()
    }

    /**
     * Reports sentTo, which the requestCode callback sets, rather than the current text of the
     * field.
     */
    fun onCodeConfirmed() = router.onCodeConfirmed(sentTo)

    fun moveToLoginScreenWithPhone(phone: String, sendCodeOnPhone: Boolean) =
        router.showLoginScreenWithPhone(phone, sendCodeOnPhone)

    override fun onCleared() {
        // Needed because of observeForever. Without this removal, the automate's LiveData would
        // keep this view model reachable and keep updating its fields.
        automate.state.removeObserver(stateObserver)
        socialViewModel.clearResources()
    }

    companion object {
        /** Признак подтверждения звонком в ответе панели звонка. */
        const val FLASH_CALL_CONFIRMED = "FLASH_CALL_CONFIRMED"
    }
}
