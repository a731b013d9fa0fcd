/*
 * Holds the commands the login settings screen runs. Each command is a plain function value that
 * takes the screen fragment and a fragment manager, and it either shows a dialog or a toast,
 * closes the progress dialog, or goes back. The progress commands find each other through one
 * shared tag, so a hide only closes a dialog that a show opened.
 */
package ru.gardetra.sbis.auth_settings.loginsettings.feature.presentatioin

import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ru.gardetra.sbis.modalwindows.dialogalert.PopupConfirmation

/** Команда экрана способов входа. */
internal typealias LoginSettingsCommand = (LoginSettingsFragment, FragmentManager) -> Unit

/**
 * The show and hide progress commands both use this tag: the hide looks the dialog up by it, so
 * the two must stay equal.
 */
private const val PROGRESS_TAG = "AUTH_SETTINGS_PROGRESS"

/** Вопрос [message] о контакте, без которого способ входа не сменить; "да" приходит экрану с кодом [requestCode]. */
internal class ShowConfirmationRequiredDialogCommand(
    private val requestCode: Int,
    private val message: String,
    private val cancelBtnTitle: String,
    private val yesButtonTitle: String
) : LoginSettingsCommand {
    /**
     * The dialog is shown without a tag, so the hide command's tag lookup can never find it.
     */
    override fun invoke(fragment: LoginSettingsFragment, manager: FragmentManager) =
        PopupConfirmation.newMessageInstance(requestCode, message)
            .requestPositiveButton(yesButtonTitle)
            .requestNegativeButton(cancelBtnTitle)
            .setEventProcessingRequired(true)
            .show(manager, null)
}

/** Окно ожидания с текстом [message]. */
internal class ShowProgressDialogCommand(private val message: String) : LoginSettingsCommand {
    /**
     * The request code is 0 and the dialog can't be cancelled, so neither back nor a touch outside
     * closes it; it stays until HideProgressDialogCommand runs.
     */
    override fun invoke(fragment: LoginSettingsFragment, manager: FragmentManager) =
        PopupConfirmation.newMessageInstance(0, message).apply { isCancelable = false }.show(manager, PROGRESS_TAG)
}

/** Закрыть окно ожидания. */
internal object HideProgressDialogCommand : LoginSettingsCommand {
    /**
     * If no fragment has the tag, or it is not a DialogFragment, nothing happens.
     * dismissAllowingStateLoss also works after the host has saved its state.
     */
    override fun invoke(fragment: LoginSettingsFragment, manager: FragmentManager) {
        (manager.findFragmentByTag(PROGRESS_TAG) as? DialogFragment)?.dismissAllowingStateLoss()
    }
}

/** "Назад": обработчики возврата активности. */
internal object NavigateBackCommand : LoginSettingsCommand {
    /**
     * Going through the dispatcher lets any registered back callbacks run before the default back
     * handling.
     */
    override fun invoke(fragment: LoginSettingsFragment, manager: FragmentManager) =
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
}

/** Всплывающее сообщение [message]. */
internal class ShowToastCommand(private val message: String) : LoginSettingsCommand {
    /**
     * The toast uses the fragment's context, so the fragment must be attached when this runs.
     */
    override fun invoke(fragment: LoginSettingsFragment, manager: FragmentManager) =
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
}
