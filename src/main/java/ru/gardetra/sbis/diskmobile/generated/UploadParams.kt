/*
 * Carries the parameters of one upload (optional attachment id, URI string, file name, optional
 * parent id and size) and implements Parcelable so it can be written to and read back from a
 * Parcel. writeToParcel and the Parcel constructor form a pair that must handle the same fields in
 * the same order. The companion's createFromParcel rebuilds an instance through that constructor.
 */
package ru.gardetra.sbis.diskmobile.generated

import android.os.Parcel
import android.os.Parcelable

import java.util.UUID

class UploadParams(
    var attachId: UUID?,
    var uriStr: String,
    var fileName: String,
    var parentId: String?,
    var size: Long
) : Parcelable {
    /**
     * Конструктор по умолчанию
     */
    constructor() : this(
        null,
        "",
        "",
        null,
        0
    )

    override fun equals(other: Any?): Boolean {
        if (other !is UploadParams) return false
        return attachId == other.attachId &&
            uriStr == other.uriStr &&
            fileName == other.fileName &&
            parentId == other.parentId &&
            size == other.size
    }

    override fun hashCode(): Int {
        var hashCode = 17
        hashCode = hashCode * 31 + (attachId?.hashCode() ?: 0)
        hashCode = hashCode * 31 + uriStr.hashCode()
        hashCode = hashCode * 31 + fileName.hashCode()
        hashCode = hashCode * 31 + (parentId?.hashCode() ?: 0)
        hashCode = hashCode * 31 + size.hashCode()
        return hashCode
    }

    override fun toString(): String {
        return "UploadParams{attachId=$attachId,uriStr=$uriStr,fileName=$fileName,parentId=$parentId,size=$size}"
    }

    /**
     * Операция парцелизации
     */
    override fun describeContents(): Int = 0

    /**
     * Операция парцелизации
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable field is preceded by a presence byte, 0 for null and 1 otherwise, and its
        // value is written only when present. For example, with attachId null and parentId "p",
        // the parcel holds 0, uriStr, fileName, 1, "p", size.
        out.writeByte((if (attachId == null) 0 else 1).toByte())
        // The UUID is written as its string form and is rebuilt with UUID.fromString when read.
        attachId?.let { out.writeString(it.toString()) }
        out.writeString(uriStr)
        out.writeString(fileName)
        out.writeByte((if (parentId == null) 0 else 1).toByte())
        parentId?.let { out.writeString(it) }
        out.writeLong(size)
    }

    /**
     * Конструктор для Parcelable
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readByte().toInt() == 0) null else UUID.fromString(parcel.readString()),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readByte().toInt() != 0) parcel.readString()!! else null,
        parcel.readLong()
    )

    /**
     * Поддержка Parcelable
     */
    companion object Parceler : Parcelable.Creator<UploadParams> {
        /**
         * Создать из parcel
         */
        override fun createFromParcel(parcel: Parcel): UploadParams {
            // Delegates to the Parcel constructor, which reads each presence byte to choose
            // between null and the next string.
            return UploadParams(parcel)
        }

        /**
         * Создать массив из parcel
         */
        override fun newArray(size: Int): Array<out UploadParams?> {
            return arrayOfNulls(size)
        }
    }
}
