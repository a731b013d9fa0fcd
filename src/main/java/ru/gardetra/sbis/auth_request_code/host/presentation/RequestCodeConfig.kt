package ru.gardetra.sbis.auth_request_code.host.presentation

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.auth_request_code.R
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialProvider
import ru.gardetra.sbis.verification_decl.verification.VerificationContact
import ru.gardetra.sbis.verification_decl.verification.VerificationResultKeys

/** Сценарий, в котором запрашивается код. */
enum class Screen {
    /** Подтверждение телефона или почты учётной записи. */
    CONTACT_CONFIRMATION,

    /** Восстановление доступа. */
    RECOVERY,

    /** Регистрация физического лица. */
    REG_PHYSIC
}

/**
 * Настройки модуля запроса кода.
 *
 * @property title заголовок экрана.
 * @property recipientHint подсказка поля адреса.
 * @property checkCodeByPhone код приходит звонком на телефон (иначе - сообщением на адрес).
 * @property checkCodeInfo пояснение окна кода (с адресом в параметре).
 * @property recipient адрес, заданный заранее.
 * @property recipientEditable адрес можно изменить.
 * @property socialProviders соцсети, через которые можно продолжить; пусто - блок скрыт.
 * @property resultKeys ключи, с которыми родителю возвращается подтверждённый адрес.
 * @property closeOnBackPress "Назад" на экране кода закрывает модуль.
 */
@Parcelize
data class RequestCodeConfig(
    val screen: Screen,
    @StringRes val title: Int,
    @StringRes val recipientHint: Int,
    val checkCodeByPhone: Boolean,
    @StringRes val checkCodeInfo: Int,
    val recipient: String = "",
    val recipientEditable: Boolean = true,
    val socialProviders: List<SocialProvider> = emptyList(),
    val resultKeys: VerificationResultKeys? = null,
    val closeOnBackPress: Boolean = true
) : Parcelable {

    companion object {
        /** Подтверждение контакта [contact] с возвратом результата по [keys]. */
        fun contactConfirmation(contact: VerificationContact, keys: VerificationResultKeys, editable: Boolean) =
            RequestCodeConfig(
                Screen.CONTACT_CONFIRMATION,
                R.string.auth_request_code_confirm,
                if (contact.isPhone) R.string.auth_request_code_phone_hint else R.string.auth_request_code_hint,
                contact.isPhone,
                if (contact.isPhone) R.string.auth_request_code_call else R.string.auth_request_code_confirm_message,
                contact.value,
                editable,
                resultKeys = keys
            )
    }
}
