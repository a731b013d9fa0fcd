/*
 * Related-product entry with an id, name, image and optional category. Two entries are equal when
 * all four fields match, so list comparisons and lookups work by content.
 */
package ru.gardetra.sbis.saby_menu.generated

import ru.gardetra.sbis.catalog.generated.CategoryType

class RelatedProduct(
    var id: String,
    var name: String,
    var imageUri: String,
    var category: CategoryType?
) {

    /**
     * A non-RelatedProduct is unequal. The strings are compared with equals and the category by
     * reference, returning at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is RelatedProduct) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (imageUri != other.imageUri) {
            return false
        }
        if (category !== other.category) {
            return false
        }
        return true
    }

    /**
     * Worked example for the no-argument constructor: each empty string hashes to 0 and the null
     * category to 0, so the steps give 527, 16337, 506447 and finally 15699857.
     */
    override fun hashCode(): Int {
        var hashCodeResult = 17

        hashCodeResult = hashCodeResult * 31 + id.hashCode()

        hashCodeResult = hashCodeResult * 31 + name.hashCode()

        hashCodeResult = hashCodeResult * 31 + imageUri.hashCode()

        hashCodeResult = hashCodeResult * 31 + category.hashCode()

        return hashCodeResult
    }

    /**
     * For the no-argument constructor this yields
     * RelatedProduct{id=,name=,imageUri=,category=null}.
     */
    override fun toString(): String {
        var stringResult = "RelatedProduct{id=$id"

        stringResult += ",name=$name"

        stringResult += ",imageUri=$imageUri"

        stringResult += ",category=$category"

        stringResult += "}"
        return stringResult
    }

//region("tports constructor")
    constructor(): this(
        /* id = */ "",
        /* name = */ "",
        /* imageUri = */ "",
        /* category = */ null
    )
//endregion("tports constructor")
}
