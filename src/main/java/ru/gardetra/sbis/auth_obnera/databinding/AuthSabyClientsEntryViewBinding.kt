/*
 * Binds the entry view layout to an EntryViewModel once both a model and a lifecycle owner are
 * set. Each setter stores its value and calls bind, which returns early until both are present.
 * bind then looks up the views, sets click listeners that call model actions, fills the version
 * text and visibilities from model flags, and syncs the phone input with the model's phone
 * LiveData in both directions. Error status, enabled state and button state are observed with the
 * owner.
 */
package ru.gardetra.sbis.auth_obnera.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import ru.gardetra.sbis.auth_obnera.R
import ru.gardetra.sbis.design.buttons.base.models.state.SbisButtonState
import ru.gardetra.sbis.design.view.input.base.BaseInputView
import ru.gardetra.sbis.login.obnera.auth.entry.presentation.EntryViewModel
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialProvider

/**
 * Привязка разметки auth_saby_clients_entry_view к [EntryViewModel]: поле номера, кнопки получения
 * кода, входа по паролю и соцсетей, версия приложения. Связь устанавливается, когда заданы и
 * [model], и [lifecycleOwner].
 */
class AuthSabyClientsEntryViewBinding private constructor(private val rootView: View) : ViewBinding {

    /**
     * Looked up eagerly at construction, so the layout must contain this input; the other views
     * are looked up only in bind.
     */
    val authSabyClientsUserNameInput: BaseInputView = rootView.requireViewById(R.id.auth_obnera_user_name_input)

    /**
     * The two properties can be set in either order, because bind does nothing until both are
     * non-null.
     */
    internal var model: EntryViewModel? = null
        set(value) {
            field = value
            bind()
        }

    /**
     * Reassigning either property after both are set runs bind again. That registers another set
     * of LiveData observers for the owner and replaces the click listeners.
     */
    var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            field = value
            bind()
        }

    override fun getRoot(): View = rootView

    private fun bind() {
        // Copies the properties into locals so that the null checks also give non-null values to
        // the lambdas below.
        val model = model ?: return
        val owner = lifecycleOwner ?: return
        val getCode = rootView.requireViewById<Button>(R.id.auth_obnera_get_code_button)
        rootView.requireViewById<View>(R.id.auth_obnera_entry_title).setOnClickListener { model.onTopTitleClickAction() }
        rootView.requireViewById<TextView>(R.id.auth_obnera_version).text = model.currentVersion
        // visibleIf maps false to GONE, so hidden views take no layout space.
        rootView.requireViewById<View>(R.id.auth_obnera_made_via).visibility = visibleIf(model.madeViaVisible)
        rootView.requireViewById<View>(R.id.auth_obnera_login_password_button).setOnClickListener { model.showLoginPassword() }
        getCode.setOnClickListener { model.requestCodeAction() }
        rootView.requireViewById<View>(R.id.auth_obnera_social_block).visibility = visibleIf(model.socialNetworksVisible)
        // Only the VK button's visibility is driven here; the Google and Yandex buttons keep their
        // layout visibility and only get listeners.
        rootView.requireViewById<View>(R.id.auth_obnera_vk_button).visibility = visibleIf(model.vkVisible)
        // Each button id is paired with its provider, so a click calls socialNetworkAction with
        // that provider.
        mapOf(
            R.id.auth_obnera_vk_button to SocialProvider.VK,
            R.id.auth_obnera_google_button to SocialProvider.GOOGLE,
            R.id.auth_obnera_yandex_button to SocialProvider.YANDEX
        ).forEach { (id, provider) -> rootView.requireViewById<View>(id).setOnClickListener { model.socialNetworkAction(provider) } }
        authSabyClientsUserNameInput.apply {
            // Model to view: each phone update sets the input value.
            model.phone.observe(owner) { value = it }
            // View to model: the inequality check avoids writing the same text back to phone,
            // which would trigger the observer above and set the input again.
            setOnValueChanged { _, text -> if (model.phone.value != text) model.phone.value = text }
            setOnEditorActionListener(model.phoneImeOptionsProcessor)
        }
        model.phoneErrorStatus.observe(owner) { authSabyClientsUserNameInput.validationStatus = it }
        model.fieldsEnabled.observe(owner) { authSabyClientsUserNameInput.isEnabled = it }
        // The code button is disabled only while the state is IN_PROGRESS; every other state
        // enables it.
        model.buttonState.observe(owner) { getCode.isEnabled = it != SbisButtonState.IN_PROGRESS }
    }

    private fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE

    companion object {
        /**
         * Inflated with no parent; the caller attaches the root returned by getRoot.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AuthSabyClientsEntryViewBinding =
            AuthSabyClientsEntryViewBinding(inflater.inflate(R.layout.auth_saby_clients_entry_view, null, false))
    }
}
