package ru.gardetra.sbis.auth_settings.host

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.auth_settings.AuthSettingsPlugin
import ru.gardetra.sbis.auth_settings.loginsettings.feature.domain.datastructures.LoginContactType
import ru.gardetra.sbis.auth_settings.loginsettings.feature.presentatioin.LoginSettingsFragment
import ru.gardetra.sbis.auth_settings.loginsettings.feature.presentatioin.utils.LoginType
import ru.gardetra.sbis.verification_decl.verification.VerificationContact
import ru.gardetra.sbis.verification_decl.verification.VerificationResultKeys

/**
 * Роутер хоста настроек входа: экран способов входа, подтверждение контакта и профиль, где контакты
 * меняются. Экраны после первого открываются в стек возврата хоста.
 *
 * @param contactOf подтверждённый контакт учётной записи по его типу; null - не указан.
 */
internal class SettingsHostRouter(
    private val host: SettingsHostFragment,
    @IdRes private val containerId: Int,
    private val contactOf: (LoginContactType) -> String?
) {

    private class Contact(override val value: String, override val isPhone: Boolean) : VerificationContact

    /** Показать экран способов входа первым экраном хоста. */
    fun showLoginSettings() {
        host.childFragmentManager.beginTransaction().replace(containerId, LoginSettingsFragment(), LOGIN_SETTINGS_TAG).commit()
    }

    private fun open(fragment: Fragment) {
        host.childFragmentManager.beginTransaction().replace(containerId, fragment).addToBackStack(null).commit()
    }

    /**
     * Подтвердить контакт [visibleContact] типа [loginContactType] пользователя [uuid]; без контакта его
     * вводят на экране подтверждения. Подтверждённый контакт хост передаёт экрану способов входа.
     */
    fun showContactConfirmation(uuid: String?, visibleContact: String?, loginContactType: LoginContactType) {
        val contact = Contact(visibleContact.orEmpty(), loginContactType == LoginContactType.PHONE)
        open(
            AuthSettingsPlugin.verificationFragmentProvider.get().createVerificationContactFragmentWithResult(
                contact, VerificationResultKeys(CONFIRMATION_REQUEST_KEY, CONFIRMATION_RESULT_KEY), false, visibleContact == null
            )
        )
    }

    /** Открыть профиль, где указываются контакты: экраном хоста, а без фабрики экрана - отдельной активностью. */
    fun showContactConfirmation() {
        val fragmentFactory = AuthSettingsPlugin.myProfileFragmentFactory?.get()
        if (fragmentFactory != null) {
            open(fragmentFactory.createMyProfileFragment())
        } else {
            AuthSettingsPlugin.myProfileIntentFactory?.get()?.let { host.startActivity(it.createMyProfileIntent(host.requireContext())) }
        }
    }

    /** Подтвердить первый контакт способа входа [loginType], которого у учётной записи нет. */
    fun showContactConfirmation(loginType: LoginType) {
        val missing = loginType.contactTypes.firstOrNull { contactOf(it) == null } ?: return
        showContactConfirmation(null, null, missing)
    }

    companion object {
        /** Тег экрана способов входа. */
        const val LOGIN_SETTINGS_TAG = "LoginSettingsFragment"

        /** Ключ запроса результата подтверждения контакта. */
        const val CONFIRMATION_REQUEST_KEY = "AUTH_SETTINGS_CONTACT_CONFIRMATION"
        private const val CONFIRMATION_RESULT_KEY = "AUTH_SETTINGS_CONFIRMED_CONTACT"
    }
}
