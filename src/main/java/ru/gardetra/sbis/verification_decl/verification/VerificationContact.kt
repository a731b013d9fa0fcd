package ru.gardetra.sbis.verification_decl.verification

/**
 * Контакт (телефон или почта), который подтверждается на экране верификации.
 */
interface VerificationContact {

    /** Номер телефона или адрес почты. */
    val value: String

    /** Телефон ли это (иначе почта). */
    val isPhone: Boolean
}
