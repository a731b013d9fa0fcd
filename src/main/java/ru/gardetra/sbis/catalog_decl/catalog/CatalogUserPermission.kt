package ru.gardetra.sbis.catalog_decl.catalog

import ru.gardetra.sbis.verification_decl.permission.PermissionLevel

/**
 * Права пользователя в каталоге.
 *
 * @property permissionLevel уровень прав на каталог
 * @property stockBalances можно ли смотреть складские остатки
 * @property balancesByCatalog можно ли смотреть остатки в каталоге
 */
data class CatalogUserPermission(
    val permissionLevel: PermissionLevel,
    val stockBalances: Boolean,
    val balancesByCatalog: Boolean
) {

    /** Можно ли читать каталог. */
    val baseRead: Boolean
        get() = permissionLevel != PermissionLevel.NONE

    /** Можно ли менять каталог. */
    val baseWrite: Boolean
        get() = permissionLevel == PermissionLevel.WRITE
}
