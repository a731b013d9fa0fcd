package ru.gardetra.sbis.modifier_list.di.view

import dagger.BindsInstance
import dagger.Component
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.common_catalog_items_decl.controller_feature.CatalogUtilsProvider
import ru.gardetra.sbis.common_catalog_items_decl.models.ModifierListParams
import ru.gardetra.sbis.modifier_list.contract.internal.ModifierListRouter
import ru.gardetra.sbis.modifier_list.contract.internal.ModifierListViewContract
import ru.gardetra.sbis.modifier_list.presentation.adapter.ModifierListAdapter

/** Компонент экрана списка модификаторов. */
@ModifierListViewScope
@Component(modules = [ModifierListViewModule::class])
internal interface ModifierListViewComponent {

    /** Презентер экрана. */
    val presenter: ModifierListViewContract.Presenter

    /** Роутер экрана. */
    val router: ModifierListRouter

    /** Адаптер списка. */
    val adapter: ModifierListAdapter

    /** Фабрика компонента. */
    @Component.Factory
    interface Factory {

        /** Компонент экрана [androidComponent] с контейнером [containerId] для позиции [params]. */
        fun create(
            @BindsInstance androidComponent: AndroidComponent,
            @BindsInstance containerId: Int,
            @BindsInstance params: ModifierListParams,
            @BindsInstance catalogUtilsProvider: CatalogUtilsProvider
        ): ModifierListViewComponent
    }
}
