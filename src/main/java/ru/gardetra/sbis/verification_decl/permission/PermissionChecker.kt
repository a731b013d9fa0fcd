package ru.gardetra.sbis.verification_decl.permission

/**
 * Проверка прав пользователя.
 */
interface PermissionChecker {

    /** Освободить подписки проверки прав. */
    fun clear()
}
