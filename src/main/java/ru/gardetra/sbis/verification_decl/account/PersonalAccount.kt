package ru.gardetra.sbis.verification_decl.account

/**
 * Личный кабинет (аккаунт организации), в котором работает пользователь.
 *
 * @property accountId идентификатор кабинета.
 */
data class PersonalAccount(val accountId: Int)
