package ru.gardetra.sbis.design.gallery.impl.di

import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import dagger.Module
import dagger.Provides
import ru.gardetra.sbis.mvi_extension.AndroidStoreFactory
import ru.gardetra.sbis.mvi_extension.LabelBufferStrategy

/** Зависимости экрана галереи. */
@Module
class GalleryDIModule {

    /** Одна фабрика сторов на компонент; метки копятся, пока view не подписана. */
    @Provides
    fun provideStoreFactory(): StoreFactory = AndroidStoreFactory(
        defaultStoreFactory = DefaultStoreFactory(),
        labelBufferStrategy = LabelBufferStrategy.Buffer()
    )
}
