/*
 * Turns actions of the authentication-entry screen into navigation, mostly by delegating straight
 * to the host router. Some calls need the fragment itself: for string resources, for its child
 * fragment manager, or for its registered activity launcher. As the social-auth router, it maps a
 * request code to a provider-specific screen. Error messages go one of two ways, a modal dialog or
 * a message with an icon, chosen by one flag. The network and social-media errors each use a fixed
 * text and a fixed way.
 */
package ru.gardetra.sbis.login.obnera.auth.entry.presentation

import android.content.Intent
import androidx.annotation.StringRes
import javax.inject.Inject
import ru.gardetra.sbis.design.R
import ru.gardetra.sbis.design.confirmation_dialog.ConfirmationDialog
import ru.gardetra.sbis.design.confirmation_dialog.ConfirmationDialogStyle
import ru.gardetra.sbis.design.confirmation_dialog.getOK
import ru.gardetra.sbis.login.common.registration.domain.datastructures.UserRegistrationData
import ru.gardetra.sbis.login.common.utils.FragmentScope
import ru.gardetra.sbis.login.obnera.auth.code.presentation.CodeConfig
import ru.gardetra.sbis.login.obnera.auth.host.presentation.HostRouter
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialAuthRouter
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialProvider

/**
 * Роутер Фрагмента выбора способа аутентификации.
 *
 * @param hostRouter роутер в Activity, содержащую Фрагмент.
 * @property entryFragment Фрагмента выбора способа аутентификации.
 */
@FragmentScope
internal class EntryRouter @Inject constructor(
    private val hostRouter: HostRouter,
    private val entryFragment: EntryFragment
) : SocialAuthRouter {

    /** @SelfDocumented */
    override fun closeSocialAuthFragment() = hostRouter.navigateBack()

    /** @SelfDocumented */
    fun exit() = hostRouter.exit()

    /** @SelfDocumented */
    fun exitWithFakeResult() = hostRouter.exitWithFakeResult()

    /** @SelfDocumented */
    override fun openSocialAuthActivity(intent: Intent) = entryFragment.socialAppLauncher.launch(intent)

    /** @SelfDocumented */
    override fun openSocialAuthFragment(requestCode: Int) = when (requestCode) {
        // Request codes are matched against SocialProvider ordinals, so callers must pass an
        // ordinal. For example, a code equal to ESIA.ordinal opens the ESIA screen. Any other
        // value, including other providers' ordinals, does nothing.
        SocialProvider.ESIA.ordinal -> hostRouter.showEsiaFragment()
        SocialProvider.APPLE.ordinal -> hostRouter.showAppleFragment()
        else -> Unit
    }

    /** @SelfDocumented */
    fun showCodeFragment(config: CodeConfig) = hostRouter.showCodeFragment(config)

    /** @SelfDocumented */
    fun showDialogError() {
        // The dialog uses the module's foreign-registration error strings and a single OK button.
        // It is attached to the entry fragment's child fragment manager, so it belongs to that
        // fragment rather than to the host.
        ConfirmationDialog(
            title = entryFragment.getString(ru.gardetra.sbis.auth_obnera.R.string.auth_obnera_foreign_reg_error_title),
            description = entryFragment.getString(ru.gardetra.sbis.auth_obnera.R.string.auth_obnera_foreign_reg_error_comment),
            button = { getOK() },
            style = ConfirmationDialogStyle.ERROR
        ).show(entryFragment.childFragmentManager)
    }

    /**
     * Метод показа окна с ошибкой.
     * Будет отображено окно ошибки с переданным текстом + иконка.
     * @param text текст окна ошибки.
     * @param icon иконка окна ошибки.
     * @param asModalWindow окно сообщения будет модальным или мессенджером
     */
    fun showError(text: String, @StringRes icon: Int = R.string.design_mobile_icon_alert, asModalWindow: Boolean = false) {
        // With asModalWindow set, the host dialog receives only the text and the icon argument is
        // ignored. Otherwise the text goes with the icon, which defaults to the alert icon.
        if (asModalWindow) {
            hostRouter.showErrorDialog(text)
        } else {
            hostRouter.showError(text, icon)
        }
    }

    /**
     * @SelfDocumented
     */
    override fun showInternetConnectionError() {
        // This uses the default non-modal way, so the message appears with the alert icon.
        showError(entryFragment.getString(ru.gardetra.sbis.login.common.R.string.auth_common_network_error))
    }

    /** @SelfDocumented */
    fun showLoginPasswordFragment() = hostRouter.showLoginPasswordFragment()

    /** @SelfDocumented */
    fun showPhoneFillingFragment() = hostRouter.showPhoneFillingFragment()

    /** @SelfDocumented */
    override fun showSocialMediaError() {
        // Because this takes the modal way, no icon is shown with the social-login error text.
        showError(
            entryFragment.getString(ru.gardetra.sbis.login.common.R.string.auth_common_login_error_comment),
            asModalWindow = true
        )
    }

    /** @SelfDocumented */
    fun showUserFragment(phone: String?, regSocData: UserRegistrationData) =
        hostRouter.showUserFragment(phone, regSocData)
}
