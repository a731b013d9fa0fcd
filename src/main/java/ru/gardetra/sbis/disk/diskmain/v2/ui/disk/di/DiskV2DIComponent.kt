/*
 * Dagger graph for one disk screen: the factory takes the app-wide DiskSingletonComponent plus the
 * host fragment and screen config as bound instances, and the graph builds DiskV2Controller from
 * DiskV2DIModule. DiskV2DIScope makes each scoped provider yield one object per component
 * instance.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.disk.di

import androidx.fragment.app.Fragment
import dagger.BindsInstance
import dagger.Component
import ru.gardetra.sbis.disk.diskmain.di.singleton.DiskSingletonComponent
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.DiskScreenConfig
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.ui.controller.DiskV2Controller

@Component(
    modules = [DiskV2DIModule::class],
    dependencies = [DiskSingletonComponent::class]
)
@DiskV2DIScope
internal interface DiskV2DIComponent {

    @Component.Factory
    fun interface Factory {

        fun create(
            diskSingletonComponent: DiskSingletonComponent,
            @BindsInstance fragment: Fragment,
            @BindsInstance config: DiskScreenConfig
        ): DiskV2DIComponent
    }

    val controller: DiskV2Controller

}
