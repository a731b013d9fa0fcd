/*
 * Declares the login screen's MVI contract and binds it to three widgets. A button click
 * dispatches the typed login and password. Each rendered model enables or disables the whole form.
 */
package ru.gardetra.sbis.login.obnera.auth.entry.login.ui

import android.view.View
import android.widget.Button
import android.widget.EditText
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.MviView
import ru.gardetra.sbis.auth_obnera.R

/** Экран входа по логину и паролю. */
internal interface LoginPasswordView : MviView<LoginPasswordView.Model, LoginPasswordView.Event> {

    /** Выполняется ли вход. */
    data class Model(val inProgress: Boolean)

    /** Действия пользователя. */
    sealed interface Event {
        /** Нажата кнопка входа с логином [login] и паролем [password]. */
        data class Enter(val login: String, val password: String) : Event
    }
}

/** Реализация [LoginPasswordView] над разметкой [root]. */
internal class LoginPasswordViewImpl(root: View) : BaseMviView<LoginPasswordView.Model, LoginPasswordView.Event>(),
    LoginPasswordView {

    /**
     * requireViewById throws if the root lacks this id, so the view the creator receives must
     * contain all three ids.
     */
    private val login: EditText = root.requireViewById(R.id.auth_obnera_login_input)
    private val password: EditText = root.requireViewById(R.id.auth_obnera_password_input)
    private val enter: Button = root.requireViewById(R.id.auth_obnera_login_button)

    init {
        // Text is read at click time as typed; empty fields are sent as empty strings, and nothing
        // is trimmed here.
        enter.setOnClickListener { dispatch(LoginPasswordView.Event.Enter(login.text.toString(), password.text.toString())) }
    }

    override fun render(model: LoginPasswordView.Model) {
        // While inProgress is true all three widgets are disabled, so no second Enter can be
        // dispatched until a model with false is rendered.
        listOf(login, password, enter).forEach { it.isEnabled = !model.inProgress }
    }
}
