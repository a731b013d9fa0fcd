/*
 * Defines the dialog commands that the request-code screen's router can run. Each command is a
 * function of the fragment and its FragmentManager, and it either shows or dismisses a
 * PopupConfirmation. Message, error and phone-busy dialogs are shown with a null tag, so each call
 * adds its own dialog. The progress dialog uses one fixed tag, which is how HideProgressAuthDialog
 * finds and dismisses it later.
 */
package ru.gardetra.sbis.auth_request_code.code.presentation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ru.gardetra.sbis.login.common.R
import ru.gardetra.sbis.modalwindows.dialogalert.PopupConfirmation

/** Команда экрана кода. */
internal typealias RequestCodeCommand = (RequestCodeFragment, FragmentManager) -> Unit

/**
 * Shared by the show and hide commands. If the tag changes in only one of them, the progress
 * dialog can no longer be found and stays on screen.
 */
private const val PROGRESS_TAG = "AUTH_REQUEST_CODE_PROGRESS"

/** Сообщение [userMessage] со ссылкой [link]. */
internal class ShowMessageWithLink(private val userMessage: String, private val link: String) : RequestCodeCommand {
    override fun invoke(fragment: RequestCodeFragment, manager: FragmentManager) =
        PopupConfirmation.newMessageInstance(0, "$userMessage\n$link").show(manager, null)
}

/** Вопрос [title], войти ли с номером, занятым другой учётной записью; ответ "Да" получает экран. */
internal class ShowPhoneIsBusy(private val title: String) : RequestCodeCommand {
    /**
     * The Yes and No labels come from the common login resources. PHONE_BUSY_CODE is passed as the
     * dialog's code so the answer can be told apart from other dialogs that use code 0.
     */
    override fun invoke(fragment: RequestCodeFragment, manager: FragmentManager) =
        PopupConfirmation.newMessageInstance(PHONE_BUSY_CODE, title)
            .requestPositiveButton(fragment.getString(R.string.auth_common_yes))
            .requestNegativeButton(fragment.getString(R.string.auth_common_no))
            .setEventProcessingRequired(true)
            .show(manager, null)

    companion object {
        /** Код вопроса, который обрабатывает [RequestCodeFragment.onYes]. */
        const val PHONE_BUSY_CODE = 68
    }
}

/** Окно ожидания с текстом [message]. */
internal class ShowProgressAuthDialog(private val message: String) : RequestCodeCommand {
    /**
     * With isCancelable set to false, the user cannot close the wait dialog with back or an
     * outside tap, so it stays open until HideProgressAuthDialog runs.
     */
    override fun invoke(fragment: RequestCodeFragment, manager: FragmentManager) =
        PopupConfirmation.newMessageInstance(0, message).apply { isCancelable = false }.show(manager, PROGRESS_TAG)
}

/** Закрыть окно ожидания. */
internal class HideProgressAuthDialog : RequestCodeCommand {
    /**
     * dismissAllowingStateLoss lets hiding work even after the fragment's state has been saved. If
     * no fragment has the tag, or the fragment found is not a DialogFragment, nothing happens.
     */
    override fun invoke(fragment: RequestCodeFragment, manager: FragmentManager) {
        (manager.findFragmentByTag(PROGRESS_TAG) as? DialogFragment)?.dismissAllowingStateLoss()
    }
}

/** Ошибка [message] с заголовком [title]. */
internal class ShowErrorWithTitle(private val title: String, private val message: String) : RequestCodeCommand {
    override fun invoke(fragment: RequestCodeFragment, manager: FragmentManager) =
        PopupConfirmation.newMessageInstance(0, message).requestTitle(title).show(manager, null)
}
