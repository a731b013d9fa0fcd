package ru.gardetra.sbis.verification_decl.login.event

/**
 * Событие авторизации: вход или выход пользователя.
 */
data class AuthEvent(val eventType: EventType) {

    /** Тип события авторизации. */
    enum class EventType {
        LOGIN,
        LOGOUT
    }
}
