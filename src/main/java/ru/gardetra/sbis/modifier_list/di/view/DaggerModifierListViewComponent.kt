/*
 * Implements ModifierListViewComponent by hand. factory returns one stateless Factory object that
 * builds a fresh Graph on each call, and Graph creates its values from ModifierListViewModule on
 * first access. The presenter and the adapter receive the same ClicksWrapper, which is how button
 * presses in the list reach the presenter.
 */
package ru.gardetra.sbis.modifier_list.di.view

import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.common_catalog_items_decl.controller_feature.CatalogUtilsProvider
import ru.gardetra.sbis.common_catalog_items_decl.models.ModifierListParams
import ru.gardetra.sbis.modifier_list.contract.internal.ModifierListRouter
import ru.gardetra.sbis.modifier_list.contract.internal.ModifierListViewContract
import ru.gardetra.sbis.modifier_list.presentation.adapter.ModifierListAdapter

/**
 * Граф [ModifierListViewComponent] над [ModifierListViewModule]; каждое значение области экрана
 * создаётся один раз на граф. Написан на Kotlin: методы модуля internal.
 */
internal object DaggerModifierListViewComponent {

    /** Фабрика графа. */
    fun factory(): ModifierListViewComponent.Factory = Factory

    private object Factory : ModifierListViewComponent.Factory {
        override fun create(
            androidComponent: AndroidComponent,
            containerId: Int,
            params: ModifierListParams,
            catalogUtilsProvider: CatalogUtilsProvider
        ): ModifierListViewComponent = Graph(androidComponent, containerId, params, catalogUtilsProvider)
    }

    private class Graph(
        androidComponent: AndroidComponent,
        containerId: Int,
        params: ModifierListParams,
        catalogUtilsProvider: CatalogUtilsProvider
    ) : ModifierListViewComponent {
        private val module = ModifierListViewModule()
        /**
         * Shared by the presenter and the adapter; with separate instances the presenter would be
         * subscribed to subjects the adapter never feeds.
         */
        private val clicks by lazy { module.provideClicks() }
        private val routerProxy by lazy { module.provideRouterProxy() }
        /**
         * Built only when the presenter is first requested, from the list, frame and model binding
         * the module provides for these params.
         */
        private val interactor by lazy {
            module.provideInteractor(
                module.provideMenuCompositionListOC(params, catalogUtilsProvider),
                module.provideMenuFrame(params, catalogUtilsProvider),
                module.provideMenuCompositionModelBinding(catalogUtilsProvider),
                params
            )
        }

        /**
         * A new router for each graph, tied to the fragment and container id the graph was created
         * with.
         */
        override val router: ModifierListRouter by lazy { module.provideRouter(androidComponent, containerId) }

        override val presenter: ModifierListViewContract.Presenter by lazy {
            module.providePresenter(params, routerProxy, interactor, clicks)
        }

        override val adapter: ModifierListAdapter by lazy { module.provideAdapter(params, clicks) }
    }
}
