package ru.gardetra.sbis.common.exceptions

/** Переводит ошибку загрузки в то, что показывает экран ([T]: текст, заглушка и т.п.). */
interface ErrorHandler<T> {

    fun getErrorData(exception: Throwable?): ErrorData<T>
}
