// Stand-in for the native core's binding: the exception the core's calls throw.
package ru.gardetra.sbis.model.generated

/** Ошибка вызова ядра: код и сообщения для разработчика и пользователя. */
open class BaseException(
    val code: ExceptionCode,
    val errorMessage: String,
    val errorUserMessage: String
) : RuntimeException(errorMessage)
