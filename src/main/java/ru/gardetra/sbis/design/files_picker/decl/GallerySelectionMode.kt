package ru.gardetra.sbis.design.files_picker.decl

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Режим выбора во вкладке галереи окна выбора файлов.
 */
sealed class GallerySelectionMode : Parcelable {

    /**
     * Можно отметить несколько снимков и видео.
     *
     * @property maxCount сколько элементов можно отметить за раз
     */
    @Parcelize
    data class Multiple(val maxCount: Int = Int.MAX_VALUE) : GallerySelectionMode()
}
