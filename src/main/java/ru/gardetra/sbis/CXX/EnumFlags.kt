package ru.gardetra.sbis.CXX

import android.os.Parcel
import android.os.Parcelable

/**
 * Набор флагов-перечислений ядра, хранящийся битовой маской: флаг с порядковым номером n —
 * бит n. Парселится маской (модели списков, хранящие флаги, парселятся).
 */
class EnumFlags<E : Enum<E>>(var value: Long) : Parcelable {

    /** Установлен ли флаг. */
    fun contains(flag: E): Boolean = value and (1L shl flag.ordinal) != 0L

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeLong(value)

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean = other is EnumFlags<*> && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "EnumFlags{value=$value}"

    companion object CREATOR : Parcelable.Creator<EnumFlags<*>> {
        override fun createFromParcel(parcel: Parcel): EnumFlags<*> = EnumFlags<Nothing>(parcel.readLong())

        override fun newArray(size: Int): Array<EnumFlags<*>?> = arrayOfNulls(size)
    }
}
