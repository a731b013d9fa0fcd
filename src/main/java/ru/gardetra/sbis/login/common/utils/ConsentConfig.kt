package ru.gardetra.sbis.login.common.utils

/**
 * Конфигурация соглашения, которое пользователь принимает при авторизации.
 *
 * @param privacyPolicyUrl ссылка на политику конфиденциальности.
 * @param processingPolicyUrl ссылка на политику обработки персональных данных.
 */
data class ConsentConfig(
    val privacyPolicyUrl: String,
    val processingPolicyUrl: String,
)
