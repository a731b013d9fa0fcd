package ru.gardetra.sbis.login.common.registration.domain.datastructures

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Данные пользователя для регистрации.
 *
 * @property firstName имя.
 * @property lastName фамилия.
 * @property phone номер телефона.
 */
@Parcelize
data class UserRegistrationData(
    val firstName: String? = null,
    val lastName: String? = null,
    val phone: String? = null
) : Parcelable
