package ru.gardetra.sbis.login.obnera.auth.code.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Настройки экрана ввода кода.
 *
 * @property useCase сценарий, в котором запрошен код.
 * @property phone номер телефона, на который отправлен код.
 */
@Parcelize
data class CodeConfig(val useCase: CodeUseCase, val phone: String) : Parcelable

/** Сценарий ввода кода. */
enum class CodeUseCase {
    /** Вход известного пользователя. */
    ENTER,

    /** Регистрация нового пользователя. */
    REG_LEGACY,

    /** Подтверждение номера телефона кодом из СМС. */
    SMS_CONFIRM
}
