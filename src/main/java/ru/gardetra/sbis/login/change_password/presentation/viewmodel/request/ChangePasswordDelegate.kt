package ru.gardetra.sbis.login.change_password.presentation.viewmodel.request

import ru.gardetra.sbis.desktop.iauth_service.generated.AuthService

/** Запрос смены пароля; выполняется вне главного потока, отказ - исключение с текстом для пользователя. */
fun interface ChangePasswordDelegate {

    fun changePassword(userId: Int, oldPassword: String, newPassword: String)

    companion object {
        /** Смена пароля сервисом авторизации ядра. */
        val CORE = ChangePasswordDelegate { userId, old, new -> AuthService.instance().changePassword(userId, old, new) }
    }
}
