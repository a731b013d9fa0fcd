/*
 * Mutable state of a folder row in the composition list, keyed by id, with open and toggle flags,
 * a name, optional min and max values, and an isFirstNotMatch flag. The id-only constructor leaves
 * min and max null, every flag false and the name empty.
 */
package ru.gardetra.sbis.saby_menu.generated

class MenuCompositionListItemFolder(
    var id: String,
    var open: Boolean,
    var name: String,
    var canToggle: Boolean,
    var min: Long?,
    var max: Long?,
    var isFirstNotMatch: Boolean
) {

    /**
     * Null min or max values print as min=null or max=null.
     */
    override fun toString(): String {
        var stringResult = "MenuCompositionListItemFolder{id=$id"

        stringResult += ",open=$open"

        stringResult += ",name=$name"

        stringResult += ",canToggle=$canToggle"

        stringResult += ",min=$min"

        stringResult += ",max=$max"

        stringResult += ",isFirstNotMatch=$isFirstNotMatch"

        stringResult += "}"
        return stringResult
    }

//region("tports constructor")
    constructor(id: String): this(
        /* id = */ id,
        /* open = */ false,
        /* name = */ "",
        /* canToggle = */ false,
        /* min = */ null,
        /* max = */ null,
        /* isFirstNotMatch = */ false
    )
//endregion("tports constructor")
}
