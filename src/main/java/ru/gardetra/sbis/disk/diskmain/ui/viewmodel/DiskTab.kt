/*
 * Models the disk screen's tabs as a parcelable sealed hierarchy and turns a list of them into
 * toolbar tabs. Each subclass parcels only fullNameRes; its other properties are fixed per
 * subclass and set again whenever an instance is created. Equality and hashing use registryId
 * alone. Callers look up a tab by navigation id or convert the list into an ordered map of toolbar
 * tabs keyed by tabId.
 */
package ru.gardetra.sbis.disk.diskmain.ui.viewmodel

import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.attachments.ui.utils.safeThrow
import ru.gardetra.sbis.common.navigation.NavxId
import ru.gardetra.sbis.design.toolbar.ToolbarTabLayout.ToolbarTab
import ru.gardetra.sbis.disk.R
import ru.gardetra.sbis.toolbox_decl.navigation.NavxIdDecl

internal sealed class DiskTab : Parcelable {

    abstract val navxId: NavxIdDecl

    abstract val registryId: String

    @get:IdRes
    abstract val tabId: Int

    @get:StringRes
    abstract val nameRes: Int

    @get:StringRes
    abstract val fullNameRes: Int?

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Instances of the same subclass with different fullNameRes still compare equal, since
        // only the class and registryId are checked.
        if (javaClass != other?.javaClass) return false

        other as DiskTab

        if (registryId != other.registryId) return false

        return true
    }

    override fun hashCode(): Int {
        return registryId.hashCode()
    }

    @Parcelize
    class MyDocs(
        override val fullNameRes: Int? = R.string.docview_my_disk_full
    ) : DiskTab() {
        /**
         * Not written to the parcel; the initializer gives the same constant again after
         * unparceling.
         */
        @IgnoredOnParcel
        override val navxId: NavxId = NavxId.DISK_MY
        @IgnoredOnParcel
        override val registryId: String = "mydocs"
        @IgnoredOnParcel
        override val tabId: Int = MY_DOCS_TAB_ID
        @IgnoredOnParcel
        override val nameRes: Int = R.string.docview_my_disk
    }

    @Parcelize
    class CommonDocs(
        override val fullNameRes: Int? = R.string.docview_common_corporate_disk_full
    ) : DiskTab() {
        @IgnoredOnParcel
        override val navxId: NavxId = NavxId.DISK_COMMON
        @IgnoredOnParcel
        override val registryId: String = "commondocs"
        @IgnoredOnParcel
        override val tabId: Int = COMMON_DOCS_TAB_ID
        @IgnoredOnParcel
        override val nameRes: Int = R.string.docview_common_corporate_disk
    }

    @Parcelize
    class Buffer(
        override val fullNameRes: Int? = null
    ) : DiskTab() {
        @IgnoredOnParcel
        override val navxId: NavxId = NavxId.DISK_BUFFER
        @IgnoredOnParcel
        override val registryId: String = "smartbuffer"
        @IgnoredOnParcel
        override val tabId: Int = BUFFER_TAB_ID
        @IgnoredOnParcel
        override val nameRes: Int = R.string.docview_buffer
    }

    companion object {
        val MY_DOCS_TAB_ID: Int = R.id.docview_my_docs_id
        val COMMON_DOCS_TAB_ID: Int = R.id.docview_common_docs_id
        val BUFFER_TAB_ID: Int = R.id.docview_buffer_id
    }
}

/**
 * Returns the first match, so a null id finds nothing because navxId is non-null.
 */
internal fun List<DiskTab>.findByNavxId(id: NavxIdDecl?): DiskTab? = find { it.navxId == id }

internal fun List<DiskTab>.toMap(): LinkedHashMap<Int, ToolbarTab>? {
    // An empty list is passed to safeThrow and, if that returns, yields null.
    return if (this.isNotEmpty()) {
        val isSingleTab = this.size == 1
        // The linked map keeps list order; a repeated tabId keeps its first position with the
        // later tab.
        linkedMapOf(*map { it.tabId to it.asToolbarTab(isSingleTab) }.toTypedArray())
    } else {
        safeThrow(IllegalStateException("List of tabs cannot be empty"))
        null
    }
}

internal fun DiskTab.asToolbarTab(isSingleTab: Boolean): ToolbarTab {
    // The full name is used only for a lone tab with non-null fullNameRes, so a single Buffer
    // still shows nameRes.
    return ToolbarTab(
        id = tabId,
        nameRes = fullNameRes?.takeIf { isSingleTab } ?: nameRes,
        navigationXId = navxId
    )
}
