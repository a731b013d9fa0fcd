// Stand-in for the native core's AsyncResult binding (common module): the handle of an asynchronous
// core call; after dispose() the call's callback is no longer delivered.
package ru.gardetra.sbis.common.generated

/** Ход асинхронного вызова ядра. */
class AsyncResult {

    /** Вызов отменён: его колбэк не будет вызван. */
    @Volatile
    var isDisposed: Boolean = false
        private set

    /** Отменить вызов. */
    fun dispose() {
        isDisposed = true
    }
}
