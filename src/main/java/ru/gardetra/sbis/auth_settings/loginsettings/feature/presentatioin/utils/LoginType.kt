package ru.gardetra.sbis.auth_settings.loginsettings.feature.presentatioin.utils

import androidx.annotation.StringRes
import ru.gardetra.sbis.auth_settings.R
import ru.gardetra.sbis.auth_settings.loginsettings.feature.domain.datastructures.LoginContactType

/**
 * Способ входа: по каким контактам учётной записи можно войти.
 *
 * @property typeRes название способа.
 * @property contactTypes контакты, по которым входят.
 */
internal enum class LoginType(@StringRes val typeRes: Int, val contactTypes: Set<LoginContactType>) {
    PHONE(R.string.auth_settings_login_type_phone, setOf(LoginContactType.PHONE)),
    EMAIL(R.string.auth_settings_login_type_email, setOf(LoginContactType.EMAIL)),
    PHONE_AND_EMAIL(R.string.auth_settings_login_type_phone_and_email, setOf(LoginContactType.PHONE, LoginContactType.EMAIL));

    companion object {
        /** Способ входа по контактам [contactTypes]; null - ни по одному. */
        fun of(contactTypes: Set<LoginContactType>): LoginType? = values().firstOrNull { it.contactTypes == contactTypes }
    }
}
