/*
 * Phone number input controller that passes the shared single-line API to an inner controller and
 * adds phone behaviour on top. attach first attaches the inner controller, then sets the
 * placeholder, installs the hint and focus callbacks, reads the phone format from XML attributes,
 * and adds a dialer key listener and the formatting text watcher. Placeholder and area code
 * changes go through delegates that fire the hint callback. The hint prefixes the placeholder with
 * the area code, and focusing an empty field fills in that prefix.
 */
package ru.gardetra.sbis.design.view.input.mask.phone.api

import android.util.AttributeSet
import ru.gardetra.sbis.design.view.input.R
import ru.gardetra.sbis.design.view.input.base.BaseInputView
import ru.gardetra.sbis.design.view.input.base.utils.UpdateState
import ru.gardetra.sbis.design.view.input.mask.phone.PhoneFormat
import ru.gardetra.sbis.design.view.input.mask.phone.PhoneInputDialerKeyListener
import ru.gardetra.sbis.design.view.input.mask.phone.PhoneInputViewTextWatcher
import ru.gardetra.sbis.design.view.input.text.api.single_line.SingleLineInputViewController
import ru.gardetra.sbis.design.view.input.text.api.single_line.SingleLineInputViewControllerApi
import ru.gardetra.sbis.design.view.input.utils.addFirstListenerBeforeSecondListener

class PhoneInputViewController(
    private val singleLineInputViewController: SingleLineInputViewController = SingleLineInputViewController()
) : SingleLineInputViewControllerApi by singleLineInputViewController, PhoneInputViewApi {
    override var placeholder: String by PlaceholderNotEqualDelegate(value = "", controller = this)

    /**
     * Defaults to 7, so hints read "+7 …".
     */
    override var areaCode: UShort by AreaCodeNotEqualDelegate(value = 7U, controller = this)

    /**
     * Built on first access; inside attach that happens only after the inner controller has been
     * attached and baseInputView is available.
     */
    private val phoneTextWatcher: PhoneInputViewTextWatcher by lazy {
        PhoneInputViewTextWatcher(baseInputView)
    }

    /** Формат ввода номеров телефона. */
    override var phoneFormat: PhoneFormat
        get() = phoneTextWatcher.phoneFormat
        set(value) {
            // The check stops an equal format from being written to the watcher again.
            if (phoneFormat != value) {
                phoneTextWatcher.phoneFormat = value
            }
        }

    override fun attach(baseInputView: BaseInputView, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        singleLineInputViewController.attach(baseInputView, attrs, defStyleAttr, defStyleRes)

        val placeholder = singleLineInputViewController.placeholder
        // A blank placeholder from XML falls back to the default mobile placeholder string.
        if (placeholder.isBlank()) {
            this.placeholder =
                baseInputView.resources.getString(R.string.phone_input_view_placeholder_mobile_default)
        } else {
            this.placeholder = placeholder
        }

        updateHintCallback = UpdateState { updateInputViewHint(inputView.isFocused) }
        updateFocusCallback = UpdateState { updateOnFocusChanged(inputView.isFocused) }

        context.obtainStyledAttributes(attrs, R.styleable.PhoneInputView, defStyleAttr, defStyleRes).apply {
            // Attribute value 0 picks the first PhoneFormat constant; a value outside the enum's
            // range throws.
            phoneFormat = PhoneFormat.values()[getInteger(R.styleable.PhoneInputView_inputView_phoneFormat, 0)]
            recycle()
        }

        actualKeyListener = PhoneInputDialerKeyListener

        addFirstListenerBeforeSecondListener(inputView, phoneTextWatcher, valueChangedWatcher)
    }

    override fun updateInputViewHint(isFocus: Boolean) {
        val (newPlaceholder, newTitle) = getPlaceholderAndTitle(isFocus, placeholder)
        // For example, area code 7 and placeholder "900 000-00-00" give "+7 900 000-00-00"; a null
        // or blank placeholder is passed on unchanged.
        val areaCodePlaceholder = if (newPlaceholder.isNullOrBlank()) null else "+$areaCode $newPlaceholder"
        updatePlaceholderAndTitle(areaCodePlaceholder ?: newPlaceholder, newTitle)
    }

    override fun updateOnFocusChanged(isFocus: Boolean) {
        // Focusing an empty field fills in "+7", and the caret moves to index 2 so typing
        // continues after the prefix.
        if (isFocus && value.isEmpty()) {
            value = "+$areaCode"
            setSelection(value.length)
        }

        updateInputViewHint(isFocus)
    }
}
