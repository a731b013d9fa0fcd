package ru.gardetra.sbis.design.files_picker.view.di

import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import dagger.Module
import dagger.Provides
import ru.gardetra.sbis.mvi_extension.AndroidStoreFactory
import ru.gardetra.sbis.mvi_extension.LabelBufferStrategy

/** Зависимости окна выбора файлов. */
@Module
class FilesPickerDIModule {

    /** Метки копятся, пока view окна не подписана. */
    @Provides
    @FilesPickerDIScope
    fun provideStoreFactory(): StoreFactory = AndroidStoreFactory(
        defaultStoreFactory = DefaultStoreFactory(),
        labelBufferStrategy = LabelBufferStrategy.Buffer()
    )
}
