/*
 * Carries display styling for a course as a Parcelable: a photo Image plus eight optional color
 * and theme strings. The no-arg constructor leaves every string null. The Parcel constructor reads
 * the Image first and then each string behind its presence byte. The companion's createFromParcel
 * hands the Parcel to that constructor.
 */
package ru.evlaria.clients.common.generated

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class CourseDetailsStyle(
    var photoUrl: Image,
    var dominantColor: String?,
    var dominantTheme: String?,
    var complementaryColor: String?,
    var complementaryTheme: String?,
    var colorDominant: String?,
    var themeDominant: String?,
    var colorComplementary: String?,
    var themeComplementary: String?
) : Parcelable {
    /**
     * Defaults are an empty Image from its no-arg constructor and null for all eight strings.
     */
    constructor() : this(
        photoUrl = Image(),
        dominantColor = null,
        dominantTheme = null,
        complementaryColor = null,
        complementaryTheme = null,
        colorDominant = null,
        themeDominant = null,
        colorComplementary = null,
        themeComplementary = null
    )

    // Each nullable string is preceded by a presence byte (0 means null)
    constructor(parcel: Parcel) : this(
        Image(parcel),
        if (parcel.readByte() == 0.toByte()) null else parcel.readString()!!,
        if (parcel.readByte() == 0.toByte()) null else parcel.readString()!!,
        if (parcel.readByte() == 0.toByte()) null else parcel.readString()!!,
        if (parcel.readByte() == 0.toByte()) null else parcel.readString()!!,
        if (parcel.readByte() == 0.toByte()) null else parcel.readString()!!,
        if (parcel.readByte() == 0.toByte()) null else parcel.readString()!!,
        if (parcel.readByte() == 0.toByte()) null else parcel.readString()!!,
        if (parcel.readByte() == 0.toByte()) null else parcel.readString()!!
    )

    /**
     * Lists all nine fields in declaration order, and a null string prints as the word null.
     */
    override fun toString(): String {
        return "CourseDetailsStyle{" +
                "photoUrl=" + photoUrl +
                ",dominantColor=" + dominantColor +
                ",dominantTheme=" + dominantTheme +
                ",complementaryColor=" + complementaryColor +
                ",complementaryTheme=" + complementaryTheme +
                ",colorDominant=" + colorDominant +
                ",themeDominant=" + themeDominant +
                ",colorComplementary=" + colorComplementary +
                ",themeComplementary=" + themeComplementary +
                "}"
    }

    companion object Parceler : Parcelable.Creator<CourseDetailsStyle> {
        /**
         * Rebuilds an instance by reading the Parcel in constructor order, so the fields must have
         * been written in that same order.
         */
        override fun createFromParcel(parcel: Parcel): CourseDetailsStyle {
            return CourseDetailsStyle(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, as the Creator contract
         * allows.
         */
        override fun newArray(size: Int): Array<CourseDetailsStyle?> {
            return arrayOfNulls(size)
        }
    }
}
