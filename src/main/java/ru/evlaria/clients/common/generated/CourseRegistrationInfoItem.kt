/*
 * Describes one field of a course registration form: whether it is enabled, whether it is required
 * and what kind of value it takes. It can travel through an Android Parcel, where the creator
 * delegates to a constructor that reads the values back in a fixed order.
 */
package ru.evlaria.clients.common.generated

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class CourseRegistrationInfoItem(
    /** Признак включенности данного режима в настройках курса */
    var enabled: Boolean,
    /** Название режима */
    var name: String,
    /** Признак обязательности заполнения */
    var required: Boolean,
    /** Тип значения */
    var type: CourseRegistrationInfoItemType
) : Parcelable {
    constructor(
    ) : this(
        false,
        "",
        false,
        CourseRegistrationInfoItemType.NAME,
    )

    // Флаги читаются байтами, тип значения - по порядковому номеру
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        CourseRegistrationInfoItemType.values()[parcel.readInt()],
    )

    override fun toString(): String {
        return "CourseRegistrationInfoItem{enabled=$enabled" +
                ",name=$name" +
                ",required=$required" +
                ",type=$type}"
    }

    companion object Parceler : Parcelable.Creator<CourseRegistrationInfoItem> {
        override fun createFromParcel(parcel: Parcel): CourseRegistrationInfoItem {
            // Reads a byte, a string, a byte and an int ordinal in that order; a nonzero byte
            // means true.
            return CourseRegistrationInfoItem(parcel)
        }

        override fun newArray(size: Int): Array<CourseRegistrationInfoItem?> {
            // Every slot starts as null.
            return arrayOfNulls(size)
        }
    }
}
