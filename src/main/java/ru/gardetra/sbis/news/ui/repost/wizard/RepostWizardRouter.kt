/*
 * Shows the repost wizard's three dialogs as child fragments of the host, and a toast when the
 * repost is done. The destination choice offers two options keyed by enum ordinals. Recipient
 * input reports through a fragment result listener that is registered before its dialog is shown.
 * Confirmation sends its positive answer to the host by request code. clear removes the recipient
 * listener, and NewsRepostWizard.destroy calls it.
 */
package ru.gardetra.sbis.news.ui.repost.wizard

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.modalwindows.dialogalert.PopupConfirmation
import ru.gardetra.sbis.modalwindows.optionscontent.universal.immutable.UniversalImmutableOptionsContentFragment
import ru.gardetra.sbis.news.R
import ru.gardetra.sbis.socnet.generated.PublicationDestination

/** Окна мастера репоста поверх экрана [host]; их ответы получает [host]. */
class RepostWizardRouter(private val host: Fragment) {

    /** Выбор, куда опубликовать репост; ответ - порядковый номер [PublicationDestination]. */
    fun showDestinationSelection() {
        val context = host.requireContext()
        // The answer is an ordinal, so the receiver must map it back using the same enum order.
        UniversalImmutableOptionsContentFragment.newInstance(
            context.getString(R.string.news_repost_destination_title),
            listOf(
                context.getString(R.string.news_repost_destination_profile) to PublicationDestination.PROFILE.ordinal,
                context.getString(R.string.news_repost_destination_recipients) to PublicationDestination.RECIPIENTS.ordinal
            )
        ).show(host.childFragmentManager, DESTINATION_TAG)
    }

    /** Ввод получателей через запятую; введённые получает [onSelected]. */
    fun showRecipientsSelection(onSelected: (List<String>) -> Unit) {
        // Input " a, ,b " yields [a, b]: the text is split on commas, each part is trimmed and
        // empty parts are dropped. A missing result string gives an empty list. Registering again
        // replaces the earlier listener for this key.
        host.childFragmentManager.setFragmentResultListener(RECIPIENTS_TAG, host) { _, result ->
            onSelected(result.getString(RECIPIENTS_TAG).orEmpty().split(',').map(String::trim).filter(String::isNotEmpty))
        }
        // The dialog is shown after the listener is set, so a result it sends finds a receiver.
        RecipientsDialog().show(host.childFragmentManager, RECIPIENTS_TAG)
    }

    /** Подтверждение репоста [count] получателям; "да" приходит экрану с кодом [requestCode]. */
    fun showConfirmation(requestCode: Int, count: Int) {
        // The message is the recipients caption, a colon and the count; for example, three
        // recipients end it with ": 3".
        PopupConfirmation.newMessageInstance(requestCode, "${host.getString(R.string.news_repost_destination_recipients)}: $count")
            .requestPositiveButton(host.getString(R.string.news_message_send))
            .requestNegativeButton(host.getString(R.string.complain_service_dialog_negative))
            .setEventProcessingRequired(true)
            .show(host.childFragmentManager, CONFIRMATION_TAG)
    }

    /** Сообщить, что репост опубликован. */
    fun showRepostDone() = Toast.makeText(host.requireContext(), R.string.news_repost_done, Toast.LENGTH_SHORT).show()

    /** Перестать получать ответы окон. */
    fun clear() = host.childFragmentManager.clearFragmentResultListener(RECIPIENTS_TAG)

    /** Окно ввода получателей: введённый текст - результат фрагмента по ключу [RECIPIENTS_TAG]. */
    class RecipientsDialog : DialogFragment() {

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // The fixed id lets the platform save and restore the typed text when the dialog is
            // recreated.
            val input = EditText(requireContext()).apply {
                id = android.R.id.edit
                hint = getString(R.string.news_repost_recipients_hint)
            }
            return AlertDialog.Builder(requireContext())
                .setView(input)
                .setPositiveButton(R.string.news_message_send) { _, _ ->
                    parentFragmentManager.setFragmentResult(RECIPIENTS_TAG, bundleOf(RECIPIENTS_TAG to input.text.toString()))
                }
                .create()
        }
    }

    private companion object {
        const val DESTINATION_TAG = "RepostWizardRouter.DESTINATION"
        const val RECIPIENTS_TAG = "RepostWizardRouter.RECIPIENTS"
        const val CONFIRMATION_TAG = "RepostWizardRouter.CONFIRMATION"
    }
}
