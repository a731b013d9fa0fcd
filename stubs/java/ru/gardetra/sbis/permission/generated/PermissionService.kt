// Stand-in for the native core's permission service (binding ru.gardetra.sbis.permission.generated): the
// rights of the signed-in account come from the core's table "permission_rights"
// ({"user_id", "zone", "level": "READ" | "WRITE"}); without sign-in or a record there is no access.
package ru.gardetra.sbis.permission.generated

import ru.gardetra.sbis.login.CoreSession
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.int
import ru.gardetra.sbis.stubs.string

/** Служба прав пользователя ядра. */
class PermissionService private constructor() {

    /** Уровень прав текущего пользователя на зону [zone]: "NONE", "READ" или "WRITE". */
    fun getPermissionLevel(zone: String): String {
        val userId = CoreSession.accountRecord?.int("user_id") ?: return "NONE"
        return NativeCoreData.table("permission_rights").map { it.asJsonObject }
            .firstOrNull { it.int("user_id") == userId && it.string("zone") == zone }
            ?.string("level") ?: "NONE"
    }

    companion object {
        private val instance = PermissionService()

        @JvmStatic
        fun instance(): PermissionService = instance
    }
}
