/*
 * Holds one search result for a disk file: its id, allowed actions, order, optional parent info
 * and file view model, with value equality over all five fields.
 */
package ru.gardetra.sbis.disk.generated

import java.util.UUID

import ru.gardetra.sbis.CXX.EnumFlags
import ru.gardetra.sbis.attachments.generated.FileInfoViewModel

class SearchFileInfoViewModel(
    var id: UUID,
    var actions: EnumFlags<DiskActionsFlags>,
    var order: Int,
    var parentInfo: FileParentInfoViewModel?,
    var file: FileInfoViewModel
) {
    /**
     * Builds a result from an id alone: no action flags (0L), order 0, no parent and a default
     * FileInfoViewModel.
     */
    constructor(id: UUID) : this(
        id,
        EnumFlags<DiskActionsFlags>(0L),
        0,
        null,
        FileInfoViewModel()
    )

    override fun equals(other: Any?): Boolean {
        if (other !is SearchFileInfoViewModel) return false
        return id == other.id &&
            actions == other.actions &&
            order == other.order &&
            parentInfo == other.parentInfo &&
            file == other.file
    }

    override fun hashCode(): Int {
        var hashCode = 17
        hashCode = hashCode * 31 + id.hashCode()
        hashCode = hashCode * 31 + actions.hashCode()
        hashCode = hashCode * 31 + order
        // A null parentInfo contributes 0, so every null hashes alike, matching equals, which
        // treats two nulls as equal.
        hashCode = hashCode * 31 + (parentInfo?.hashCode() ?: 0)
        hashCode = hashCode * 31 + file.hashCode()
        return hashCode
    }

    override fun toString(): String {
        return "SearchFileInfoViewModel{id=$id,actions=$actions,order=$order,parentInfo=$parentInfo,file=$file}"
    }
}
