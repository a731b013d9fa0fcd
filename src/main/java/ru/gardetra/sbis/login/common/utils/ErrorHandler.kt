package ru.gardetra.sbis.login.common.utils

import android.content.Context
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.login.common.R

/** Текст ошибки для пользователя: сообщение сервера или общая ошибка сети. */
class ErrorHandler(private val context: Context) {

    fun message(error: Throwable): String =
        (error as? SbisException)?.errorUserMessage?.takeIf { it.isNotBlank() }
            ?: context.getString(R.string.auth_common_network_error)
}
