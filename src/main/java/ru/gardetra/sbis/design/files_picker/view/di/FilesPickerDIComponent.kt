/*
 * Declares the Dagger component for one picker window. Its factory binds the window fragment, the
 * picker, the tab list, the view factory and the content container id as instances that the module
 * and injected classes can request. The Int container id is qualified as "contentContainerId", so
 * consumers must use that same @Named qualifier. Bindings under FilesPickerDIScope exist once per
 * component, and the fragment builds a component in each onCreate.
 */
package ru.gardetra.sbis.design.files_picker.view.di

import dagger.BindsInstance
import dagger.Component
import javax.inject.Named
import javax.inject.Scope
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerTabFeature
import ru.gardetra.sbis.design.files_picker.feature.SbisFilesPickerImpl
import ru.gardetra.sbis.design.files_picker.view.FilesPickerFragment
import ru.gardetra.sbis.design.files_picker.view.ui.FilesPickerRouter
import ru.gardetra.sbis.design.files_picker.view.ui.FilesPickerView

/** Область одного окна выбора файлов. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FilesPickerDIScope

/** DI-компонент окна выбора файлов. */
@FilesPickerDIScope
@Component(modules = [FilesPickerDIModule::class])
interface FilesPickerDIComponent {

    fun getRouter(): FilesPickerRouter

    fun inject(fragment: FilesPickerFragment)

    @Component.Factory
    interface Factory {
        // Every argument is required and is bound exactly as passed.
        fun create(
            @BindsInstance fragment: FilesPickerFragment,
            @BindsInstance filesPickerFeature: SbisFilesPickerImpl,
            @BindsInstance tabFeatures: List<SbisFilesPickerTabFeature<*>>,
            @BindsInstance viewFactory: FilesPickerView.Factory,
            @BindsInstance @Named("contentContainerId") contentContainerId: Int
        ): FilesPickerDIComponent
    }
}
