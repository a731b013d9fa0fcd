// Stand-in for the native core's JNI service CatalogPermissions (catalog bindings): the user's catalog
// permissions come from the first record of the table "catalog_permissions"
// ({"viewBalancesByCatalog": true|false, "zones": {"<zone>": "NONE"|"READ"|"WRITE"}}) of NativeCoreData;
// without a record nothing is permitted. permissionsChanged() tells of changed permissions.
package ru.gardetra.sbis.catalog.generated

import com.google.gson.JsonObject
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.NativeEvent

/** Права пользователя в каталоге. */
abstract class CatalogPermissions {

    companion object {

        private val permissionsChanged = NativeEvent<Runnable>()

        /** Может ли пользователь смотреть остатки в каталоге. */
        @JvmStatic
        fun canViewBalancesByCatalog(): Boolean = record()
            ?.get("viewBalancesByCatalog")?.takeUnless { it.isJsonNull }?.asBoolean == true

        /** Уровень прав пользователя на зону доступа [zone] ("NONE", "READ", "WRITE"); null - прав нет. */
        @JvmStatic
        fun level(zone: String): String? = record()?.getAsJsonObject("zones")
            ?.get(zone)?.takeUnless { it.isJsonNull }?.asString

        /** Событие изменения прав пользователя. */
        @JvmStatic
        fun permissionsChanged(): NativeEvent<Runnable> = permissionsChanged

        private fun record(): JsonObject? = NativeCoreData.table("catalog_permissions").firstOrNull()?.asJsonObject
    }
}
