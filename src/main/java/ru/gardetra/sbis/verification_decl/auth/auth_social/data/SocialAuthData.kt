package ru.gardetra.sbis.verification_decl.auth.auth_social.data

/**
 * Данные входа через соцсеть.
 *
 * @property socialProvider соцсеть.
 * @property token токен или код авторизации соцсети.
 * @property login логин пользователя в соцсети.
 * @property email почта пользователя.
 * @property firstName имя пользователя.
 * @property lastName фамилия пользователя.
 */
data class SocialAuthData(
    val socialProvider: SocialProvider,
    val token: String? = null,
    val login: String? = null,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null
)
