/*
 * Finishes the change-password flow by queueing one command on the fragment command runner. The
 * command hides the keyboard when the fragment still has a view, shows a short toast with the
 * message and pops the parent fragment manager's back stack.
 */
package ru.gardetra.sbis.login.change_password.presentation

import android.content.Context
import android.widget.Toast
import ru.gardetra.sbis.design.utils.KeyboardUtils
import ru.gardetra.sbis.login.change_password.presentation.view.ChangePasswordFragment
import ru.gardetra.sbis.login.common.utils.safety.FragmentCommandRunner

/** Роутер экрана смены пароля. */
class ChangePasswordRouter(
    private val commandRunner: FragmentCommandRunner<ChangePasswordFragment>,
    private val fragment: ChangePasswordFragment,
    private val context: Context
) {

    /** Закрыть экран с сообщением [message]. */
    fun closeWithMessage(message: String) {
        // The steps act on the screen that the runner passes in, not on the fragment field.
        commandRunner.runCommandSticky { screen, _ ->
            screen.view?.let(KeyboardUtils::hideKeyboard)
            // The toast uses the injected Context, which was taken from requireContext when the
            // component was built.
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            // Popping the parent manager's back stack removes this screen.
            screen.parentFragmentManager.popBackStack()
        }
    }
}
