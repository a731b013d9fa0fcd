/*
 * Mutable description of one menu folder chip: its folder id, display name, folder type and image
 * string. Value equality and the hash both cover all four fields, so equal items always hash
 * alike.
 */
package ru.evlaria.clients.common.generated

import ru.gardetra.sbis.saby_menu.generated.MenuFolderId

class ChipsMenuFolderItem(
    var folderId: MenuFolderId,
    var name: String,
    var type: FolderType,
    var image: String
) {
    
    /**
     * The constructor that takes only an id sets an empty name and image and uses FolderType.MENU.
     */
    constructor(folderId: MenuFolderId) : this(folderId, "", FolderType.MENU, "")
    
    override fun equals(other: Any?): Boolean {
        if (other !is ChipsMenuFolderItem) {
            return false
        }
        return this.folderId == other.folderId
        && this.name == other.name
        && this.type == other.type
        && this.image == other.image
    }
    
    override fun hashCode(): Int {
        // Uses the same 31-based fold as the other types, with no null checks because every field
        // is non-null.
        var hash = 527
        hash=hash*31+folderId.hashCode()
        hash=hash*31+name.hashCode()
        hash=hash*31+type.hashCode()
        hash=hash*31+image.hashCode()
        return hash
    }
    
    override fun toString(): String {
        var out = "ChipsMenuFolderItem{"
        out+="folderId=${folderId}"
        out+=",name=${name}"
        out+=",type=${type}"
        out+=",image=${image}"
        out+="}"
        return out
    }
}
