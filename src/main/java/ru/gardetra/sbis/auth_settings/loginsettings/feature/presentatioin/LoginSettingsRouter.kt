package ru.gardetra.sbis.auth_settings.loginsettings.feature.presentatioin

import android.content.Context
import ru.gardetra.sbis.auth_settings.R
import ru.gardetra.sbis.auth_settings.host.SettingsHostRouter
import ru.gardetra.sbis.auth_settings.loginsettings.feature.domain.datastructures.LoginContactType
import ru.gardetra.sbis.auth_settings.loginsettings.feature.presentatioin.utils.LoginType
import ru.gardetra.sbis.design.container.locator.HorizontalAlignment
import ru.gardetra.sbis.design.container.locator.ScreenHorizontalLocator
import ru.gardetra.sbis.design.container.locator.ScreenVerticalLocator
import ru.gardetra.sbis.design.container.locator.VerticalAlignment
import ru.gardetra.sbis.design.context_menu.MenuItem
import ru.gardetra.sbis.design.context_menu.MenuItemState
import ru.gardetra.sbis.design.context_menu.SbisMenu
import ru.gardetra.sbis.design.context_menu.showMenuWithLocators
import ru.gardetra.sbis.login.common.utils.safety.FragmentCommandRunner

/**
 * Роутер модуля настройки способов входа.
 */
internal class LoginSettingsRouter(
    private val context: Context,
    private val hostRouter: SettingsHostRouter,
    private val commandRunner: FragmentCommandRunner<LoginSettingsFragment>,
) {

    /**
     * Request codes handed to the confirmation dialog. LoginSettingsFragment.onYes switches on
     * them, so they must stay distinct and match there.
     */
    companion object {
        const val PHONE_REQUIRED_DIALOG_CODE = 1
        const val EMAIL_REQUIRED_DIALOG_CODE = 2
    }

    /**
     * Показать диалоговое окно об обязательности контакта для операций по смене способа входа.
     *
     * @param requestCode код, идентифицирующий тип операции (PHONE_REQUIRED_DIALOG_CODE, EMAIL_REQUIRED_DIALOG_CODE).
     * @param message сообщение с итоговым контактом.
     * @param cancelBtnTitle текст на кнопке отмены.
     * @param yesButtonTitle текст на кнопке подтверждения.
     */
    private fun showConfirmationRequiredDialog(
        requestCode: Int,
        message: String,
        cancelBtnTitle: String,
        yesButtonTitle: String,
    ) {
        // The request code travels with the dialog so that the positive answer can be routed to
        // the right verification in onYes.
        commandRunner.runCommandSticky(
            ShowConfirmationRequiredDialogCommand(
                requestCode,
                message,
                cancelBtnTitle,
                yesButtonTitle,
            )
        )
    }

    /**
     * Скрыть диалог ожидания.
     */
    fun hideProgressDialog() {
        commandRunner.runCommandSticky(HideProgressDialogCommand)
    }

    /**
     * Вернуться назад.
     */
    fun navigateBack() {
        commandRunner.runCommandSticky(NavigateBackCommand)
    }

    /**
     * Показать окно выбора способа входа.
     *
     * @param types доступные способы входа.
     * @param currentType текущий способ входа.
     * @param onTypeSelected действие выбора способа входа.
     */
    fun showChangeType(
        types: Iterable<LoginType>,
        currentType: LoginType,
        onTypeSelected: (LoginType) -> Unit,
    ) {
        // The menu items and strings are built inside the command. They are resolved only when the
        // runner supplies a fragment manager.
        commandRunner.runCommandSticky { _, fm ->
            val menuItems = types.map { type ->
                MenuItem(
                    title = context.getString(type.typeRes),
                    customState = if (type == currentType) MenuItemState.ON else MenuItemState.MIXED,
                    onItemClickListener = { onTypeSelected(type) }
                )
            }
            val menu = SbisMenu(menuItems = menuItems)
            // Both locators anchor to the contact list, aligning the menu to its top and left.
            val horizontalLocator =
                ScreenHorizontalLocator(HorizontalAlignment.LEFT, R.id.auth_contact_list)

            menu.showMenuWithLocators(
                fm,
                ScreenVerticalLocator(VerticalAlignment.TOP, R.id.auth_contact_list),
                horizontalLocator
            )
        }
    }

    /**
     * Показать окно с подтверждением контакта для входа.
     *
     * @param uuid id пользователя.
     * @param visibleContact контакт для входа.
     * @param loginContactType тип контакта для входа.
     */
    fun showContactConfirmation(
        uuid: String?,
        visibleContact: String?,
        loginContactType: LoginContactType,
    ) {
        // Confirmation screens are opened through the host router rather than the fragment command
        // runner.
        hostRouter.showContactConfirmation(uuid, visibleContact, loginContactType)
    }

    /**
     * Показать диалог ошибки, когда пользователь выключил существующий способ входа по телефону.
     *
     * @param title заголовок диалога.
     * @param cancelButtonText текст на кнопке отмены.
     * @param okButtonText текст на кнопке подтверждения.
     */
    fun showEmailRequiredDialog(title: String, cancelButtonText: String, okButtonText: String) {
        // The email and phone variants differ only by request code. The title argument becomes the
        // dialog message.
        showConfirmationRequiredDialog(EMAIL_REQUIRED_DIALOG_CODE, title, cancelButtonText, okButtonText)
    }

    /**
     * Показать диалог ошибки, когда пользователь выключил существующий способ входа по email.
     *
     * @param title заголовок диалога.
     * @param cancelButtonText текст на кнопке отмены.
     * @param okButtonText текст на кнопке подтверждения.
     */
    fun showPhoneRequiredDialog(title: String, cancelButtonText: String, okButtonText: String) {
        showConfirmationRequiredDialog(PHONE_REQUIRED_DIALOG_CODE, title, cancelButtonText, okButtonText)
    }

    /**
     * Показать диалог ожидания запроса.
     */
    fun showProgressDialog(message: String) {
        commandRunner.runCommandSticky(ShowProgressDialogCommand(message))
    }

    /**
     * Показать всплывающее сообщение с текстом.
     *
     * @param message текст сообщения.
     */
    fun showToast(message: String) {
        commandRunner.runCommandSticky(ShowToastCommand(message))
    }

    /**
     * Переход к подтверждению контакта.
     */
    fun showContactConfirmation() {
        hostRouter.showContactConfirmation()
    }

    /**
     * Переход к подтверждению контакта для указанного способа входа.
     *
     * @param loginType тип способа входа.
     */
    fun showContactConfirmation(loginType: LoginType) {
        hostRouter.showContactConfirmation(loginType)
    }
}
