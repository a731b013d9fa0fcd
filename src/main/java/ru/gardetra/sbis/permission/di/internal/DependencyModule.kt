package ru.gardetra.sbis.permission.di.internal

import ru.gardetra.sbis.permission.generated.PermissionService

/** Зависимости модуля прав от ядра. */
class DependencyModule {

    /** Служба прав ядра. */
    fun getPermissionService(): PermissionService = PermissionService.instance()
}
