package ru.gardetra.sbis.pin_code.decl

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import ru.gardetra.sbis.design.theme.HorizontalAlignment
import ru.gardetra.sbis.design.theme.VerticalAlignment

/**
 * Окно ввода кода подтверждения: показывается поверх фрагмента, проверяет код через свой
 * [PinCodeRepository] и сообщает ответ проверки в [onRequestCheckCodeResult].
 */
interface PinCodeFeature<T> {

    /** Ответы на верно введённый код. */
    val onRequestCheckCodeResult: LiveData<PinCodeResult<T>>

    /** Показать окно поверх [fragment] для сценария [useCase], на планшете - у [anchor]. */
    fun show(fragment: Fragment, useCase: PinCodeUseCase, anchor: PinCodeAnchor?)
}

/** Ответ репозитория на принятый код. */
class PinCodeResult<T>(val data: T)

/** Проверка и повторная отправка кода для окна кода. */
interface PinCodeRepository<T> {

    /** Проверить [code]; неверный код - исключение, его текст показывается под полем. */
    fun checkCode(code: String): T

    /** Отправить код повторно. */
    fun resendCode()

    /** Сколько секунд ждать до повторной отправки. */
    val retryAfterSeconds: Int
}

/** Место, к которому окно прикрепляется на планшете. */
data class PinCodeAnchor(
    val tag: String,
    val verticalAlignment: VerticalAlignment,
    val horizontalAlignment: HorizontalAlignment
)

/** Сценарий окна кода с текстом пояснения [description]. */
sealed class PinCodeUseCase(val description: String) {

    /** Код - последние цифры номера, с которого звонят. */
    class ConfirmByCall(description: String) : PinCodeUseCase(description)

    /** Код отправлен по СМС или на почту. */
    class ConfirmByEmail(description: String) : PinCodeUseCase(description)

    /** Код восстановления доступа, отправленный на почту. */
    class ConfirmRecoveryByEmail(description: String) : PinCodeUseCase(description)
}
