package ru.gardetra.sbis.employee_common.common_controller_wrapper.model

import ru.gardetra.sbis.verification_decl.verification.VerificationContact

/**
 * Контакт сотрудника.
 *
 * @property confirmed контакт подтверждён.
 */
data class Contact(
    override val value: String,
    override val isPhone: Boolean,
    val confirmed: Boolean = false
) : VerificationContact
