/*
 * One row of a composition list. Two byte depths place the row in a hierarchy, and the nullable
 * folder or element holds its content. The no-argument constructor sets both depths to zero and
 * leaves folder and element null.
 */
package ru.gardetra.sbis.saby_menu.generated

class MenuCompositionListItem(
    var depth: Byte,
    var parentsImagesDepth: Byte,
    var folder: MenuCompositionListItemFolder?,
    var element: MenuCompositionListItemElement?
) {

    /**
     * A null folder or element prints as the text null.
     */
    override fun toString(): String {
        var stringResult = "MenuCompositionListItem{depth=$depth"

        stringResult += ",parentsImagesDepth=$parentsImagesDepth"

        stringResult += ",folder=$folder"

        stringResult += ",element=$element"

        stringResult += "}"
        return stringResult
    }

//region("tports constructor")
    constructor(): this(
        /* depth = */ 0,
        /* parentsImagesDepth = */ 0,
        /* folder = */ null,
        /* element = */ null
    )
//endregion("tports constructor")
}
