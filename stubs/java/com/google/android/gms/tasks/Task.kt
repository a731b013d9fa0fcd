// Stand-in for Google Play services tasks (com.google.android.gms:play-services-tasks; the Play
// services sign-in stack is a stand-in here, see GoogleSignIn): the result of an asynchronous call.
package com.google.android.gms.tasks

/** Результат асинхронного вызова Play services. */
abstract class Task<T> {

    /** Результат; ошибка вызова типа [exceptionType] выбрасывается. */
    abstract fun <X : Throwable> getResult(exceptionType: Class<X>): T?
}
