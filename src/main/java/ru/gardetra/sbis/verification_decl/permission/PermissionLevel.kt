package ru.gardetra.sbis.verification_decl.permission

/**
 * Уровень прав пользователя на область: [NONE] — нет доступа.
 */
enum class PermissionLevel {
    NONE,
    READ,
    WRITE
}
