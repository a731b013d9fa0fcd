/*
 * Holds the client's call state; @Volatile makes a write on one thread visible to readers on other
 * threads.
 */
package ru.gardetra.sbis.videocall.data

/** Текущее состояние клиента звонков. */
class CallStateHolder {

    @Volatile
    var callState: CallState = CallState.INACTIVE

    fun setState(state: CallState) {
        callState = state
    }

    fun isCallRunning(): Boolean = CallState.isActive(callState)
}
