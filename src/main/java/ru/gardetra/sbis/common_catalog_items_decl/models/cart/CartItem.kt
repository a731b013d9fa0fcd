/*
 * Holds one cart line as a parcelable, serializable value, with its modifiers nested as further
 * CartItem entries in modifierList, and supplies an empty placeholder through stub().
 */
package ru.gardetra.sbis.common_catalog_items_decl.models.cart

import android.os.Parcelable
import java.io.Serializable
import java.math.BigDecimal
import java.util.UUID
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.common.util.UUIDUtils

/**
 * modifierList is a mutable ArrayList, so an item made with copy() shares the same list unless a
 * new one is passed.
 */
@Parcelize
data class CartItem(
        val uuid: UUID,
        val catalogItemUuid: UUID?,
        val id: Int?,
        val nomId: String?,
        val imageUrl: String,
        val name: String,
        val price: BigDecimal,
        val basePrice: BigDecimal,
        val quantityInCart: Int,
        val isNote: Boolean,
        val isKit: Boolean,
        val addPriceToRoot: Boolean,
        val modifierList: ArrayList<CartItem>,
        val pack: Pack?,
        val baseDuration: Int,
        val duration: Int
) : Parcelable, Serializable {

    companion object {
       /**
        * Builds a fresh placeholder on each call: UUIDUtils.NIL_UUID for both UUIDs, zero amounts
        * and durations, no id, nomId or pack, and a new empty modifier list.
        */
       fun stub(): CartItem = CartItem(
               uuid = UUIDUtils.NIL_UUID,
               catalogItemUuid = UUIDUtils.NIL_UUID,
               id = null,
               nomId = null,
               imageUrl = "",
               name = "",
               price = BigDecimal.ZERO,
               basePrice = BigDecimal.ZERO,
               quantityInCart = 0,
               isNote = false,
               isKit = false,
               addPriceToRoot = false,
               modifierList = arrayListOf(),
               pack = null,
               baseDuration = 0,
               duration = 0
       )
    }
}
