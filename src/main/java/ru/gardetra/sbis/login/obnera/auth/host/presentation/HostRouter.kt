/*
 * Routes the screens of the login window by wrapping fragment creators, dialogs and informers into
 * commands that all go through commandRunner.runCommandSticky. A back-press callback, registered
 * when the router is built, pops the host's child back stack. On the root screens (UserFragment,
 * EntryFragment) it instead disables itself and leaves the module through navigateBack. exit and
 * exitWithFakeResult disable the same callback before navigating back, so later back presses go to
 * the dispatcher's other handlers.
 */
package ru.gardetra.sbis.login.obnera.auth.host.presentation

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import javax.inject.Inject
import ru.gardetra.sbis.design.utils.KeyboardUtils
import ru.gardetra.sbis.design_dialogs.dialogs.content.ContentCreatorParcelable
import ru.gardetra.sbis.design_dialogs.movablepanel.MovablePanelPeekHeight
import ru.gardetra.sbis.login.common.registration.domain.datastructures.UserRegistrationData
import ru.gardetra.sbis.login.common.utils.AuthDialogHelper
import ru.gardetra.sbis.login.common.utils.HostScope
import ru.gardetra.sbis.login.common.utils.safety.FragmentCommandRunner
import ru.gardetra.sbis.login.obnera.auth.code.presentation.CodeConfig
import ru.gardetra.sbis.login.obnera.auth.contract.SabyClientsAuthDependency
import ru.gardetra.sbis.login.obnera.auth.entry.presentation.EntryFragment
import ru.gardetra.sbis.login.obnera.auth.user.presentation.UserFragment
import ru.gardetra.sbis.modalwindows.movable_container.ContainerMovableFragment
import ru.gardetra.sbis.viper.informer.GlobalInformerInterface
import ru.gardetra.sbis.viper.informer.InformerData
import ru.gardetra.sbis.viper.informer.InformerType

/**
 * Роутер окна входа в систему.
 */
@HostScope
internal class HostRouter @Inject constructor(
    private val commandRunner: FragmentCommandRunner<HostFragment>,
    private val hostFragment: HostFragment,
    private val dependency: SabyClientsAuthDependency,
    internal val globalInformerInterface: GlobalInformerInterface
) {
    // На корневых экранах закрывает модуль, на остальных возвращает к предыдущему экрану.
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val fragmentManager = hostFragment.childFragmentManager
            // Only the topmost child fragment decides the branch; with no children lastOrNull
            // gives null and the else branch pops the stack.
            when (fragmentManager.fragments.lastOrNull()) {
                is UserFragment,
                is EntryFragment -> {
                    // Disabling comes before navigateBack, and nothing in this class turns the
                    // callback on again.
                    isEnabled = false
                    navigateBack()
                }
                else -> fragmentManager.popBackStack()
            }
        }
    }

    init {
        // The host fragment is the lifecycle owner, so the callback is active only while the host
        // is started and is removed when it is destroyed. requireActivity throws if the host is
        // not yet attached when the router is constructed.
        hostFragment.requireActivity().onBackPressedDispatcher.addCallback(hostFragment, onBackPressedCallback)
    }

    private fun showFragment(animate: Boolean = false, creator: () -> Fragment) {
        // The fragment is not created here: creator is passed into the command and invoked only
        // when the command runs.
        commandRunner.runCommandSticky(ShowFragmentCommand(animate, creator))
    }

    /**
     * Завершить роутинг модуля авторизации.
     */
    fun exit() {
        // The callback is disabled first and the keyboard is hidden only if the host view still
        // exists, then the module is left.
        onBackPressedCallback.isEnabled = false
        hostFragment.view?.let {
            KeyboardUtils.hideKeyboard(it)
        }
        navigateBack()
    }

    /**
     * Завершить роутинг модуля авторизации с пустым результатом.
     */
    fun exitWithFakeResult() {
        exit()
        // The empty result is set after exit has queued navigation; with no parent fragment no
        // result is delivered.
        hostFragment.parentFragment?.setFragmentResult(hostFragment.resultKey, Bundle.EMPTY)
    }

    fun navigateBack() {
        commandRunner.runCommandSticky(NavigateBackCommand)
    }

    fun showAppleFragment() {
        // If socialFeature or its appleFragment is null, the call does nothing.
        dependency.socialFeature?.appleFragment?.let {
            showFragment(false, appleFragmentProvider(it))
        }
    }
    fun showCodeFragment(config: CodeConfig) {
        showFragment(true, codeFragmentProvider(config))
    }

    fun showEntryFragmentReplacing() {
        // Unlike the showFragment creators, this EntryFragment is built right away, with
        // visibility flags read from the host at call time.
        val entryFragment = EntryFragment.create(
            socialNetworksVisible = hostFragment.socialNetworksVisible,
            vkVisible = hostFragment.vkVisible
        )
        commandRunner.runCommandSticky(entryReplacingCommand(entryFragment))
    }

    /**
     * Отобразить информер с сообщением об ошибке [error].
     *
     * @param error Сообщение об ошибке.
     * @param icon  Иконка, используемая для отображаемой ошибки. По умолчанию - `sbis-icon-Alert`.
     */
    fun showError(error: String, icon: Int = ru.gardetra.sbis.design.R.string.design_mobile_icon_alert) {
        // The router passes itself, the icon resource and the text to errorCommand.
        commandRunner.runCommandSticky(errorCommand(icon, this, error))
    }

    fun showErrorDialog(message: String) {
        // The command's fragment argument is ignored; dialog code 66, the tag and the context all
        // come from this method and from hostFragment.
        commandRunner.runCommandSticky { fragment, manager ->
            AuthDialogHelper.showMessageDialog(66, "AlertDialogFragment_DIALOG_CODE_ERROR_TAG",
                manager, hostFragment.requireContext(), false,
                hostFragment.requireContext().getString(ru.gardetra.sbis.login.common.R.string.auth_common_error), message)
        }
    }

    fun showEsiaFragment() {
        dependency.socialFeature?.esiaFragment?.let {
            showFragment(false, esiaFragmentProvider(it))
        }
    }

    fun showLinkInWebView(url: String) {
        val contentCreator: ContentCreatorParcelable = dependency.getWebViewContentCreator(url)
        val panel = ContainerMovableFragment.Builder()
            .setContentCreator(contentCreator)
            .setExpandedPeekHeight(MovablePanelPeekHeight.Percent(1f))
            .instant(true)
            .build() as ContainerMovableFragment

        commandRunner.runCommandSticky { fragment, manager ->
            hostFragment.view?.let {
                KeyboardUtils.hideKeyboard(it)
            }
            // The panel goes into the activity's supportFragmentManager at
            // dependency.containerFrameId, not into the host's child manager. The back-stack entry
            // lets a back press remove it.
            fragment.requireActivity().supportFragmentManager.beginTransaction().apply {
                add(dependency.containerFrameId, panel)
                addToBackStack(null)
            }.commit()
        }
    }

    fun showLoginPasswordFragment() {
        showFragment(true, loginPasswordFragmentProvider)
    }

    fun showMainFragment() {
        showFragment(false) {
            // The root screen is chosen when the creator runs. An authorized host gets
            // UserFragment with a null phone and null registration data; otherwise EntryFragment
            // gets the host's social-network flags.
            if (hostFragment.isAuthorized) UserFragment.create(null, null) else EntryFragment.create(
                socialNetworksVisible = hostFragment.socialNetworksVisible,
                vkVisible = hostFragment.vkVisible
            )
        }
    }

    fun showPhoneFillingFragment() {
        showFragment(false, phoneFillingFragmentProvider)
    }

    fun showSingleProfileFragment() {
        showFragment(true, singleProfileFragmentProvider)
    }

    fun showSocialFragment(fragment: Fragment) {
        showFragment(false, socialFragmentProvider(fragment))
    }

    fun showSocnetConfirmFragment() {
        showFragment(true, socnetConfirmFragmentProvider)
    }

    /** Показать экран профиля или настроек [fragment], открытый с экрана пользователя. */
    fun showSettingsFragment(fragment: Fragment) {
        // The lambda returns the same fragment instance every time it is invoked.
        showFragment(true) { fragment }
    }

    fun showUserFragment(phone: String? = null, regSocData: UserRegistrationData? = null) {
        showFragment(true, userFragmentProvider(phone, regSocData))
    }

    fun showError(textId: Int) {
        // Unlike the String overload, the text is resolved from a resource id with the host's
        // context. An ACCENT informer with the alert icon is then shown directly instead of going
        // through errorCommand.
        commandRunner.runCommandSticky { fragment, manager ->
            globalInformerInterface.showGlobalInformer(
                InformerData(
                    InformerType.ACCENT,
                    hostFragment.requireContext().getString(textId), 0,
                    ru.gardetra.sbis.design.R.string.design_mobile_icon_alert
                )
            )
        }
    }

}
