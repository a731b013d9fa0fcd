package ru.gardetra.sbis.commonstorekeeper.domain

import io.reactivex.Observable
import ru.gardetra.sbis.verification_decl.permission.PermissionLevel

/**
 * Проверка прав пользователя на зоны доступа.
 */
interface PermissionChecker {

    /** Сообщает, что права пользователя изменились и их надо перечитать. */
    val observable: Observable<Unit>

    /** Уровень прав пользователя на зону доступа [zone]. */
    fun checkPermission(zone: String): PermissionLevel
}
