package ru.gardetra.sbis.verification_decl.account

/**
 * Учётная запись пользователя, под которой выполнен вход.
 *
 * @property userId идентификатор пользователя.
 * @property personId идентификатор персоны пользователя (строка UUID), если известен.
 * @property userName имя пользователя.
 * @property userSurname фамилия пользователя.
 * @property isDemo вход выполнен под демо-аккаунтом.
 */
data class UserAccount(
    val userId: Int,
    val personId: String?,
    val userName: String,
    val userSurname: String,
    val isDemo: Boolean = false
)
