package ru.gardetra.sbis.login.obnera.auth.socnet_confirm.store

import com.arkivanov.mvikotlin.core.store.Store
import ru.gardetra.sbis.design.view.input.base.ValidationStatus

/** Стор подтверждения номера телефона при регистрации через соцсеть. */
internal interface SocnetConfirmStore : Store<SocnetConfirmStore.Intent, SocnetConfirmStore.State, SocnetConfirmStore.Label> {

    /** Намерения пользователя. */
    sealed interface Intent {
        /** Введён номер [phone]. */
        data class PhoneEntered(val phone: String) : Intent

        /** Номер изменён. */
        object PhoneChanged : Intent

        /** Завершить регистрацию. */
        object FinishRegistration : Intent
    }

    /** Состояние: идёт ли запрос и проверка номера. */
    data class State(val inProgress: Boolean = false, val phoneStatus: ValidationStatus = ValidationStatus.Default(""))

    /** Изменения состояния. */
    sealed interface Msg {
        data class InProgress(val inProgress: Boolean) : Msg
        data class PhoneValidStatus(val status: ValidationStatus) : Msg
    }

    /** Разовые события экрана. */
    sealed interface Label {
        /** Код отправлен на номер [phone]. */
        data class ShowSendCode(val phone: String) : Label

        /** Регистрация завершена. */
        object AuthCompleted : Label

        /** Показать ошибку [message]. */
        data class ErrorMessage(val message: String) : Label
    }
}
