/*
 * Carries an optional price type and an optional item filter for display-configuration requests.
 * It compares by both values and can be rebuilt from an Android Parcel through the companion
 * creator.
 */
package ru.evlaria.clients.common.generated

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
* Класс, для фильтрации методов меню (getDisplayConfig).
*/
@Parcelize
class DisplayConfigFilter(

    /**
    * Тип цен.
    */
    var priceType: MenuListPriceType?,

    /**
    * Фильтр по элементу.
    */
    var itemId: ChipsMenuItemId?

) : Parcelable {

    constructor() : this(
        priceType = null,
        itemId = null
    )

    override fun equals(other: Any?): Boolean {
        return other is DisplayConfigFilter && priceType == other.priceType && itemId == other.itemId
    }

    /**
     * With both fields null the result is 31 * (31 * 17) = 16337, and equal filters give equal
     * hashes because the same two fields drive equals.
     */
    override fun hashCode(): Int {
        var hash = 17
        hash = 31 * hash + (priceType?.hashCode() ?: 0)
        hash = 31 * hash + (itemId?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String {
        var res = "DisplayConfigFilter{"
        res += "priceType=" + priceType
        res += ",itemId=" + itemId
        res += "}"
        return res
    }

    companion object Parceler : Parcelable.Creator<DisplayConfigFilter> {

        override fun createFromParcel(parcel: Parcel): DisplayConfigFilter {
            return DisplayConfigFilter(parcel)
        }

        override fun newArray(size: Int): Array<DisplayConfigFilter?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each field starts with a flag byte where zero means null, followed by the price type as an
     * enum ordinal or the item's own Parcel data, so reads must follow the written order.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readByte().toInt() == 0) null else MenuListPriceType.values()[parcel.readInt()],
        if (parcel.readByte().toInt() == 0) null else ChipsMenuItemId(parcel)
    )
}
