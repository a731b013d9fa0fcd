/*
 * Shows the change-password form and connects it to ChangePasswordViewModel. In onCreateView, the
 * component is built from the arguments that create stores and from the parent fragment, and the
 * ViewModel is taken from it. onViewCreated then binds the views. Typing a new password updates
 * the strength label, and the save button submits all three fields. Observers mirror the strength,
 * the error and the progress state onto the views for the lifetime of the view.
 */
package ru.gardetra.sbis.login.change_password.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.login.change_password.R
import ru.gardetra.sbis.login.change_password.di.DaggerChangePasswordComponent
import ru.gardetra.sbis.login.change_password.presentation.ChangePasswordConfig
import ru.gardetra.sbis.login.change_password.presentation.viewmodel.ChangePasswordViewModel
import ru.gardetra.sbis.login.change_password.presentation.viewmodel.request.ChangePasswordDelegate

/**
 * Экран смены пароля. Запрос выполняет [ChangePasswordDelegate] родителя, а без него - сервис
 * авторизации ядра.
 */
class ChangePasswordFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so onViewCreated may use it. Any access before onCreateView
     * throws.
     */
    private lateinit var viewModel: ChangePasswordViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws when the fragment was not made through create. The config is
        // force-unwrapped, and a missing user id would read as 0 from getInt.
        val args = requireArguments()
        // The parent fragment serves as the delegate when it implements ChangePasswordDelegate.
        // Otherwise ChangePasswordDelegate.CORE is used.
        viewModel = DaggerChangePasswordComponent.factory().create(
            this,
            args.getParcelable(ARG_CONFIG)!!,
            args.getInt(ARG_USER_ID),
            parentFragment as? ChangePasswordDelegate ?: ChangePasswordDelegate.CORE
        ).viewModel()
        return inflater.inflate(R.layout.change_password_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val old = view.requireViewById<EditText>(R.id.change_password_old)
        val new = view.requireViewById<EditText>(R.id.change_password_new)
        val repeat = view.requireViewById<EditText>(R.id.change_password_repeat)
        val save = view.requireViewById<View>(R.id.change_password_save)
        // When the config does not require the old password, the field is hidden, but save still
        // reads its text.
        old.visibility = if (viewModel.oldPasswordVisible) View.VISIBLE else View.GONE
        // Only the new-password field drives the strength label. Each edit also clears the current
        // error.
        new.doAfterTextChanged { viewModel.onNewPasswordChanged(it.toString()) }
        // Validation and the request happen in the ViewModel; the fragment only passes the raw
        // texts.
        save.setOnClickListener { viewModel.save(old.text.toString(), new.text.toString(), repeat.text.toString()) }
        // The strength text is bound straight to TextView.setText through a method reference.
        viewModel.strength.observe(viewLifecycleOwner, view.requireViewById<TextView>(R.id.change_password_strength)::setText)
        // Validation and request errors appear on the new-password field. A null value removes the
        // error.
        viewModel.error.observe(viewLifecycleOwner) { new.error = it }
        // The button is disabled as soon as a valid save starts and re-enabled when the result
        // arrives, which blocks overlapping requests.
        viewModel.inProgress.observe(viewLifecycleOwner) { save.isEnabled = !it }
    }

    companion object {
        /**
         * Argument keys shared by create and onCreateView.
         */
        private const val ARG_CONFIG = "ARG_CONFIG"
        private const val ARG_USER_ID = "ARG_USER_ID"

        /** Смена пароля пользователя [userId] по настройкам [config]. */
        fun create(config: ChangePasswordConfig, userId: Int) =
            ChangePasswordFragment().apply { arguments = bundleOf(ARG_CONFIG to config, ARG_USER_ID to userId) }
    }
}
