package ru.gardetra.sbis.common.navigation

import ru.gardetra.sbis.toolbox_decl.navigation.NavxIdDecl

/**
 * Идентификаторы пунктов навигации приложения.
 */
enum class NavxId(override val id: String) : NavxIdDecl {
    /** Диск. */
    DISK("disk"),

    /** Диск: мои документы. */
    DISK_MY("disk_my"),

    /** Диск: документы компании. */
    DISK_COMMON("disk_common"),

    /** Диск: буфер. */
    DISK_BUFFER("disk_buffer")
}
