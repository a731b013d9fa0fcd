package ru.gardetra.sbis.videocall.data.utils

/** Строки для журнала звонка. */
object AppRTCUtils {

    /** Текущий поток: имя и id. */
    fun getThreadInfo(): String = Thread.currentThread().let { "@[name=${it.name}, id=${it.id}]" }

    /** Кто вызвал вызвавший метод: до [depth] методов стека через «<-». */
    fun getCallerMethods(depth: Int): String =
        Thread.currentThread().stackTrace.drop(3).take(depth).joinToString("<-") { it.methodName }

    fun throwableToString(throwable: Throwable): String = throwable.stackTraceToString()
}
