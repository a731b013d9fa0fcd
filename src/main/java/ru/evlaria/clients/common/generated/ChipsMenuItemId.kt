/*
 * Identifies a menu chip entry by an Index kind, a UUID, an optional price UUID and a ModelType,
 * and can be passed through Android Parcels. Equality and the hash cover all four fields.
 * Restoring from a Parcel goes through the companion Parceler, which calls the Parcel constructor;
 * that constructor expects the fields in a fixed order.
 */
package ru.evlaria.clients.common.generated

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
class ChipsMenuItemId(
    var index: Index,
    var id: UUID,
    var priceId: UUID?,
    var modelType: ModelType
) : Parcelable {
    
    /**
     * The no-arg constructor uses FOLDER, a UUID built from two zero longs, no price id, and
     * PRICE_LIST.
     */
    constructor() : this(Index.FOLDER, UUID(0L, 0L), null, ModelType.PRICE_LIST)
    
    // Чтение из Parcel: перечисления по порядковому номеру, priceId с признаком наличия
    constructor(parcel: Parcel) : this(
        Index.values()[parcel.readInt()],
        UUID.fromString(parcel.readString()),
        if (parcel.readByte() == 0.toByte()) null else UUID.fromString(parcel.readString()),
        ModelType.values()[parcel.readInt()]
    )
    
    override fun equals(other: Any?): Boolean {
        if (other !is ChipsMenuItemId) {
            return false
        }
        return this.index == other.index
        && this.id == other.id
        && this.priceId == other.priceId
        && this.modelType == other.modelType
    }
    
    override fun hashCode(): Int {
        // A null priceId adds 0 at the third step, so ids that differ only in whether priceId is
        // set still usually differ in hash.
        var hash = 527
        hash=hash*31+index.hashCode()
        hash=hash*31+id.hashCode()
        hash=hash*31+(priceId?.hashCode() ?: 0)
        hash=hash*31+modelType.hashCode()
        return hash
    }
    
    override fun toString(): String {
        var out = "ChipsMenuItemId{"
        out+="index=${index}"
        out+=",id=${id}"
        out+=",priceId=${priceId}"
        out+=",modelType=${modelType}"
        out+="}"
        return out
    }
    
    companion object Parceler : Parcelable.Creator<ChipsMenuItemId> {
        /**
         * Delegates to the Parcel constructor, which reads an int ordinal, a UUID string, a byte
         * flag with an optional second UUID string, then an int ordinal. An out-of-range ordinal
         * throws ArrayIndexOutOfBoundsException, and a malformed UUID string throws
         * IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): ChipsMenuItemId {
            return ChipsMenuItemId(parcel)
        }
        
        /**
         * Returns an array of the requested size with every slot null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<ChipsMenuItemId?> {
            return arrayOfNulls(size)
        }
    }
}
