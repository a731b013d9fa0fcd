/*
 * Mutable state of a leaf row in the composition list, keyed by id, with open and checkbox flags,
 * price, name, unit, quantity and an optional image. The id-only constructor sets the flags to
 * false, price and quantity to zero, name and unit to empty strings, and the image to null.
 */
package ru.gardetra.sbis.saby_menu.generated

class MenuCompositionListItemElement(
    var id: String,
    var open: Boolean,
    var price: Double,
    var name: String,
    var unit: String,
    var quantity: Int,
    var isCheckBox: Boolean,
    var imageUri: String?
) {

    /**
     * Fields print in declaration order, and a missing image shows as imageUri=null.
     */
    override fun toString(): String {
        var stringResult = "MenuCompositionListItemElement{id=$id"

        stringResult += ",open=$open"

        stringResult += ",price=$price"

        stringResult += ",name=$name"

        stringResult += ",unit=$unit"

        stringResult += ",quantity=$quantity"

        stringResult += ",isCheckBox=$isCheckBox"

        stringResult += ",imageUri=$imageUri"

        stringResult += "}"
        return stringResult
    }

//region("tports constructor")
    constructor(id: String): this(
        /* id = */ id,
        /* open = */ false,
        /* price = */ 0.0,
        /* name = */ "",
        /* unit = */ "",
        /* quantity = */ 0,
        /* isCheckBox = */ false,
        /* imageUri = */ null
    )
//endregion("tports constructor")
}
