/*
 * Checks the current user's permissions through the core permission service, which the `Lazy`
 * obtains on the first check. The level string from the core is matched to a `PermissionLevel` by
 * exact entry name, and a core error is rethrown as a `PermissionRequestException` that keeps the
 * original cause. `clear` does nothing.
 */
package ru.gardetra.sbis.permission.service

import dagger.Lazy
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.permission.generated.PermissionService
import ru.gardetra.sbis.verification_decl.permission.LifecyclePermissionChecker
import ru.gardetra.sbis.verification_decl.permission.Permission
import ru.gardetra.sbis.verification_decl.permission.PermissionLevel
import ru.gardetra.sbis.verification_decl.permission.PermissionRequestException
import ru.gardetra.sbis.verification_decl.permission.PermissionScope

/**
 * Проверка прав текущего пользователя через службу прав ядра [service], получаемую при первом
 * запросе.
 */
class PermissionServiceDecorator(private val service: Lazy<PermissionService>) : LifecyclePermissionChecker {

    override fun checkPermissionNow(scope: PermissionScope): Permission = try {
        val level = service.get().getPermissionLevel(scope.id)
        // A null level, or a name matching no entry, falls back to `NONE` rather than failing.
        Permission(scope, PermissionLevel.entries.firstOrNull { it.name == level } ?: PermissionLevel.NONE)
    } catch (error: SbisException) {
        throw PermissionRequestException(error.errorMessage, error)
    }

    override fun clear() = Unit
}
