package ru.gardetra.sbis.permission.di

import ru.gardetra.sbis.verification_decl.permission.PermissionFeature

/** Компонент модуля прав: публикуемая фича проверки прав. */
interface PermissionSingletonComponent {
    fun getPermissionFeature(): PermissionFeature
}
