/*
 * Mutable holder that pairs a catalog Model with its related products, a modifiers flag and the
 * currency sign. The no-argument constructor fills these with false, an empty Model, an empty list
 * and the ruble sign.
 */
package ru.gardetra.sbis.saby_menu.generated

import ru.gardetra.sbis.catalog.generated.Model

class CatalogDetailsModel(
    var hasModifiers: Boolean,
    var catalogModel: Model,
    var relatedProducts: ArrayList<RelatedProduct>,
    var currencySign: String
) {

    /**
     * Appends each field in declaration order, so the model and the list print through their own
     * toString.
     */
    override fun toString(): String {
        var stringResult = "CatalogDetailsModel{hasModifiers=$hasModifiers"

        stringResult += ",catalogModel=$catalogModel"

        stringResult += ",relatedProducts=$relatedProducts"

        stringResult += ",currencySign=$currencySign"

        stringResult += "}"
        return stringResult
    }

//region("tports constructor")
    constructor(): this(
        /* hasModifiers = */ false,
        /* catalogModel = */ Model(),
        /* relatedProducts = */ ArrayList<RelatedProduct>(),
        /* currencySign = */ "₽"
    )
//endregion("tports constructor")
}
