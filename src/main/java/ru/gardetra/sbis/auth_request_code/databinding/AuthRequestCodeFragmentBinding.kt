/*
 * Binds the request-code screen's views to RequestCodeViewModel by hand. inflate builds the
 * fragment layout and looks up the toolbar and the fields block. Nothing is wired until viewModel
 * is assigned, and its setter calls bind. bind sets one-off values such as the label, initial text
 * and editability, and sends clicks and text edits to the model. The follow helpers push each
 * observable field's current value at once and again on every change. The social block repeats
 * that pattern for three buttons, taken from a table of id, visibility and action.
 */
package ru.gardetra.sbis.auth_request_code.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.viewbinding.ViewBinding
import ru.gardetra.sbis.auth_request_code.code.presentation.viewmodel.RequestCodeViewModel
import ru.gardetra.sbis.design.toolbar.Toolbar

/** Привязка разметки auth_request_code_layout_fields: подпись, поле адреса и кнопка получения кода. */
class AuthRequestCodeLayoutFieldsBinding(private val rootView: View) : ViewBinding {
    /**
     * requireViewById throws at construction when the layout lacks an id, so a missing view shows
     * up as soon as the binding is built, not at first use.
     */
    val authRequestCodeTypeLabel: TextView = rootView.requireViewById(R.id.auth_request_code_type_label)
    val authRequestCodeUnchangable: EditText = rootView.requireViewById(R.id.auth_request_code_unchangable)
    val authRequestCodeButton: Button = rootView.requireViewById(R.id.auth_request_code_button)

    override fun getRoot(): View = rootView
}

/**
 * Привязка разметки auth_request_code_fragment к [RequestCodeViewModel]: поля, кнопка с отсчётом до
 * повтора и блок соцсетей следуют наблюдаемым полям модели.
 */
class AuthRequestCodeFragmentBinding private constructor(private val rootView: View) : ViewBinding {

    val authRequestCodeToolbar: Toolbar = rootView.requireViewById(R.id.auth_request_code_toolbar)
    /**
     * The fields block has its own binding rooted at the included view, so its three views are
     * searched only inside that subtree.
     */
    val authRequestCodeFields = AuthRequestCodeLayoutFieldsBinding(rootView.requireViewById(R.id.auth_request_code_fields))

    /**
     * A non-null model is bound at once. Assigning null only clears the reference and leaves
     * listeners from the earlier bind in place. Assigning a model twice adds a second set of
     * property callbacks to its fields.
     */
    internal var viewModel: RequestCodeViewModel? = null
        set(model) {
            field = model
            model?.let(::bind)
        }

    override fun getRoot(): View = rootView

    private fun bind(model: RequestCodeViewModel) = with(authRequestCodeFields) {
        authRequestCodeToolbar.leftPanel.setOnClickListener { model.navigateBack() }
        authRequestCodeTypeLabel.text = model.recipientLabel
        authRequestCodeUnchangable.apply {
            // The text is filled before the text listener below is added, so this initial value
            // does not reach onRecipientChanged. After this, text flows only from the view to the
            // model.
            setText(model.recipientPhone.value)
            isEnabled = model.recipientEditable
            onFocusChangeListener = model.keyboardHiding
            // A null Editable reaches the model as an empty string.
            doAfterTextChanged { model.onRecipientChanged(it?.toString().orEmpty()) }
            // A null error clears the error shown on the field.
            model.recipientError.follow { error = it }
        }
        authRequestCodeButton.setOnClickListener { model.requestCode() }
        model.buttonText.follow { authRequestCodeButton.text = it }
        model.buttonEnabled.follow { authRequestCodeButton.isEnabled = it }
        val social = model.socialViewModel
        // The panel is looked up again on every change. GONE removes it from the layout, not just
        // from sight.
        social.socialMediaVisible.follow { rootView.requireViewById<View>(R.id.auth_request_code_social_media_panel).visibility = visibleIf(it) }
        // Each triple is a button id, its observable visibility and its click action. A button
        // missing from the layout throws here during bind.
        listOf(
            Triple(R.id.auth_request_code_vk, social.socialVkVisibility, social.socialVKAction),
            Triple(R.id.auth_request_code_google, social.socialGoogleVisibility, social.socialGoogleAction),
            Triple(R.id.auth_request_code_yandex, social.socialYandexVisibility, social.socialYandexAction)
        ).forEach { (id, visible, action) ->
            val button = rootView.requireViewById<View>(id)
            visible.follow { button.visibility = visibleIf(it) }
            button.setOnClickListener { action() }
        }
    }

    /**
     * Hidden views use GONE, so they take no space.
     */
    private fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE

    /**
     * The current value is applied first, so the view is correct before any change arrives. The
     * callback ignores which property changed and rereads the whole field.
     */
    private fun <T> ObservableField<T>.follow(apply: (T?) -> Unit) {
        apply(get())
        addOnPropertyChangedCallback(callback { apply(get()) })
    }

    private fun ObservableBoolean.follow(apply: (Boolean) -> Unit) {
        apply(get())
        addOnPropertyChangedCallback(callback { apply(get()) })
    }

    /**
     * A new callback object is made for each follow call and is not kept, so it cannot be removed
     * later.
     */
    private fun callback(onChanged: () -> Unit) = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) = onChanged()
    }

    companion object {
        /**
         * The layout is inflated without a parent, so the root is not attached and its layout
         * params are not resolved against a container. The caller must add the view itself.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AuthRequestCodeFragmentBinding =
            AuthRequestCodeFragmentBinding(inflater.inflate(R.layout.auth_request_code_fragment, null, false))
    }
}
