package ru.gardetra.sbis.design_dialogs.dialogs.content

import androidx.fragment.app.Fragment
import java.io.Serializable

/** Фабрика фрагмента содержимого контейнера. */
interface ContentCreator : Serializable {

    /** Создаёт фрагмент содержимого. */
    fun createFragment(): Fragment
}
