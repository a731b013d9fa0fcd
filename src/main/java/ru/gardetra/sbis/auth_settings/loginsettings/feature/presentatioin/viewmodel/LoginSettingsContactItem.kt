package ru.gardetra.sbis.auth_settings.loginsettings.feature.presentatioin.viewmodel

import ru.gardetra.sbis.auth_settings.loginsettings.feature.domain.datastructures.LoginContactType

/**
 * Строка контакта на экране способов входа.
 *
 * @property type тип контакта.
 * @property title название контакта.
 * @property value контакт или пояснение, что он не указан.
 * @property usedForLogin по контакту можно войти.
 */
internal data class LoginSettingsContactItem(
    val type: LoginContactType,
    val title: String,
    val value: String,
    val usedForLogin: Boolean
) {
    /** Нажатие на строку. */
    var clickAction: Runnable = Runnable {}

    /** Нажатие на переключатель входа по контакту. */
    var switchAction: Runnable = Runnable {}
}
