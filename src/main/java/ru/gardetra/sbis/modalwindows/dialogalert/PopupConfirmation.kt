package ru.gardetra.sbis.modalwindows.dialogalert

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Окно сообщения с кнопками "да"/"нет". О нажатии кнопки, если это запрошено
 * ([setEventProcessingRequired]), окно сообщает [DialogYesNoWithTextListener] - родительскому
 * фрагменту или активности - с кодом запроса окна.
 */
open class PopupConfirmation : DialogFragment() {

    /** Код запроса окна. */
    protected val requestCode: Int
        get() = arguments?.getInt(ARG_REQUEST_CODE) ?: 0

    /** Заголовок окна. */
    fun requestTitle(title: String): PopupConfirmation = apply { args().putString(ARG_TITLE, title) }

    /** Кнопка "да" с текстом [text]; [dismissOnClick] - закрывать окно по нажатию. */
    fun requestPositiveButton(text: String, dismissOnClick: Boolean = true): PopupConfirmation = apply {
        args().putString(ARG_POSITIVE, text)
        args().putBoolean(ARG_POSITIVE_DISMISS, dismissOnClick)
    }

    /** Кнопка "нет" с текстом [text]. */
    fun requestNegativeButton(text: String): PopupConfirmation = apply { args().putString(ARG_NEGATIVE, text) }

    /** Сообщать ли о нажатиях кнопок слушателю. */
    fun setEventProcessingRequired(required: Boolean): PopupConfirmation = apply { setProcessEvents(required) }

    /** Сообщать ли о нажатиях кнопок слушателю. */
    fun setProcessEvents(process: Boolean) {
        args().putBoolean(ARG_PROCESS_EVENTS, process)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(args.getCharSequence(ARG_MESSAGE))
            .apply {
                args.getString(ARG_POSITIVE)?.let { setPositiveButton(it, null) }
                args.getString(ARG_NEGATIVE)?.let { setNegativeButton(it) { _, _ -> onNegativeButtonClick() } }
            }
            .create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
                onPositiveButtonClick()
                if (args.getBoolean(ARG_POSITIVE_DISMISS, true)) dismiss()
            }
        }
        return dialog
    }

    /** Нажата кнопка "да". */
    protected open fun onPositiveButtonClick() {
        listener<DialogYesNoWithTextListener>()?.onYes(requestCode, null)
    }

    /** Нажата кнопка "нет". */
    protected open fun onNegativeButtonClick() {
        listener<DialogYesNoWithTextListener>()?.onNo(requestCode, null)
    }

    private inline fun <reified T> listener(): T? {
        if (arguments?.getBoolean(ARG_PROCESS_EVENTS) != true) return null
        return parentFragment as? T ?: activity as? T
    }

    private fun args(): Bundle = arguments ?: Bundle().also { arguments = it }

    /** Слушатель кнопок "да"/"нет" окна; [text] - введённый текст, если окно с полем ввода. */
    interface DialogYesNoWithTextListener {
        fun onYes(requestCode: Int, text: String?) = Unit
        fun onNo(requestCode: Int, text: String?) = Unit
    }

    /** Слушатель выбора пункта [position] в окне со списком. */
    interface DialogItemClickListener {
        fun onItemClicked(requestCode: Int, position: Int)
    }

    companion object {
        private const val ARG_REQUEST_CODE = "DIALOG_REQUEST_CODE_ARG"
        private const val ARG_TITLE = "DIALOG_TITLE_ARG"
        private const val ARG_MESSAGE = "DIALOG_MESSAGE_ARG"
        private const val ARG_POSITIVE = "DIALOG_POSITIVE_BUTTON_ARG"
        private const val ARG_POSITIVE_DISMISS = "DIALOG_POSITIVE_BUTTON_DISMISS_ARG"
        private const val ARG_NEGATIVE = "DIALOG_NEGATIVE_BUTTON_ARG"
        private const val ARG_PROCESS_EVENTS = "DIALOG_PROCESS_EVENTS_ARG"

        /** Окно с сообщением [message] и кодом запроса [requestCode]. */
        @JvmStatic
        fun newMessageInstance(requestCode: Int, message: String): PopupConfirmation = PopupConfirmation().apply {
            arguments = Bundle().apply {
                putInt(ARG_REQUEST_CODE, requestCode)
                putCharSequence(ARG_MESSAGE, message)
            }
        }
    }
}
