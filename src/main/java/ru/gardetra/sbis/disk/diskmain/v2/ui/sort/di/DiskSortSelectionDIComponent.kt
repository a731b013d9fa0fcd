/*
 * Dagger component that builds the sort selection controller from the host fragment and its
 * config. Objects scoped with DiskSortSelectionDIScope live once per component instance.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.sort.di

import androidx.fragment.app.Fragment

import dagger.BindsInstance
import dagger.Component

import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.DiskSortSelectionConfig
import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.ui.DiskSortSelectionController

/** Di-компонент для выбора сортировки */
@DiskSortSelectionDIScope
@Component(modules = [DiskSortSelectionDIModule::class])
internal interface DiskSortSelectionDIComponent {

    fun getController(): DiskSortSelectionController

    @Component.Factory
    interface Factory {
        /**
         * Both arguments are bound as instances, so anything in the graph can inject the Fragment
         * and DiskSortSelectionConfig directly.
         */
        fun create(
            @BindsInstance fragment: Fragment,
            @BindsInstance config: DiskSortSelectionConfig,
        ): DiskSortSelectionDIComponent
    }

}
