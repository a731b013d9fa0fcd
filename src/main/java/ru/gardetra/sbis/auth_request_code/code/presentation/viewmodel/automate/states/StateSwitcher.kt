package ru.gardetra.sbis.auth_request_code.code.presentation.viewmodel.automate.states

import androidx.lifecycle.MutableLiveData
import kotlin.concurrent.thread
import ru.gardetra.sbis.auth_request_code.code.RequestDelegate
import ru.gardetra.sbis.login.common.utils.SecondsTimer
import ru.gardetra.sbis.login.common.utils.runOnUi
import ru.gardetra.sbis.login.common.utils.validators.Validator

/** Состояние запроса кода. */
sealed class CodeState {
    /** Ввод адреса. */
    object Input : CodeState()

    /** Адрес не прошёл проверку. */
    object Invalid : CodeState()

    /** Код запрашивается. */
    object Requesting : CodeState()

    /** Код отправлен на [recipient]; повтор через [secondsLeft] секунд. */
    data class Sent(val recipient: String, val secondsLeft: Int) : CodeState()

    /** Запрос не выполнен. */
    class Failed(val error: Throwable) : CodeState()
}

/** Переходы состояний запроса кода: проверка адреса, запрос к сервису, отсчёт до повтора. */
class StateSwitcher(
    private val requestDelegate: RequestDelegate,
    private val secondsTimer: SecondsTimer,
    private val validator: Validator
) {

    val state = MutableLiveData<CodeState>(CodeState.Input)

    /** Можно ли сейчас запросить код. */
    val canRequest: Boolean
        get() = when (val current = state.value) {
            CodeState.Requesting -> false
            is CodeState.Sent -> current.secondsLeft == 0
            else -> true
        }

    /** Запросить код на [recipient]; [onSent] получает адрес и срок повтора. */
    fun request(recipient: String, byPhone: Boolean, onSent: (String, Int) -> Unit) {
        if (!canRequest) return
        if (!validator.isValidRecipient(recipient, byPhone)) {
            state.value = CodeState.Invalid
            return
        }
        state.value = CodeState.Requesting
        thread {
            val result = runCatching { requestDelegate.requestCode(recipient) }
            runOnUi {
                result.fold({ seconds ->
                    onSent(recipient, seconds)
                    secondsTimer.start(seconds) { state.value = CodeState.Sent(recipient, it) }
                }, { state.value = CodeState.Failed(it) })
            }
        }
    }

    /** Вернуться к вводу адреса. */
    fun reset() {
        secondsTimer.stop()
        state.value = CodeState.Input
    }
}
