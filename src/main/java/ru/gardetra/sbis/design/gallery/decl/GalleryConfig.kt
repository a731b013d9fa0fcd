package ru.gardetra.sbis.design.gallery.decl

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Настройки экрана галереи.
 *
 * @property maxSelectedCount сколько снимков и видео можно отметить за раз
 */
@Parcelize
data class GalleryConfig(val maxSelectedCount: Int = Int.MAX_VALUE) : Parcelable
