/*
 * Converts cart base units both ways between the nullable generated client model and BaseUnit.
 */
package ru.gardetra.sbis.common_catalog_items_decl.models.cart

import ru.gardetra.saby.clients.cart.generated.CartItemBaseUnit
import ru.gardetra.sbis.design.utils.extentions.isNotNil

/**
 * Null fields become an empty string or 0.0.
 */
fun CartItemBaseUnit.map(): BaseUnit {
    return BaseUnit(
            abbreviation = abbreviation ?: "",
            code = code ?: "",
            name = name ?: "",
            qty = qty ?: 0.0
    )
}

/**
 * Blank strings go back as null; qty is kept only when isNotNil() holds.
 */
fun BaseUnit.map(): CartItemBaseUnit {
    return CartItemBaseUnit(
            abbreviation.takeUnless { it.isBlank() },
            code.takeUnless { it.isBlank() },
            name.takeUnless { it.isBlank() },
            qty.takeIf { it.isNotNil() }
    )
}
