/*
 * A mutable holder for the parameters of one theme's attachment query. The secondary constructor
 * needs only the theme id and fills the other five fields with empty values. It is a plain class,
 * so equality is by reference, and toString prints all six fields.
 */
package ru.gardetra.sbis.communicator.generated

import java.util.ArrayList
import java.util.UUID

class ThemeAttachmentFilter(
        var themeId: UUID,
        var folderId: UUID?,
        var searchQuery: String,
        var rowItemCount: Int,
        var includeAnchor: Boolean,
        var filters: ArrayList<DialogAttachmentsFileFilter>

)
{

    /**
     * The defaults are no folder (null), an empty search string, a row count of zero,
     * includeAnchor false and a new empty filter list that belongs to this instance.
     */
    constructor(themeId: UUID) : this(
            themeId,
            null,
            "",
            0,
            false,
            ArrayList<DialogAttachmentsFileFilter>())


    override fun toString(): String {
        var s = "ThemeAttachmentFilter{"
        s += "themeId=" + themeId
        s += ",folderId=" + folderId
        s += ",searchQuery=" + searchQuery
        s += ",rowItemCount=" + rowItemCount
        s += ",includeAnchor=" + includeAnchor
        s += ",filters=" + filters
        return "$s}"
    }
}
