// Stand-in for the native core's JNI service CatalogPermissions (catalog bindings): the user's catalog
// permissions come from the first record of the table "catalog_permissions"
// ({"viewBalancesByCatalog": true|false}) of NativeCoreData; without a record nothing is permitted.
package ru.gardetra.sbis.catalog.generated

import ru.gardetra.sbis.stubs.NativeCoreData

/** Права пользователя в каталоге. */
abstract class CatalogPermissions {

    companion object {

        /** Может ли пользователь смотреть остатки в каталоге. */
        @JvmStatic
        fun canViewBalancesByCatalog(): Boolean = NativeCoreData.table("catalog_permissions").firstOrNull()
            ?.asJsonObject?.get("viewBalancesByCatalog")?.takeUnless { it.isJsonNull }?.asBoolean == true
    }
}
