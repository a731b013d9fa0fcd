/*
 * Turns view-model requests into navigation and dialogs for the code screen. Most screen changes
 * go straight to the host router. Dialogs are wrapped as commands for the fragment command runner,
 * and social-app activities go through the launcher that the fragment registered. The injected
 * config picks the pin-code use case, its anchor, the confirmation screen and whether a confirmed
 * recipient is sent back as a result.
 */
package ru.gardetra.sbis.auth_request_code.code.presentation

import android.content.Intent
import android.content.res.Resources
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import javax.inject.Inject

import ru.gardetra.sbis.auth_request_code.host.presentation.RequestCodeConfig
import ru.gardetra.sbis.auth_request_code.host.presentation.Screen
import ru.gardetra.sbis.auth_request_code.host.presentation.router.CodeHostRouter
import ru.gardetra.sbis.design.theme.HorizontalAlignment
import ru.gardetra.sbis.design.theme.VerticalAlignment
import ru.gardetra.sbis.design.utils.KeyboardUtils
import ru.gardetra.sbis.login.common.R
import ru.gardetra.sbis.login.common.utils.FragmentScope
import ru.gardetra.sbis.login.common.utils.safety.FragmentCommandRunner
import ru.gardetra.sbis.pin_code.decl.PinCodeAnchor
import ru.gardetra.sbis.pin_code.decl.PinCodeFeature
import ru.gardetra.sbis.pin_code.decl.PinCodeUseCase
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialAuthRouter
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialProvider

/**
 * Роутер для [RequestCodeFragment].
 */
@FragmentScope
internal class RequestCodeRouter @Inject constructor(
    private val commandRunner: FragmentCommandRunner<RequestCodeFragment>,
    private val hostRouter: CodeHostRouter,
    private val fragment: RequestCodeFragment,
    private val resources: Resources,
    private val pinCodeFeature: PinCodeFeature<Any>,
    private val config: RequestCodeConfig,
    private val socialAppLauncher: ActivityResultLauncher<Intent>
) : SocialAuthRouter {

    /**
     * Закрывает текущий фрагмент и возвращает на предыдущий экран.
     */
    fun navigateBack() {
        // The keyboard is hidden while the fragment's view still exists, before the host navigates
        // away. If the view is already gone, this step does nothing.
        hideKeyboard()

        hostRouter.navigateBack()
    }

    fun showCheckCodeDialog(recipient: String) {
        // The lambda's fragment parameter shadows the injected field, so the dialog is shown on
        // the instance the runner supplies.
        commandRunner.runCommandSticky { fragment: RequestCodeFragment, _: FragmentManager ->
            val anchor = when (config.screen) {
                Screen.CONTACT_CONFIRMATION -> {
                    PinCodeAnchor(
                        "AUTH_REQUEST_CODE",
                        VerticalAlignment.CENTER,
                        HorizontalAlignment.RIGHT
                    )
                }
                else -> null
            }
            // With checkCodeByPhone the info string is used without the recipient. Otherwise the
            // recipient is formatted into it. For example, a RECOVERY screen with checkCodeByPhone
            // false gets ConfirmRecoveryByEmail.
            pinCodeFeature.show(
                fragment,
                if (config.checkCodeByPhone) {
                    PinCodeUseCase.ConfirmByCall(fragment.getString(config.checkCodeInfo))
                } else {
                    val text = fragment.getString(config.checkCodeInfo, recipient)
                    when (config.screen) {
                        Screen.RECOVERY -> PinCodeUseCase.ConfirmRecoveryByEmail(text)
                        else -> PinCodeUseCase.ConfirmByEmail(text)
                    }
                },
                anchor
            )
        }
    }

    fun showConfirmationFragment() {
        // Physical-person registration goes to account merging. Every other screen shows the
        // agreement, with this fragment passed to the host.
        if (config.screen == Screen.REG_PHYSIC) {
            hostRouter.showMergeAccountFragment()
        } else {
            hostRouter.showAgreementFragment(fragment)
        }
    }

    fun showFlashCallPanel(
        callBackPhone: String,
        userPhone: String,
        waitTime: Int
    ) = hostRouter.showFlashCallPanel(callBackPhone, userPhone, waitTime)

    /** Код подтверждён (и принято соглашение): подтверждённый адрес [recipient] - результат родителю. */
    fun onCodeConfirmed(recipient: String? = null) {
        // The result is set only when both recipient and config.resultKeys are non-null. For
        // example, recipient "x" sends bundle {resultKey: "x"} under requestKey, and only then
        // does the host's onCodeConfirmed run. With a null recipient, only onCodeConfirmed runs.
        if (recipient != null) config.resultKeys?.let { hostRouter.setResult(it.requestKey, bundleOf(it.resultKey to recipient)) }
        hostRouter.onCodeConfirmed()
    }

    fun closeConsentScreen() {
        // Closes the screen through the host's back handling, the same path that
        // closeSocialAuthFragment takes.
        hostRouter.onBackPressed()
    }

    fun closeOrDismiss() {
        hostRouter.closeOrDismissFlashCall()
    }

    fun showMessageWithLink(userMessage: String, link: String) {
        commandRunner.runCommandSticky(ShowMessageWithLink(userMessage, link))
    }

    fun showLoginScreenWithPhone(
        phone: String,
        sendCodeOnPhone: Boolean = false
    ) {
        // sendCodeOnPhone is forwarded unchanged and defaults to false. The fragment's phone-busy
        // answer passes true.
        hostRouter.goToLoginScreen(phone, sendCodeOnPhone)
    }

    fun showPhoneIsBusy(title: String) {
        commandRunner.runCommandSticky(ShowPhoneIsBusy(title))
    }

    fun showError(msg: String) {
        hostRouter.showErrorMessage(msg)
    }

    fun showProgressAuthDialog(msg: String) {
        commandRunner.runCommandSticky(ShowProgressAuthDialog(msg))
    }

    fun hideProgressAuthDialog() {
        commandRunner.runCommandSticky(HideProgressAuthDialog())
    }

    override fun openSocialAuthActivity(intent: Intent) {
        socialAppLauncher.launch(intent)
    }

    override fun openSocialAuthFragment(requestCode: Int) {
        // The request code is matched against enum ordinals, so reordering SocialProvider changes
        // this mapping. Any code that matches neither provider is ignored.
        when (requestCode) {
            SocialProvider.ESIA.ordinal -> hostRouter.showEsiaFragment()
            SocialProvider.APPLE.ordinal -> hostRouter.showAppleFragment()
        }
    }

    override fun closeSocialAuthFragment() {
        hostRouter.onBackPressed()
    }

    override fun showSocialMediaError() {
        // Named arguments keep title and message from being swapped, since showErrorWithTitle
        // takes message first.
        showErrorWithTitle(
            title = resources.getString(R.string.auth_common_login_error),
            message = resources.getString(R.string.auth_common_login_error_comment)
        )
    }

    override fun showInternetConnectionError() {
        // A network failure is shown as a toast, not as a titled error dialog.
        hostRouter.showToastMessage(resources.getString(R.string.auth_common_network_error))
    }

    private fun showErrorWithTitle(message: String, title: String) {
        commandRunner.runCommandSticky(ShowErrorWithTitle(title, message))
    }

    /**
     * Закрывает клавиатуру, в случае наличия возможности.
     * @return [View] фрагмента, если она есть.
     */
    private fun hideKeyboard(): View? = fragment.view?.apply { KeyboardUtils.hideKeyboard(this) }
}
