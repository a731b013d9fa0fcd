package ru.gardetra.sbis.disk.diskmain.di

import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import dagger.BindsInstance
import dagger.Component
import ru.gardetra.sbis.disk.diskmain.di.singleton.DiskSingletonComponent
import ru.gardetra.sbis.disk.diskmain.ui.DiskPresenter

/**
 * DI компонент фрагмента стартового экрана прорисовки заглушек файлового хранилища.
 *
 * @see DiskModule основной модуль
 * @see DiskSingletonComponent компонент верхнего уровня
 *
 */
@DiskScope
@Component(
    dependencies = [DiskSingletonComponent::class],
    modules = [DiskModule::class]
)
internal interface DiskComponent {

    /**
     * Представляет функциональность списка документов.
     *
     * @return функциональность списка документов.
     */
    val diskPresenter: DiskPresenter

    @Component.Builder
    interface Builder {

        /**
         * @SelfDocumented
         *
         * @param storeOwner Владелец хранилища viewModel фрагмента.
         */
        @BindsInstance
        fun viewModelStoreOwner(storeOwner: ViewModelStoreOwner): Builder

        /**
         * @SelfDocumented
         */
        fun diskSingletonComponent(diskSingletonComponent: DiskSingletonComponent): Builder

        /**
         * @SelfDocumented
         *
         * @param bundle Бандл с параметрами для компонента.
         */
        @BindsInstance
        fun inputBundle(bundle: Bundle?): Builder

        /**
         * @SelfDocumented
         */
        fun build(): DiskComponent
    }
}
