/*
 * Answers permission checks for catalog zones by asking CatalogPermissions for a level name and
 * matching it to a PermissionLevel entry. It also exposes one stream that emits Unit each time the
 * core reports that permissions changed.
 */
package ru.gardetra.sbis.catalog_screens.di

import io.reactivex.Observable
import ru.gardetra.sbis.catalog.generated.CatalogPermissions
import ru.gardetra.sbis.commonstorekeeper.domain.PermissionChecker
import ru.gardetra.sbis.verification_decl.permission.PermissionLevel

/**
 * Права пользователя на зоны доступа каталога из ядра; изменения прав приходят событием ядра.
 */
internal class CatalogPermissionChecker : PermissionChecker {

    /**
     * share() lets all subscribers use one core subscription, which is enabled on the first
     * subscribe and disabled when the last subscriber leaves.
     */
    override val observable: Observable<Unit> = Observable.create<Unit> { emitter ->
        val subscription = CatalogPermissions.permissionsChanged().subscribe(Runnable { emitter.onNext(Unit) })
        subscription.enable()
        emitter.setCancellable { subscription.disable() }
    }.share()

    override fun checkPermission(zone: String): PermissionLevel {
        val level = CatalogPermissions.level(zone)
        // Names must match exactly, so a string that is not an entry name, even one that differs
        // only in letter case, yields NONE.
        return PermissionLevel.entries.firstOrNull { it.name == level } ?: PermissionLevel.NONE
    }
}
