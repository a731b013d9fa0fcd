package ru.gardetra.sbis.design_dialogs.dialogs.content

import android.os.Parcelable
import androidx.fragment.app.Fragment

/** Фабрика фрагмента содержимого контейнера, передаваемая как [Parcelable]. */
interface ContentCreatorParcelable : Parcelable {

    /** Создаёт фрагмент содержимого. */
    fun createFragment(): Fragment
}
