/*
 * Binds the phone-entry layout to an MVI view: tapping the get-code button dispatches SendCode
 * with the input's current text, and every edit of the input dispatches PhoneChanged. Each
 * rendered Model disables both controls while a request runs and applies the model's validation
 * status to the input.
 */
package ru.gardetra.sbis.login.obnera.auth.socnet_confirm.ui

import android.view.View
import android.widget.Button
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.MviView
import ru.gardetra.sbis.auth_obnera.R
import ru.gardetra.sbis.design.view.input.base.BaseInputView
import ru.gardetra.sbis.design.view.input.base.ValidationStatus

/** Экран ввода номера телефона для регистрации через соцсеть. */
internal interface SocnetConfirmView : MviView<SocnetConfirmView.Model, SocnetConfirmView.Event> {

    /** Идёт ли запрос; состояние проверки номера. */
    data class Model(val inProgress: Boolean, val phoneStatus: ValidationStatus)

    /** Действия пользователя. */
    sealed interface Event {
        /** Нажата кнопка "Получить код" с номером [phone]. */
        data class SendCode(val phone: String) : Event

        /** Номер изменён. */
        object PhoneChanged : Event
    }
}

/** Реализация [SocnetConfirmView] над разметкой [root]. */
internal class SocnetConfirmViewImpl(root: View) : BaseMviView<SocnetConfirmView.Model, SocnetConfirmView.Event>(),
    SocnetConfirmView {

    private val phone: BaseInputView = root.requireViewById(R.id.auth_obnera_user_name_input)
    private val send: Button = root.requireViewById(R.id.auth_obnera_get_code_button)

    init {
        // The phone text is read when the button is tapped, so SendCode carries whatever the field
        // holds at that moment, including an empty string.
        send.setOnClickListener { dispatch(SocnetConfirmView.Event.SendCode(phone.value.toString())) }
        phone.setOnValueChanged { _, _ -> dispatch(SocnetConfirmView.Event.PhoneChanged) }
    }

    override fun render(model: SocnetConfirmView.Model) {
        // Input and button are disabled together while inProgress is true, so the user can neither
        // edit the number nor send a second code request during a request.
        phone.isEnabled = !model.inProgress
        send.isEnabled = !model.inProgress
        phone.validationStatus = model.phoneStatus
    }
}
