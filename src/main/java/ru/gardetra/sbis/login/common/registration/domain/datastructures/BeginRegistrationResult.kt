package ru.gardetra.sbis.login.common.registration.domain.datastructures

/**
 * Результат начала входа: пользователь не найден и его нужно зарегистрировать.
 *
 * @property userRegistrationData данные для формы регистрации, если они известны.
 */
data class BeginRegistrationResult(val userRegistrationData: UserRegistrationData? = null)
