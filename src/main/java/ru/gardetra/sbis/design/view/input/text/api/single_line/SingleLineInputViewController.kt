/*
 * Builds a one-line text field with a title label inside a BaseInputView and keeps the hint and
 * title in step with text, focus and property changes. attach must run first: it creates the
 * EditText and TextView, adds them to the base view and then reads the placeholder and title
 * attributes, and every other member relies on those lateinit views. Placeholder or title changes,
 * text edits and focus changes all go through updateHintCallback or updateFocusCallback. Both
 * callbacks lead to updateInputViewHint, which gets the pair from getPlaceholderAndTitle and shows
 * it through updatePlaceholderAndTitle.
 */
package ru.gardetra.sbis.design.view.input.text.api.single_line

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.KeyListener
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import ru.gardetra.sbis.design.view.input.R
import ru.gardetra.sbis.design.view.input.base.BaseInputView
import ru.gardetra.sbis.design.view.input.base.utils.UpdateState

/** Контроллер однострочного поля ввода: поле в одну строку и заголовок над ним. */
class SingleLineInputViewController : SingleLineInputViewControllerApi {

    override lateinit var inputView: EditText
        private set
    override lateinit var baseInputView: BaseInputView
        private set
    private lateinit var titleView: TextView

    /**
     * The context is read from baseInputView, so reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    override val context: Context get() = baseInputView.context

    override var value: CharSequence
        get() = inputView.text
        set(value) = inputView.setText(value)

    override var placeholder: String = ""
        set(value) {
            field = value
            updateHintCallback.onChange()
        }

    override var title: String? = null
        set(value) {
            field = value
            updateHintCallback.onChange()
        }

    override var actualKeyListener: KeyListener?
        get() = inputView.keyListener
        set(value) {
            inputView.keyListener = value
        }

    /**
     * After each edit this only refreshes the hint and title; the text itself stays in the
     * EditText, which value reads directly.
     */
    override val valueChangedWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) = updateHintCallback.onChange()
    }

    /**
     * The lambda reads isFocused when it runs, so the hint follows the focus at call time rather
     * than at construction.
     */
    override var updateHintCallback = UpdateState { updateInputViewHint(inputView.isFocused) }

    override var updateFocusCallback = UpdateState { updateOnFocusChanged(inputView.isFocused) }

    override fun attach(baseInputView: BaseInputView, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        this.baseInputView = baseInputView
        titleView = TextView(context)
        inputView = EditText(context).apply {
            isSingleLine = true
            // The listener ignores its arguments and calls the current updateFocusCallback, so
            // assigning a new callback changes focus handling without registering the listener
            // again.
            onFocusChangeListener = View.OnFocusChangeListener { _, _ -> updateFocusCallback.onChange() }
            addTextChangedListener(valueChangedWatcher)
        }
        // Поле редактирования - первым дочерним: по нему поле ввода дизайна читает значение.
        baseInputView.addView(inputView, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM))
        baseInputView.addView(titleView, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP))
        // Attributes are read only after both views exist and are added, because the placeholder
        // and title setters fire the hint callback, which reads inputView and titleView. recycle
        // must follow the last read.
        context.obtainStyledAttributes(attrs, R.styleable.SingleLineInputView, defStyleAttr, defStyleRes).apply {
            // A missing placeholder attribute becomes an empty string, while a missing title stays
            // null.
            placeholder = getString(R.styleable.SingleLineInputView_inputView_placeholder).orEmpty()
            title = getString(R.styleable.SingleLineInputView_inputView_title)
            recycle()
        }
    }

    /**
     * Focus is ignored here. An empty placeholder turns into null so the EditText shows no hint:
     * placeholder "" with title "Name" gives (null, "Name").
     */
    override fun getPlaceholderAndTitle(isFocus: Boolean, placeholder: String): Pair<String?, String?> =
        placeholder.ifEmpty { null } to title

    override fun updatePlaceholderAndTitle(placeholder: String?, title: String?) {
        inputView.hint = placeholder
        titleView.text = title
        // The title is hidden when it is null or empty. The edit field, which has bottom gravity,
        // gets a top margin of one title line so it sits under the top-gravity title: a lineHeight
        // of 20 px gives topMargin 20, and a hidden title gives 0.
        titleView.isVisible = !title.isNullOrEmpty()
        (inputView.layoutParams as FrameLayout.LayoutParams).topMargin = if (titleView.isVisible) titleView.lineHeight else 0
    }

    override fun updateInputViewHint(isFocus: Boolean) {
        val (newPlaceholder, newTitle) = getPlaceholderAndTitle(isFocus, placeholder)
        updatePlaceholderAndTitle(newPlaceholder, newTitle)
    }

    /**
     * A focus change refreshes the hint and title the same way an edit does.
     */
    override fun updateOnFocusChanged(isFocus: Boolean) = updateInputViewHint(isFocus)

    override fun setSelection(index: Int) = inputView.setSelection(index)
}
