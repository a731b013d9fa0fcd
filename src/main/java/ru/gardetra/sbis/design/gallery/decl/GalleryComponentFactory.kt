package ru.gardetra.sbis.design.gallery.decl

import androidx.lifecycle.LifecycleOwner
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerTab
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика компонента галереи.
 */
interface GalleryComponentFactory : Feature {

    /** Компонент галереи вкладки [uiFeature], живущий, пока жив [lifecycleOwner]. */
    fun createGalleryComponent(uiFeature: SbisFilesPickerTab.Gallery, lifecycleOwner: LifecycleOwner): GalleryComponent
}
