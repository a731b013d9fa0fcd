package ru.gardetra.sbis.auth_request_code.code.data

import android.content.res.Resources
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.auth_request_code.code.RequestDelegate
import ru.gardetra.sbis.login.common.R
import ru.gardetra.sbis.login.common.data.storage.PinCodePrefs
import ru.gardetra.sbis.pin_code.decl.PinCodeRepository

/**
 * Проверка и повторная отправка кода, отправленного на адрес [onCodeSent]; время отправки хранится
 * в [pinCodePrefs], чтобы повтор был доступен не раньше срока.
 */
class BasePinCodeRepository(
    private val requestDelegate: RequestDelegate,
    private val pinCodePrefs: PinCodePrefs,
    private val resources: Resources
) : PinCodeRepository<Any> {

    private var recipient = ""
    private var timeoutSec = 0

    /** Код отправлен на [recipient]; повтор возможен через [timeoutSec] секунд. */
    fun onCodeSent(recipient: String, timeoutSec: Int) {
        this.recipient = recipient
        this.timeoutSec = timeoutSec
        pinCodePrefs.saveSent(recipient)
    }

    /** Неверный код - исключение с текстом сервера для пользователя. */
    override fun checkCode(code: String): Any = try {
        requestDelegate.checkCode(recipient, code)
    } catch (error: SbisException) {
        throw IllegalArgumentException(error.errorUserMessage.ifBlank { resources.getString(R.string.auth_common_wrong_code) }, error)
    }

    override fun resendCode() = onCodeSent(recipient, requestDelegate.requestCode(recipient))

    override val retryAfterSeconds: Int get() = pinCodePrefs.secondsLeft(recipient, timeoutSec)
}
