package ru.gardetra.sbis.catalog_common.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Изображение номенклатуры.
 *
 * @property fullUrl адрес изображения в полном размере
 */
@Parcelize
data class ImageInfo(
    val fullUrl: String?
) : Parcelable
