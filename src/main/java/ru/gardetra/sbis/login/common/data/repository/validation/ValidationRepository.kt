/*
 * Side-effect-free checks on sign-in input: phone and email shape, plus a password strength score
 * handed to PasswordLevelMapper.
 */
package ru.gardetra.sbis.login.common.data.repository.validation

import ru.gardetra.sbis.login.common.data.mappers.PasswordLevel
import ru.gardetra.sbis.login.common.data.mappers.PasswordLevelMapper

/** Проверки вводимых при входе значений: телефона, почты и надёжности пароля. */
class ValidationRepository(private val passwordLevelMapper: PasswordLevelMapper) {

    /** Номер из 11 цифр, начинающийся с 7 или 8 (разделители не учитываются). */
    fun isPhone(value: String): Boolean = value.filter(Char::isDigit).let { it.length == 11 && it[0] in "78" } &&
        value.all { it.isDigit() || it in "+-() " }

    fun isEmail(value: String): Boolean = EMAIL.matches(value.trim())

    /**
     * Counts the rules the password meets, out of five. For example, Abcdefg1 meets four, giving
     * MEDIUM, and Abcdefg1! meets all five, giving STRONG.
     */
    fun passwordLevel(password: String): PasswordLevel = passwordLevelMapper.map(
        listOf<(String) -> Boolean>(
            { it.length >= 8 }, { p -> p.any(Char::isLowerCase) }, { p -> p.any(Char::isUpperCase) },
            { p -> p.any(Char::isDigit) }, { p -> p.any { !it.isLetterOrDigit() } }
        ).count { it(password) }
    )

    private companion object {
        val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
    }
}
