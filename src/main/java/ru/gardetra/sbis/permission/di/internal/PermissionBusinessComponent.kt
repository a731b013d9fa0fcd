package ru.gardetra.sbis.permission.di.internal

import ru.gardetra.sbis.verification_decl.permission.LifecyclePermissionChecker

/** Бизнес-компонент модуля прав: проверка прав над службой прав ядра. */
interface PermissionBusinessComponent {

    fun getPermissionChecker(): LifecyclePermissionChecker

    interface Builder {
        fun build(): PermissionBusinessComponent
    }
}
