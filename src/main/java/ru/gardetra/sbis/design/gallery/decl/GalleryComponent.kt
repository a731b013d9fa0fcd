package ru.gardetra.sbis.design.gallery.decl

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow

/** Компонент галереи: экран выбора снимков и видео устройства и выбранное на нём. */
interface GalleryComponent {

    /** Строковые URI выбранных на экране галереи файлов. */
    val selectedFiles: Flow<List<String>>

    /** Экран галереи с настройками [config]. */
    fun createGalleryFragment(config: GalleryConfig): Fragment
}
