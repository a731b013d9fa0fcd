package ru.gardetra.sbis.verification_decl.permission

/**
 * Права пользователя на область.
 *
 * @property scope область
 * @property level уровень прав
 */
data class Permission(val scope: PermissionScope, val level: PermissionLevel)
