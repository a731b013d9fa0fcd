package ru.gardetra.sbis.auth_request_code.host.presentation.router

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import ru.gardetra.sbis.auth_request_code.AuthRequestCodePlugin
import ru.gardetra.sbis.auth_request_code.host.presentation.CodeHostFragment
import ru.gardetra.sbis.design_dialogs.dialogs.container.Container
import ru.gardetra.sbis.login.common.utils.ViewDelegate
import ru.gardetra.sbis.login.common.utils.runOnUi
import ru.gardetra.sbis.login.common.utils.safety.FragmentCommandRunner
import ru.gardetra.sbis.modalwindows.movable_container.ContainerMovableDelegate

/**
 * Роутер для навигации по приложению.
 * Предоставляет методы для перехода к фрагментам и к связанным Activity.
 */
class CodeHostRouter(
    internal val context: Context,
    private val hostFragment: CodeHostFragment,
    private val commandRunner: FragmentCommandRunner<CodeHostFragment>,
    internal val containerId: Int
) : ViewDelegate {

    /**
     * Перейти к фрагменту.
     *
     * @param animated флаг анимации перехода
     * @param tag опциональный тег для навигации (см. [FragmentManager.beginTransaction])
     * @param make функция создания фрагмента
     */
    private fun showFragment(
        animated: Boolean = false,
        tag: String? = null,
        make: () -> Fragment,
    ) {
        commandRunner.runCommandSticky(ShowFragmentCommand(make, animated, this, tag))
    }

    /**
     * Закрыть фрагмент с панелью.
     */
    fun closeOrDismissFlashCall() {
        // A fragment tagged as the flash-call panel is closed according to its type. If the tag is
        // absent or the fragment is of another type, nothing happens.
        commandRunner.runCommandSticky { _, fragmentManager ->
            when (val fragment = fragmentManager.findFragmentByTag(FLASH_CALL_TAG)) {
                is ContainerMovableDelegate -> {
                    // A movable container is closed by popping this host's child back stack, not
                    // by calling a method on the fragment.
                    onBackPressed()
                }
                is Container.Closeable -> {
                    fragment.closeContainer()
                }
            }
        }
    }

    /**
     * Перейти к фрагменту.
     *
     * @param phone телефон
     * @param sendCodeOnPhone флаг передачи кода на телефон
     */
    fun goToLoginScreen(phone: String, sendCodeOnPhone: Boolean = false) {
        commandRunner.runCommandSticky(GoToLoginScreenCommand(phone, sendCodeOnPhone))
    }

    /**
     * Перейти на предыдущий экран.
     */
    fun navigateBack() {
        // When the host fragment is detached, activity is null and nothing happens.
        hostFragment.activity?.onBackPressed()
    }

    /**
     * Действие при нажатии на кнопку "назад".
     *
     * @return true, если был извлечён фрагмент из стека
     */
    fun onBackPressed(): Boolean {
        // Pops only while more than one entry is on the back stack, so the first screen is never
        // removed. Returning false tells the caller to handle back itself.
        if (hostFragment.childFragmentManager.backStackEntryCount > 1) {
            hostFragment.childFragmentManager.popBackStack()
            return true
        }
        return false
    }

    /**
     * Действие при успешном подтверждении кода.
     */
    fun onCodeConfirmed() {
        // The parent is notified and the screen is left only when the parent implements
        // CodeConfirmationListener. Otherwise both steps are skipped.
        commandRunner.runCommandSticky { hostFragment, _ ->
            (hostFragment.parentFragment as? CodeConfirmationListener)?.let {
                it.onCodeConfirmed()
                navigateBack()
            }
        }
    }

    /**
     * Записать сообщение в родительский фрагмент.
     */
    fun setResult(key: String, bundle: Bundle) {
        commandRunner.runCommandSticky(SetResultCommand(key, bundle))
    }

    /**
     * Перейти к экрану с отображением соглашения о пользовании.
     */
    fun showAgreementFragment(targetFragment: Fragment) {
        showFragment(
            animated = true,
            make = AgreementFragmentFactory(targetFragment)
        )
    }

    /**
     * Перейти к фрагменту Apple id.
     */
    fun showAppleFragment() {
        // When no social feature is registered, the screen is not shown and no error is reported.
        AuthRequestCodePlugin.socialFeature?.get()?.let { socialFeature ->
            showFragment(
                make = AppleFragmentFactory(socialFeature)
            )
        }
    }

    /**
     * Отобразить сообщение об ошибке.
     *
     * @param errorMessage текст ошибки
     */
    override fun showErrorMessage(errorMessage: String) {
        runOnUi {
            commandRunner.runCommandSticky(ShowErrorMessageCommand(this, errorMessage))
        }
    }

    /**
     * Перейти к фрагменту ESIA.
     */
    fun showEsiaFragment() {
        // When no social feature is registered, the screen is not shown.
        AuthRequestCodePlugin.socialFeature?.get()?.let { socialFeature ->
            showFragment(
                make = EsiaFragmentFactory(socialFeature)
            )
        }
    }

    /**
     * Показать панель перезвона.
     */
    fun showFlashCallPanel(callBackPhone: String, userPhone: String, waitTime: Int) {
        commandRunner.runCommandSticky(
            FlashCallPanelCommand(callBackPhone, userPhone, waitTime, this)
        )
    }

    /**
     * Opens the account merge screen through a sticky command.
     */
    fun showMergeAccountFragment() {
        commandRunner.runCommandSticky(MergeAccountCommand())
    }

    /**
     * Перейти к экрану с номером телефона.
     */
    fun showRequestCodeScreen() {
        showFragment(
            make = RequestCodeScreenFactory
        )
    }

    /**
     * Вызвать стандартный тост.
     *
     * @param message текст
     */
    override fun showToastMessage(message: String?) {
        runOnUi(ShowToastMessageCommand(message, this))
    }

    companion object {
        private const val FLASH_CALL_TAG = "FLASH_CALL_TAG"
        const val REQUEST_CODE_NAVIGATOR = "REQUEST_CODE_NAVIGATOR"
        const val REQUEST_CODE_NAV_ENTRY_PHONE = "REQUEST_CODE_NAV_ENTRY_PHONE"
        const val REQUEST_CODE_NAV_ENTRY_CALL = "REQUEST_CODE_NAV_ENTRY_CALL"
        const val REQUEST_CODE_NAV_GO_TO_ENTRY = "REQUEST_CODE_NAV_GO_TO_ENTRY"
        const val REQUEST_CODE_NAV_GO_TO_MERGE = "REQUEST_CODE_NAV_MERGE"
    }
}
