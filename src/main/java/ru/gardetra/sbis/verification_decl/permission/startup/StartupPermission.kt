package ru.gardetra.sbis.verification_decl.permission.startup

/**
 * Разрешение, которое приложение запрашивает при старте.
 *
 * @param permission имя разрешения Android.
 * @param isRequired нужно ли разрешение для работы модуля.
 */
data class StartupPermission(
    val permission: String,
    val isRequired: Boolean,
)
