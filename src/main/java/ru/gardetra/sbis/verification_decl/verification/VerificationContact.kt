package ru.gardetra.sbis.verification_decl.verification

/**
 * Контакт (телефон или почта), который подтверждается на экране верификации.
 */
interface VerificationContact
