package ru.gardetra.sbis.auth_settings.loginsettings.feature.domain.datastructures

/** Тип контакта для входа. */
enum class LoginContactType {
    PHONE,
    EMAIL
}
