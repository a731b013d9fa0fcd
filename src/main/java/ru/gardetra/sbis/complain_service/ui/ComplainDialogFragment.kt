/*
 * Shows a dialog with a text field for the complaint reason, then sends a complaint about a news
 * item or a comment through ComplainController. Once the dialog is shown, onCreateDialog replaces
 * the positive button's handler. A blank reason then marks the field with an error, and a failed
 * send shows a toast while leaving the dialog open. send reads the use case from the arguments
 * that newInstance stores.
 */
package ru.gardetra.sbis.complain_service.ui

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.communication_decl.complain.data.ComplainUseCase
import ru.gardetra.sbis.complain_service.R
import ru.gardetra.sbis.socnet.generated.ComplainController

/**
 * Окно жалобы: причина и "Отправить"; жалоба без причины не отправляется, окно остаётся открытым.
 */
class ComplainDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val reason = EditText(requireContext()).apply {
            // A fixed view id lets the field's state, such as typed text, be saved and restored
            // with the dialog.
            id = android.R.id.edit
            hint = getString(R.string.complain_service_report_hint_text)
        }
        // A null positive listener still shows the button, and the real handler is set in the show
        // listener so that a click does not close the dialog on its own.
        val dialog = AlertDialog.Builder(requireContext())
            .setMessage(R.string.complain_service_report_message_text)
            .setView(reason)
            .setPositiveButton(R.string.complain_service_dialog_positive, null)
            .setNegativeButton(R.string.complain_service_dialog_negative, null)
            .create()
        dialog.setOnShowListener {
            // getButton returns the button only once the dialog exists on screen, which is why the
            // handler is attached inside the show listener.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // Trimming makes a reason of only spaces count as empty: "   " becomes "" and is
                // rejected.
                val text = reason.text.toString().trim()
                if (text.isEmpty()) {
                    reason.error = getString(R.string.complain_service_report_hint_text)
                } else if (send(text)) {
                    dismiss()
                }
            }
        }
        return dialog
    }

    private fun send(reason: String): Boolean {
        val subject = when (val useCase = requireArguments().getParcelable<ComplainUseCase>(USE_CASE)) {
            is ComplainUseCase.News -> useCase.newsUuid
            is ComplainUseCase.Comment -> useCase.commentUuid
            // With no use case in the arguments nothing is sent, and true closes the dialog as if
            // the send had worked.
            null -> return true
        }
        return try {
            // Runs synchronously on the thread that handles the click. Only SbisException is
            // caught below, so other exceptions propagate.
            ComplainController.instance().complain(subject, reason)
            true
        } catch (error: SbisException) {
            // The core's error message is shown, and false keeps the dialog open so the user can
            // try again.
            Toast.makeText(requireContext(), error.message, Toast.LENGTH_LONG).show()
            false
        }
    }

    companion object {
        /**
         * Key under which newInstance stores the use case and send reads it back.
         */
        private const val USE_CASE = "ComplainDialogFragment.USE_CASE"

        /** Окно жалобы по [useCase]. */
        fun newInstance(useCase: ComplainUseCase) = ComplainDialogFragment().apply { arguments = bundleOf(USE_CASE to useCase) }
    }
}
