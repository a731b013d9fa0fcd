// Stand-in for the native core's Image record (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Изображение: полный [url] и превью [thumbUrl]. */
@Parcelize
class Image(var url: String, var thumbUrl: String) : Parcelable {

    /** Без изображения. */
    constructor() : this("", "")

    /** Чтение из Parcel в порядке записи. */
    constructor(parcel: Parcel) : this(parcel.readString().orEmpty(), parcel.readString().orEmpty())
}
