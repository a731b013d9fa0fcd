package ru.gardetra.sbis.login.common.data.mappers

import javax.inject.Inject

/** Уровень надёжности пароля. */
enum class PasswordLevel { WEAK, MEDIUM, STRONG }

/**
 * Переводит число выполненных требований к паролю (длина, строчные и заглавные буквы, цифры,
 * прочие знаки) в уровень надёжности.
 */
class PasswordLevelMapper @Inject constructor() {

    fun map(passedRules: Int): PasswordLevel = when {
        passedRules >= 5 -> PasswordLevel.STRONG
        passedRules >= 3 -> PasswordLevel.MEDIUM
        else -> PasswordLevel.WEAK
    }
}
