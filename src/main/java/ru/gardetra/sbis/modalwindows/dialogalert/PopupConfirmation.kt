package ru.gardetra.sbis.modalwindows.dialogalert

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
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

    /** Вид содержимого окна. */
    @Suppress("DEPRECATION")
    val contentType: AlertContentType
        get() = arguments?.getSerializable(ARG_CONTENT_TYPE) as? AlertContentType ?: AlertContentType.MESSAGE

    private var editText: EditText? = null

    /**
     * Введённый текст; null, если поле пусто или из пробелов, а пустым его оставлять нельзя. Клавиатура
     * скрывается.
     */
    fun getInputTextAndHideKeyboard(): String? {
        val input = editText ?: return null
        input.context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(input.windowToken, 0)
        val text = input.text.toString()
        return text.takeUnless { it.isBlank() && requireArguments().getBoolean(ARG_EDIT_TEXT_NOT_BLANK) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(args.getCharSequence(ARG_MESSAGE))
            .apply { if (contentType == AlertContentType.EDIT_TEXT) setView(createEditText(args)) }
            .apply {
                args.getString(ARG_POSITIVE)?.let { setPositiveButton(it, null) }
                args.getString(ARG_NEGATIVE)?.let { setNegativeButton(it) { _, _ -> onNegativeButtonClick() } }
            }
            .create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
                onPositiveButtonClick()
                if (contentType != AlertContentType.EDIT_TEXT && args.getBoolean(ARG_POSITIVE_DISMISS, true)) dismiss()
            }
        }
        return dialog
    }

    /** Поле ввода: текст, подсказка, длина не больше заданной, фильтры ввода. */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private fun createEditText(args: Bundle) = EditText(requireContext()).apply {
        id = android.R.id.edit
        isSingleLine = args.getBoolean(ARG_EDIT_TEXT_SINGLE_LINE, true)
        hint = args.getString(ARG_EDIT_TEXT_HINT)
        val filters = (args.getSerializable(ARG_EDIT_TEXT_FILTERS) as? ArrayList<SerializableInputFilter>).orEmpty()
        val maxLength = args.getInt(ARG_EDIT_TEXT_MAX_LENGTH)
        this.filters = (filters + listOfNotNull(maxLength.takeIf { it > 0 }?.let(InputFilter::LengthFilter))).toTypedArray()
        setText(args.getString(ARG_EDIT_TEXT))
        if (args.getBoolean(ARG_EDIT_TEXT_REQUEST_FOCUS)) requestFocus()
        editText = this
    }

    /**
     * Нажата кнопка "да". В окне с полем ввода введённый текст передаётся слушателю и окно
     * закрывается; пустой текст, если его нельзя оставлять пустым, не принимается.
     */
    protected open fun onPositiveButtonClick() {
        if (contentType != AlertContentType.EDIT_TEXT) {
            listener<DialogYesNoWithTextListener>()?.onYes(requestCode, null)
            return
        }
        val text = getInputTextAndHideKeyboard() ?: return
        listener<DialogYesNoWithTextListener>()?.onYes(requestCode, text)
        dismiss()
    }

    /** Нажата кнопка "нет". */
    protected open fun onNegativeButtonClick() {
        listener<DialogYesNoWithTextListener>()?.onNo(requestCode, editText?.text?.toString())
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
        private const val ARG_CONTENT_TYPE = "DIALOG_CONTENT_TYPE_ARG"
        private const val ARG_EDIT_TEXT = "DIALOG_EDIT_TEXT_ARG"
        private const val ARG_EDIT_TEXT_HINT = "DIALOG_EDIT_TEXT_HINT_ARG"
        private const val ARG_EDIT_TEXT_MAX_LENGTH = "DIALOG_EDIT_TEXT_INPUT_MAX_LENGTH_ARG"
        private const val ARG_EDIT_TEXT_NOT_BLANK = "DIALOG_EDIT_TEXT_CAN_NOT_BE_BLANK_ARG"
        private const val ARG_EDIT_TEXT_FILTERS = "DIALOG_EDIT_TEXT_FILTERS"
        private const val ARG_EDIT_TEXT_SINGLE_LINE = "DIALOG_EDIT_TEXT_SINGLE_LINE_ARG"
        private const val ARG_EDIT_TEXT_REQUEST_FOCUS = "DIALOG_EDIT_TEXT_REQUEST_FOCUS_ARG"

        /**
         * Окно с полем ввода с текстом [text] и подсказкой [hint]: текст не длиннее [maxLength],
         * проходит через [inputFilters] и не может быть пустым.
         */
        @JvmStatic
        fun newEditTextInstance(
            requestCode: Int,
            text: String?,
            hint: String?,
            title: String? = null,
            maxLength: Int = 0,
            isSingleLine: Boolean = true,
            requestFocus: Boolean = false,
            inputFilters: ArrayList<SerializableInputFilter> = arrayListOf()
        ): PopupConfirmation = PopupConfirmation().apply {
            arguments = Bundle().apply {
                putInt(ARG_REQUEST_CODE, requestCode)
                putSerializable(ARG_CONTENT_TYPE, AlertContentType.EDIT_TEXT)
                putString(ARG_EDIT_TEXT, text)
                putString(ARG_EDIT_TEXT_HINT, hint)
                putString(ARG_TITLE, title)
                putInt(ARG_EDIT_TEXT_MAX_LENGTH, maxLength)
                putBoolean(ARG_EDIT_TEXT_SINGLE_LINE, isSingleLine)
                putBoolean(ARG_EDIT_TEXT_REQUEST_FOCUS, requestFocus)
                putBoolean(ARG_EDIT_TEXT_NOT_BLANK, true)
                putSerializable(ARG_EDIT_TEXT_FILTERS, inputFilters)
            }
        }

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

/** Вид содержимого окна [PopupConfirmation]. */
enum class AlertContentType {
    /** Сообщение. */
    MESSAGE,

    /** Поле ввода текста. */
    EDIT_TEXT
}

/** Фильтр ввода, который можно сохранить в аргументах окна. */
interface SerializableInputFilter : InputFilter, java.io.Serializable
