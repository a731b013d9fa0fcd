package ru.gardetra.sbis.login.change_password.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Настройки экрана смены пароля.
 *
 * @property oldPasswordRequired нужно ли ввести текущий пароль.
 */
@Parcelize
data class ChangePasswordConfig(val oldPasswordRequired: Boolean = true) : Parcelable
