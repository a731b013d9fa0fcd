/*
 * Validates a new password against its repeat, returning a localized error or null.
 */
package ru.gardetra.sbis.login.common.utils.validators

import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.login.common.R

/** Проверка нового пароля и его повтора; ответ - текст ошибки или null. */
class PasswordValidator(private val resourceProvider: ResourceProvider) {

    /**
     * Checks run in order. An empty password reports only the empty-field error even if the repeat
     * differs, and 101 characters fail on length before the comparison.
     */
    fun validate(password: String, repeat: String): String? = when {
        password.isEmpty() -> resourceProvider.getString(R.string.auth_common_empty_field_error)
        password.length > MAX_LENGTH -> resourceProvider.getString(R.string.auth_common_password_max_length_error)
        password != repeat -> resourceProvider.getString(R.string.auth_common_passwords_are_not_equals)
        else -> null
    }

    private companion object {
        const val MAX_LENGTH = 100
    }
}
