/*
 * Drives the phone-entry login screen. It exposes the phone number, button state and validation
 * status as LiveData for the view, and turns a code request or a social-network sign-in into
 * router navigation. A code request runs as a coroutine through fastEntryProcedure.begin. Social
 * sign-in arrives as Rx events from socialAuthManager and continues through an Rx Maybe from
 * fastEntryProcedure. Both paths send failures to onError, which maps known exception types to
 * screens or to the field error. buttonState also serves as the progress flag, and fieldsEnabled
 * is derived from it.
 */
package ru.gardetra.sbis.login.obnera.auth.entry.presentation

import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import io.reactivex.MaybeTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

import ru.gardetra.sbis.common.util.AppConfig
import ru.gardetra.sbis.design.R
import ru.gardetra.sbis.design.buttons.base.models.state.SbisButtonState
import ru.gardetra.sbis.design.view.input.base.BaseInputView
import ru.gardetra.sbis.design.view.input.base.ValidationStatus
import ru.gardetra.sbis.login.common.domain.datastructures.exceptions.BadPhoneException
import ru.gardetra.sbis.login.common.domain.datastructures.exceptions.ForeignSocialRegistrationException
import ru.gardetra.sbis.login.common.domain.datastructures.exceptions.InternetConnectionError
import ru.gardetra.sbis.login.common.domain.datastructures.exceptions.PhoneFillingException
import ru.gardetra.sbis.login.common.domain.datastructures.exceptions.SmsVerificationException
import ru.gardetra.sbis.login.common.entry.presentation.viewmodel.apihost.ClickThresholdManager
import ru.gardetra.sbis.login.common.registration.domain.datastructures.BeginRegistrationResult
import ru.gardetra.sbis.login.common.utils.extentions.connect
import ru.gardetra.sbis.login.common.utils.extentions.safe
import ru.gardetra.sbis.login.obnera.auth.SabyClientsAuthPlugin
import ru.gardetra.sbis.login.obnera.auth.code.presentation.CodeConfig
import ru.gardetra.sbis.login.obnera.auth.code.presentation.CodeUseCase
import ru.gardetra.sbis.login.obnera.auth.host.domain.FastEntryProcedure
import ru.gardetra.sbis.login.obnera.auth.util.createBackgroundTransformerForProgress
import ru.gardetra.sbis.mvvm.StatefulViewModel
import ru.gardetra.sbis.mvvm.utils.get
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialAuthManager
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialAuthData
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialAuthEvent
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialProvider

/**
 * View model экрана входа.
 *
 * @property router            роутер.
 * @property fastEntryProcedure процедура быстрого входа.
 */
internal class EntryViewModel(
    private val router: EntryRouter,
    private val fastEntryProcedure: FastEntryProcedure,
    private val socialAuthManager: SocialAuthManager?,
    private val thresholdManager: ClickThresholdManager,
    handle: SavedStateHandle
) : StatefulViewModel(handle) {

    val socialNetworksVisible: Boolean by arg("ARG_SOCIAL_NETWORK_VISIBLE", true)
    val vkVisible: Boolean by arg("ARG_VK_VISIBLE", true)

    /** Телефон для ввода. */
    val phone: MutableLiveData<String> by statefulLiveData("")

    /**
     * Collects social login/registration requests. Each loginOrRegBySocialNetwork call adds one,
     * and all are disposed only in onCleared.
     */
    private val requestDisposer = CompositeDisposable()

    /**
     * A SerialDisposable holds one subscription at a time. observeSocialNetworkEvent runs at init
     * and again on each socialNetworkAction, and each run connects its new subscription here.
     */
    private val socialDisposer = SerialDisposable()

    /** Состояние кнопки. */
    val buttonState = MutableLiveData(SbisButtonState.ENABLED)

    /** Текст под полем ввода. */
    val phoneErrorStatus = MutableLiveData<ValidationStatus>(ValidationStatus.Default(""))

    /** IME опция поля ввода номера. */
    val phoneImeOptions = EditorInfo.IME_ACTION_DONE

    /** Процессор нажатий на кнопку "Готово" на клавиатуре */
    val phoneImeOptionsProcessor: (BaseInputView, Int, KeyEvent?) -> Boolean = { _, actionCode, _ ->
        if (actionCode == EditorInfo.IME_ACTION_DONE) {
            // The keyboard Done key runs the same action as the request button. Returning true
            // reports the action as handled.
            requestCodeAction()
            true
        } else {
            false
        }
    }

    /** Состояние полей ввода (вкл/выкл) */
    val fieldsEnabled: LiveData<Boolean> = buttonState.map {
        // Inputs are disabled only while IN_PROGRESS; ENABLED or any other state leaves them
        // enabled.
        it != SbisButtonState.IN_PROGRESS
    }

    /** Текущая версия приложения. */
    val currentVersion =
        "${AppConfig.applicationCurrentVersion} (${AppConfig.applicationCurrentVersionCode})"

    val madeViaVisible = SabyClientsAuthPlugin.customizationOptions.brand

    init {
        /** Следилка за изменением номера телефона, обнуляет ошибки */
        val phoneObserver: (String) -> Unit = {
            phoneErrorStatus.value = ValidationStatus.Default("")
        }
        // observeForever has no lifecycle owner, so the removal is registered with addCloseable to
        // run when the view model is cleared. Every phone edit resets the status to Default, which
        // clears a BadPhoneException error once the user types.
        phone.observeForever(phoneObserver)
        addCloseable { phone.removeObserver(phoneObserver) }
        // Subscribes at construction, so social events emitted before any socialNetworkAction call
        // are still handled.
        observeSocialNetworkEvent()
    }

    /** Действие нажатия по Title */
    val onTopTitleClickAction: () -> Unit = { thresholdManager.click() }

    /** Действие на нажатие кнопки запроса кода. */
    val requestCodeAction: () -> Unit = {
        viewModelScope.launch {
            // IN_PROGRESS is set before the suspending call, and the finally block restores
            // ENABLED in every outcome, including cancellation.
            try {
                buttonState.value = SbisButtonState.IN_PROGRESS
                // A null result from begin leads to CodeUseCase.ENTER and a non-null one to
                // REG_LEGACY (see onCodeRequested).
                onCodeRequested(fastEntryProcedure.begin(phone.get))
            } catch (error: CancellationException) {
                // Cancellation is rethrown so that a cancelled scope is not reported to the user
                // through onError.
                throw error
            } catch (error: Throwable) {
                onError(error)
            } finally {
                buttonState.value = SbisButtonState.ENABLED
            }
        }
    }

    private fun loginOrRegBySocialNetwork(data: SocialAuthData) {
        // Maybe outcomes: a value goes to onNeedSocialRegistration, an error to onError, and
        // completion without a value to onNeedExit. buttonState is passed to the transformer.
        fastEntryProcedure.loginOrRegBySocialNetwork(data)
            .compose(
                createBackgroundTransformerForProgress<MaybeTransformer<BeginRegistrationResult, BeginRegistrationResult>>(
                    buttonState
                )
            )
            .subscribe(::onNeedSocialRegistration, ::onError, ::onNeedExit)
            .connect(requestDisposer)
    }

    private fun observeSocialNetworkEvent() {
        // When socialAuthManager is null the chain short-circuits and nothing subscribes. Events
        // are moved to the main thread because the handlers set LiveData values and navigate.
        socialAuthManager?.subscribeAuth()
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(::onSocialEvent, ::onSocialError)
            ?.connect(socialDisposer)
    }

    private fun onCodeRequested(regData: BeginRegistrationResult?) {
        // The phone comes from the current input. A non-null regData opens the code screen in
        // REG_LEGACY mode; null opens it in ENTER mode.
        router.showCodeFragment(
            CodeConfig(
                useCase = if (regData != null) CodeUseCase.REG_LEGACY else CodeUseCase.ENTER,
                phone = phone.get
            )
        )
    }

    private fun onError(error: Throwable) {
        // SmsVerificationException opens the code screen with the phone carried by the exception,
        // not the typed one. Any unmatched error falls back to a generic message.
        when (error) {
            is BadPhoneException -> phoneErrorStatus.value = ValidationStatus.Error("")
            is SmsVerificationException -> router.showCodeFragment(
                CodeConfig(CodeUseCase.SMS_CONFIRM, error.phone)
            )
            is PhoneFillingException -> router.showPhoneFillingFragment()
            is InternetConnectionError -> router.showError(
                error.message.safe(),
                R.string.design_mobile_icon_wifi_none
            )
            is ForeignSocialRegistrationException -> router.showDialogError()
            else -> router.showError(error.message.safe())
        }
    }

    private fun onNeedExit() {
        router.exitWithFakeResult()
    }

    private fun onNeedSocialRegistration(beginRegResult: BeginRegistrationResult) {
        // A result without userRegistrationData is ignored and no screen opens.
        val regData = beginRegResult.userRegistrationData ?: return
        router.showUserFragment(null, regData)
    }

    private fun onSocialError(error: Throwable) {
        router.showSocialMediaError()
    }

    private fun onSocialEvent(result: SocialAuthEvent) {
        val authData = result.authData
        // A success without authData is handled like a failure, so an error is shown only if
        // showError is set.
        if (result.success && authData != null) loginOrRegBySocialNetwork(authData)
        else if (result.showError) router.showSocialMediaError()

        // Checked independently of the branch above, so the social screen can close after either a
        // login or an error.
        if (result.navigateBack) router.closeSocialAuthFragment()
    }

    internal fun exit() {
        router.exit()
    }

    /**
     * Adapts the threshold manager's Rx observable to a Flow for collectors.
     */
    fun observeThreshold(): Flow<Int> = thresholdManager.observable().asFlow()

    public override fun onCleared() {
        // Releases all Rx subscriptions; coroutines started on viewModelScope are cancelled by the
        // scope itself.
        requestDisposer.dispose()
        socialDisposer.dispose()
    }

    fun onResult(bundle: Bundle) {
        // Passes the result bundle to the manager; outcomes come back through the subscribeAuth
        // stream.
        socialAuthManager?.onResult(bundle)
    }

    fun showLoginPassword() {
        router.showLoginPasswordFragment()
    }

    fun socialNetworkAction(provider: SocialProvider) {
        socialAuthManager?.run {
            // The provider is saved and the event subscription renewed before startAuth, so the
            // subscription exists when auth begins.
            saveCurrentProvider(provider)
            observeSocialNetworkEvent()
            startAuth(provider)
        }
    }
}
