/*
 * Dagger component for a single catalog list screen, scoped by CatalogListViewScope and built on
 * top of CatalogListComponent and CatalogListViewModule. The fragment passes its parameters, view
 * model, Android component and nested container id through the builder and then calls inject.
 * Within one component instance, scoped bindings are shared across the screen.
 */
package ru.gardetra.sbis.catalog_list.di.view

import dagger.BindsInstance
import dagger.Component
import javax.inject.Named
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.catalog_list.contract.CatalogListDependency
import ru.gardetra.sbis.catalog_list.contract.internal.CatalogListRouterContract
import ru.gardetra.sbis.catalog_list.contract.internal.CatalogListViewContract
import ru.gardetra.sbis.catalog_list.di.CatalogListComponent
import ru.gardetra.sbis.catalog_list.presentation.view.CatalogListFragment
import ru.gardetra.sbis.catalog_list.presentation.viewmodel.CatalogListViewModel
import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogListParams

/**
 * Компонент одного экрана списка каталога.
 */
@CatalogListViewScope
@Component(dependencies = [CatalogListComponent::class], modules = [CatalogListViewModule::class])
internal interface CatalogListViewComponent {

    /** Внедрить зависимости во фрагмент списка. */
    fun inject(catalogListFragment: CatalogListFragment)

    /** Внешние фичи экранов списка. */
    val dependency: CatalogListDependency

    /** Роутер экрана. */
    val router: CatalogListRouterContract

    /** Входные параметры экрана. */
    val params: CatalogListParams

    /** Презентер экрана. */
    val presenter: CatalogListViewContract.Presenter

    /** Построитель компонента. */
    @Component.Builder
    interface Builder {

        /**
         * Parent component; the values it exposes, such as dependency and containerId, become part
         * of this screen's graph.
         */
        fun component(catalogListComponent: CatalogListComponent): Builder

        @BindsInstance
        fun androidComponent(androidComponent: AndroidComponent): Builder

        @BindsInstance
        fun params(p: CatalogListParams): Builder

        @BindsInstance
        fun catalogListViewModel(catalogListViewModel: CatalogListViewModel): Builder

        /**
         * Named nested_container_id so that it stays apart from the container_id Int that comes
         * from the parent.
         */
        @BindsInstance
        fun nestedContainerId(@Named("nested_container_id") nestedContainerId: Int): Builder

        fun build(): CatalogListViewComponent
    }
}
