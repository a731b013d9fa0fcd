/*
 * Drives the comment input panel: a click on the send button trims the typed text and hands it to
 * onSend, and only when that returns true clears the field and the reply line. A layout listener
 * compares the panel's new height with the last height it saw and passes the difference to
 * onHeightChanged, so the host can shift its content by that amount.
 */
package ru.gardetra.sbis.socnet_comment.ui.commentlist

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.design.utils.KeyboardUtils
import ru.gardetra.sbis.socnet_comment.R

/**
 * Панель сообщения [panel] экрана [fragment]: поле комментария, "Отправить" и строка "Ответ: автор".
 * Об изменении высоты панели (на сколько) сообщает [onHeightChanged].
 */
class CommentMessagePanelController(
    @Suppress("UNUSED_PARAMETER") root: View,
    private val panel: ViewGroup,
    private val fragment: Fragment,
    private val onHeightChanged: (Int) -> Unit
) {
    private val input: EditText = panel.requireViewById(android.R.id.input)
    private val replyLabel: TextView = panel.requireViewById(android.R.id.text1)
    /**
     * Last panel height passed on to onHeightChanged. It starts at 0, so the first layout reports
     * the full height: going from 0 to 120 reports 120, and a later change from 120 to 160 reports
     * 40.
     */
    private var height = 0

    /** Отправка введённого текста; панель очищается, если отправка принята. */
    var onSend: ((String) -> Boolean)? = null

    init {
        panel.requireViewById<View>(android.R.id.button1).setOnClickListener {
            val text = input.text.toString().trim()
            // Blank or whitespace-only input is never sent. If onSend is unset, the comparison
            // with true fails and the typed text stays.
            if (text.isNotEmpty() && onSend?.invoke(text) == true) {
                input.text.clear()
                setReplyAuthor(null)
            }
        }
        panel.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val delta = panel.height - height
            if (delta != 0) {
                height = panel.height
                onHeightChanged(delta)
            }
        }
    }

    /** Высота панели. */
    val panelHeight: Int get() = if (panel.isVisible) panel.height else 0

    /** Введённый текст. */
    val text: String get() = input.text.toString()

    fun setVisible(visible: Boolean) {
        panel.isVisible = visible
    }

    fun setText(text: String?) {
        input.setText(text)
    }

    /** Показать, кому ответ ([author]); null - обычный комментарий. */
    fun setReplyAuthor(author: String?) {
        replyLabel.text = author?.let { fragment.getString(R.string.socnet_comment_answer_header_label, it) }
        replyLabel.isVisible = author != null
    }

    fun showKeyboard() {
        input.requestFocus()
        // The field gets focus first so the input method targets it. If there is no
        // InputMethodManager, the keyboard request is skipped.
        panel.context.getSystemService(InputMethodManager::class.java)?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Скрыть клавиатуру поля; true - поле было в фокусе. */
    fun hideKeyboard(): Boolean {
        // Without focus this field has no keyboard to hide, so false is returned and nothing
        // changes.
        if (!input.hasFocus()) return false
        input.clearFocus()
        KeyboardUtils.hideKeyboard(input)
        return true
    }
}
