// Stand-in for the native core's JNI record FileInfoViewModel (attachments bindings): a file's
// description as the core hands it out; parcelled field by field like the generated records.
package ru.gardetra.sbis.attachments.generated

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

/**
 * Информация о файле.
 *
 * @property title имя файла без расширения
 * @property fileExtension расширение файла
 * @property size размер в байтах
 * @property signsCount число подписей
 * @property imageParams размер изображения, если файл - изображение
 * @property previewParams адрес файла на сервисе превью, null - превью нет
 * @property accessDenied доступ к файлу запрещён
 * @property malware в файле найден вредоносный код
 * @property encrypted файл зашифрован
 * @property attachId идентификатор вложения на Диске, null - у записи его нет
 */
class FileInfoViewModel(
    var title: String,
    var fileExtension: String?,
    var size: Long?,
    var signsCount: Long?,
    var imageParams: ImageParams?,
    var previewParams: String?,
    var accessDenied: Boolean,
    var malware: Boolean,
    var encrypted: Boolean,
    var attachId: UUID? = null
) : Parcelable {

    constructor() : this("", null, null, null, null, null, false, false, false)

    /** Запись - папка. */
    var folder: Boolean = false

    /** Файл удалён. */
    var deleted: Boolean = false

    /** Файл подписан мной, другими, подписана прежняя редакция. */
    var signedByMe: Boolean = false
    var signedByOthers: Boolean = false
    var signedPreviousRedaction: Boolean = false

    /** Текущая операция над содержимым (выгрузка), null - операции нет. */
    var contentOperation: ContentOperation? = null

    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readValue(Long::class.java.classLoader) as Long?,
        if (parcel.readInt() != 0) ImageParams(parcel.readInt(), parcel.readInt()) else null,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()?.let(UUID::fromString)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order must match the Parcel constructor.
        parcel.writeString(title)
        parcel.writeString(fileExtension)
        parcel.writeValue(size)
        parcel.writeValue(signsCount)
        parcel.writeInt(if (imageParams != null) 1 else 0)
        imageParams?.let {
            parcel.writeInt(it.width)
            parcel.writeInt(it.height)
        }
        parcel.writeString(previewParams)
        parcel.writeInt(if (accessDenied) 1 else 0)
        parcel.writeInt(if (malware) 1 else 0)
        parcel.writeInt(if (encrypted) 1 else 0)
        parcel.writeString(attachId?.toString())
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean =
        other is FileInfoViewModel &&
            title == other.title &&
            fileExtension == other.fileExtension &&
            size == other.size &&
            signsCount == other.signsCount &&
            imageParams == other.imageParams &&
            previewParams == other.previewParams &&
            accessDenied == other.accessDenied &&
            malware == other.malware &&
            encrypted == other.encrypted &&
            attachId == other.attachId

    override fun hashCode(): Int {
        var hashCode = 17
        hashCode = hashCode * 31 + title.hashCode()
        hashCode = hashCode * 31 + (fileExtension?.hashCode() ?: 0)
        hashCode = hashCode * 31 + (size?.hashCode() ?: 0)
        hashCode = hashCode * 31 + (signsCount?.hashCode() ?: 0)
        hashCode = hashCode * 31 + (imageParams?.hashCode() ?: 0)
        hashCode = hashCode * 31 + (previewParams?.hashCode() ?: 0)
        hashCode = hashCode * 31 + accessDenied.hashCode()
        hashCode = hashCode * 31 + malware.hashCode()
        hashCode = hashCode * 31 + encrypted.hashCode()
        hashCode = hashCode * 31 + (attachId?.hashCode() ?: 0)
        return hashCode
    }

    override fun toString(): String =
        "FileInfoViewModel{title=$title,fileExtension=$fileExtension,size=$size,signsCount=$signsCount," +
            "imageParams=$imageParams,previewParams=$previewParams,accessDenied=$accessDenied," +
            "malware=$malware,encrypted=$encrypted,attachId=$attachId}"

    companion object CREATOR : Parcelable.Creator<FileInfoViewModel> {
        override fun createFromParcel(parcel: Parcel): FileInfoViewModel = FileInfoViewModel(parcel)

        override fun newArray(size: Int): Array<FileInfoViewModel?> = arrayOfNulls(size)
    }
}
