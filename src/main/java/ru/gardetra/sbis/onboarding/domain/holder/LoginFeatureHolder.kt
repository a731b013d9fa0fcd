package ru.gardetra.sbis.onboarding.domain.holder

import ru.gardetra.sbis.verification_decl.login.LoginInterface

/**
 * Держатель фичи входа для приветственных экранов: по нему видно, под чьей учётной записью
 * открыт онбординг.
 *
 * @property loginInterface сессия пользователя, null если модуль входа не подключён.
 */
class LoginFeatureHolder(val loginInterface: LoginInterface?)
