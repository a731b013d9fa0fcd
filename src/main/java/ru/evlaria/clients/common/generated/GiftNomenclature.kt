package ru.evlaria.clients.common.generated

import java.math.BigDecimal
import ru.gardetra.saby.clients.cart.generated.CartItemPacking

/**
* Номенклатура подарка.
*/
class GiftNomenclature(

    /**
    * Идентификатор акции, к которой относится номенклатура для подарка.
    */
    var giftActionId: Int,

    /**
    * Идентификатор номенклатуры для подарка внутри акции.
    */
    var id: Int,

    /**
    * Признак, добавлена ли номенклатура в корзину в рамках текущей акции.
    */
    var selected: Boolean,

    /**
    * Идентификатор номенклатуры Saby.Sale.Nomenclature, привязанной к схеме. Если не null, то это так называемая "связанная" номенклатура, позволяющая добавить тему оформления в корзину.
    */
    var saleNomenclature: Long?,

    /**
    * Имя номенклатуры.
    */
    var name: String,

    /**
    * Картинка номенклатуры. Может быть null.
    */
    var image: Image?,

    /**
    * Количество в базовой единице измерения. В большинстве случаев всегда равно 1. Поле введено на случай нестандартных ситуаций, когда в базовой единице измерения товар продаётся дробным числом.
    */
    var baseUnitQuantity: Double,

    /**
    * Упаковка. null, если аттрибут не задан.
    */
    var packing: CartItemPacking?,

    /**
    * Цена в заведении.
    */
    var price: BigDecimal?,

    /**
    * Время приготовления, минут.
    */
    var executionTime: Int?

) {

    /**
     * Only the action id, item id and selection flag are required. The name starts as an empty
     * string and baseUnitQuantity starts at 0.0, so callers needing a real quantity must set it.
     * The remaining optional fields start as null.
     */
    constructor(giftActionId: Int, id: Int, selected: Boolean) : this(
        giftActionId = giftActionId,
        id = id,
        selected = selected,
        saleNomenclature = null,
        name = "",
        image = null,
        baseUnitQuantity = 0.0,
        packing = null,
        price = null,
        executionTime = null
    )

    /**
     * price is a BigDecimal and keeps its scale when printed, so 150.00 is shown as "150.00", not
     * "150".
     */
    override fun toString(): String {
        var res = "GiftNomenclature{"
        res += "giftActionId=" + giftActionId
        res += ",id=" + id
        res += ",selected=" + selected
        res += ",saleNomenclature=" + saleNomenclature
        res += ",name=" + name
        res += ",image=" + image
        res += ",baseUnitQuantity=" + baseUnitQuantity
        res += ",packing=" + packing
        res += ",price=" + price
        res += ",executionTime=" + executionTime
        res += "}"
        return res
    }
}
