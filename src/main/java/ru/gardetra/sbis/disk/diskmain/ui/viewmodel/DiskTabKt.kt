@file:JvmName("DiskTabKt")

package ru.gardetra.sbis.disk.diskmain.ui.viewmodel

import ru.gardetra.sbis.attachments.ui.utils.safeThrow
import ru.gardetra.sbis.design.toolbar.ToolbarTabLayout.ToolbarTab
import ru.gardetra.sbis.toolbox_decl.navigation.NavxIdDecl

/**
 * The first match wins. navxId is never null, so a null id finds nothing.
 */
internal fun List<DiskTab>.findByNavxId(id: NavxIdDecl?): DiskTab? = find { it.navxId == id }

internal fun List<DiskTab>.toMap(): LinkedHashMap<Int, ToolbarTab>? {
    return if (this.isNotEmpty()) {
        val isSingleTab = this.size == 1
        // Keeps list order. If two tabs share a tabId, the later one replaces the earlier entry's
        // value.
        linkedMapOf(*map { it.tabId to it.asToolbarTab(isSingleTab) }.toTypedArray())
    } else {
        safeThrow(IllegalStateException("List of tabs cannot be empty"))
        null
    }
}

internal fun DiskTab.asToolbarTab(isSingleTab: Boolean): ToolbarTab {
    return ToolbarTab(
        id = tabId,
        nameRes = fullNameRes?.takeIf { isSingleTab } ?: nameRes,
        navigationXId = navxId
    )
}
