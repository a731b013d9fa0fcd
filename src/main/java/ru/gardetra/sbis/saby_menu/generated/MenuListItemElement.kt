/*
 * Menu list element whose equals and hashCode cover all eight fields, so two instances built from
 * the same data match as keys in sets and maps. All fields are vars, so editing one after the
 * object is used as a key changes its hash. The no-argument constructor gives zero price and
 * quantity, empty strings, a null category and duration, and the ruble sign.
 */
package ru.gardetra.sbis.saby_menu.generated

import ru.gardetra.sbis.catalog.generated.Attribute
import ru.gardetra.sbis.catalog.generated.CategoryType

class MenuListItemElement(
    var price: Double,
    var name: String,
    var unit: String,
    var quantity: Int,
    var imageUri: String,
    var category: CategoryType?,
    var duration: Attribute?,
    var currencySign: String
) {

    /**
     * Anything that is not a MenuListItemElement, including null, is unequal. After that, fields
     * are checked in declaration order and the method returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is MenuListItemElement) {
            return false
        }
        if (price != other.price) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (unit != other.unit) {
            return false
        }
        if (quantity != other.quantity) {
            return false
        }
        if (imageUri != other.imageUri) {
            return false
        }
        // Category is compared by reference, not by equals, so two nulls match but two distinct
        // category objects never do.
        if (category !== other.category) {
            return false
        }
        // Duration, unlike category, goes through equals, and two nulls count as equal.
        if (duration != other.duration) {
            return false
        }
        if (currencySign != other.currencySign) {
            return false
        }
        return true
    }

    /**
     * Starts at 17 and folds in each field as result times 31 plus the field's hash, in the same
     * order as equals, with Int overflow wrapping. A null category or duration adds 0.
     */
    override fun hashCode(): Int {
        var hashCodeResult = 17

        hashCodeResult = hashCodeResult * 31 + price.hashCode()

        hashCodeResult = hashCodeResult * 31 + name.hashCode()

        hashCodeResult = hashCodeResult * 31 + unit.hashCode()

        hashCodeResult = hashCodeResult * 31 + quantity.hashCode()

        hashCodeResult = hashCodeResult * 31 + imageUri.hashCode()

        hashCodeResult = hashCodeResult * 31 + category.hashCode()

        hashCodeResult = hashCodeResult * 31 + duration.hashCode()

        hashCodeResult = hashCodeResult * 31 + currencySign.hashCode()

        return hashCodeResult
    }

    override fun toString(): String {
        var stringResult = "MenuListItemElement{price=$price"

        stringResult += ",name=$name"

        stringResult += ",unit=$unit"

        stringResult += ",quantity=$quantity"

        stringResult += ",imageUri=$imageUri"

        stringResult += ",category=$category"

        stringResult += ",duration=$duration"

        stringResult += ",currencySign=$currencySign"

        stringResult += "}"
        return stringResult
    }

//region("tports constructor")
    constructor(): this(
        /* price = */ 0.0,
        /* name = */ "",
        /* unit = */ "",
        /* quantity = */ 0,
        /* imageUri = */ "",
        /* category = */ null,
        /* duration = */ null,
        /* currencySign = */ "₽"
    )
//endregion("tports constructor")
}
