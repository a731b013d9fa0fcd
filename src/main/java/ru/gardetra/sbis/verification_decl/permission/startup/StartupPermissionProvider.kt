package ru.gardetra.sbis.verification_decl.permission.startup

/**
 * Модуль, которому нужны разрешения при старте приложения.
 */
interface StartupPermissionProvider {

    /** Разрешения, которые нужно запросить при старте. */
    val permissions: List<StartupPermission>
}
