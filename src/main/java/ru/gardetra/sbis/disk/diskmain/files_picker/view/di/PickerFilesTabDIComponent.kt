/*
 * Builds the Dagger graph for one PickerFilesTabFragment. Shared bindings come from
 * DiskSingletonComponent and per-screen providers from PickerFilesTabDIModule. Factory.create also
 * binds the fragment, view factory, config, tab feature, container id and storage launcher as
 * instances, so module providers can take them as parameters. A caller creates the component
 * through Factory and then calls inject on the fragment.
 */
package ru.gardetra.sbis.disk.diskmain.files_picker.view.di

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.IdRes
import dagger.BindsInstance
import dagger.Component
import javax.inject.Named
import ru.gardetra.sbis.disk.diskmain.di.singleton.DiskSingletonComponent
import ru.gardetra.sbis.disk.diskmain.files_picker.feature.PickerFilesTabFeature
import ru.gardetra.sbis.disk.diskmain.files_picker.view.PickerFilesTabConfig
import ru.gardetra.sbis.disk.diskmain.files_picker.view.PickerFilesTabFragment
import ru.gardetra.sbis.disk.diskmain.files_picker.view.ui.PickerFilesTabView

/**
 * Компонент для внедрения зависимостей в [PickerFilesTabFragment]
 */
@PickerFilesTabDIScope
@Component(
    dependencies = [DiskSingletonComponent::class],
    modules = [PickerFilesTabDIModule::class]
)
internal interface PickerFilesTabDIComponent {
    /**
     * Внедрить зависимости во фрагмент.
     */
    fun inject(fragment: PickerFilesTabFragment)

    /** Фабрика по созданию компонента зависимостей фрагмента. */
    @Component.Factory
    interface Factory {
        /** Стандартный метод для создания компонента зависимостей. */
        fun create(
            diskSingletonComponent: DiskSingletonComponent,
            @BindsInstance
            fragment: PickerFilesTabFragment,
            @BindsInstance
            viewFactory: PickerFilesTabView.Factory,
            @BindsInstance
            config: PickerFilesTabConfig,
            @BindsInstance
            tabFeature: PickerFilesTabFeature,
            @BindsInstance
            @Named("fragmentContainerId")
            @IdRes
            containerId: Int,
            @BindsInstance
            storageResultLauncher: ActivityResultLauncher<Intent>
        ): PickerFilesTabDIComponent
    }
}
