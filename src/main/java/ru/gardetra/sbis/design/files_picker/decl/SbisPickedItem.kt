package ru.gardetra.sbis.design.files_picker.decl

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Элемент, выбранный в окне выбора файлов. */
sealed class SbisPickedItem : Parcelable {

    /** Локальный файл по строковому URI [uri]. */
    @Parcelize
    data class LocalFile(val uri: String) : SbisPickedItem()
}
