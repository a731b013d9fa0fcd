/*
 * Supplies the MVI store factory and the view factory for the sort selection graph. Each is
 * scoped, so one component instance reuses a single object.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.sort.di

import com.arkivanov.mvikotlin.core.store.StoreFactory

import dagger.Module
import dagger.Provides

import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.ui.DiskSortSelectionView
import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.ui.DiskSortSelectionViewImpl
import ru.gardetra.sbis.mvi_extension.AndroidStoreFactory

@Module
internal class DiskSortSelectionDIModule {

    @DiskSortSelectionDIScope
    @Provides
    fun provideStoreFactory(): StoreFactory {
        return AndroidStoreFactory.default()
    }

    @DiskSortSelectionDIScope
    @Provides
    fun provideViewFactory(): DiskSortSelectionView.Factory {
        // The constructor reference is turned into a Factory, so DiskSortSelectionViewImpl
        // instances are made through it rather than injected directly.
        return DiskSortSelectionView.Factory(::DiskSortSelectionViewImpl)
    }

}
