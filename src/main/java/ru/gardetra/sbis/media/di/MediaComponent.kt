/*
 * Dagger graph of the media module. The builder takes a CommonSingletonComponent as a component
 * dependency and binds a MediaDependency instance. MediaModule then derives SbisInternalStorage
 * from that instance. The abstract properties are what module code such as SbisTubeActivity reads
 * from the graph.
 */
package ru.gardetra.sbis.media.di

import android.content.Context
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.common.util.uri.UriWrapper
import ru.gardetra.sbis.media.contract.MediaDependency
import ru.gardetra.sbis.storage.internal.SbisInternalStorage

/**
 * Граф модуля медиа.
 */
@dagger.Component(dependencies = [CommonSingletonComponent::class], modules = [MediaModule::class])
abstract class MediaComponent {

    abstract val context: Context

    abstract val dependency: MediaDependency

    abstract val sbisInternalStorage: SbisInternalStorage

    abstract val uriWrapper: UriWrapper

    @dagger.Component.Builder
    interface Builder {
        fun commonSingletonComponent(component: CommonSingletonComponent): Builder

        @BindsInstance
        fun dependency(dependency: MediaDependency): Builder

        fun build(): MediaComponent
    }
}

@Module
class MediaModule {

    /**
     * This binding is unscoped, so every request for SbisInternalStorage calls it again and reads
     * the dependency's provider again.
     */
    @Provides
    fun internalStorage(dependency: MediaDependency): SbisInternalStorage = dependency.internalStorageProvider.sbisInternalStorage
}
