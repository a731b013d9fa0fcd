package ru.gardetra.sbis.verification_decl.verification.ui

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.verification_decl.verification.VerificationContact
import ru.gardetra.sbis.verification_decl.verification.VerificationResultKeys

/**
 * Фабрика фрагмента верификации контакта с результатом.
 */
interface VerificationFragmentWithResultProvider : Feature {

    /**
     * Экран подтверждения контакта [contact]; результат возвращается с ключами [verificationResultKeys].
     *
     * @param needExtraTopPadding нужен дополнительный отступ сверху.
     * @param editContactEnabled контакт можно изменить.
     */
    fun createVerificationContactFragmentWithResult(
        contact: VerificationContact,
        verificationResultKeys: VerificationResultKeys,
        needExtraTopPadding: Boolean,
        editContactEnabled: Boolean
    ): Fragment
}
