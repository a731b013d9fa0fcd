package ru.gardetra.sbis.viewer.decl.viewer

import android.graphics.Bitmap
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Источник изображения для просмотрщика.
 */
sealed interface ImageSource : Parcelable

/**
 * Изображение по адресу [uri].
 */
@Parcelize
data class ImageUri(val uri: String) : ImageSource

/**
 * Изображение из [bitmap].
 */
@Parcelize
class ImageBitmap(val bitmap: Bitmap) : ImageSource
