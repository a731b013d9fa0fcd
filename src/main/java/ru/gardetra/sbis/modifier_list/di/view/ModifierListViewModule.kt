/*
 * Dagger bindings for the modifier-list screen, each in ModifierListViewScope, so every binding
 * yields one instance per scoped component. ModifierListParams feeds most providers: it picks the
 * client and cart frame, the adapter's reservation flag and the presenter's input. The catalog
 * utilities build the three DependencyProvider wrappers that go into the interactor. One
 * ClicksWrapper is shared between the adapter, whose holders push clicks into its subjects, and
 * the presenter. The presenter reaches the router through a RouterProxy rather than through the
 * router itself.
 */
package ru.gardetra.sbis.modifier_list.di.view

import dagger.Module
import dagger.Provides
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.common_catalog_items_decl.controller_feature.CatalogUtilsProvider
import ru.gardetra.sbis.common_catalog_items_decl.models.ModifierListParams
import ru.gardetra.sbis.modifier_list.contract.internal.ModifierListInteractor
import ru.gardetra.sbis.modifier_list.contract.internal.ModifierListRouter
import ru.gardetra.sbis.modifier_list.contract.internal.ModifierListViewContract
import ru.gardetra.sbis.modifier_list.interactor.ModifierListInteractorImpl
import ru.gardetra.sbis.modifier_list.presentation.adapter.ClicksWrapper
import ru.gardetra.sbis.modifier_list.presentation.adapter.ModifierListAdapter
import ru.gardetra.sbis.modifier_list.presentation.presenter.ModifierListPresenter
import ru.gardetra.sbis.modifier_list.presentation.router.ModifierListPhoneRouter
import ru.gardetra.sbis.saby_menu.generated.MenuCompositionListOC
import ru.gardetra.sbis.saby_menu.generated.MenuCompositionModelBinding
import ru.gardetra.sbis.saby_menu.generated.MenuFrame
import ru.gardetra.sbis.viper.arch.router.RouterProxy

/**
 * Модуль DI для представления списка модификаторов.
 */
@Module
internal class ModifierListViewModule {

    @Provides
    @ModifierListViewScope
    internal fun provideRouter(
        androidComponent: AndroidComponent,
        containerId: Int
    ) : ModifierListRouter {
        return ModifierListPhoneRouter(androidComponent, containerId)
    }

    @Provides
    @ModifierListViewScope
    internal fun provideInteractor(
        menuCompositionListOC: DependencyProvider<MenuCompositionListOC>,
        menuFrame: DependencyProvider<MenuFrame>?,
        menuCompositionModelBinding: DependencyProvider<MenuCompositionModelBinding>,
        params: ModifierListParams
    ) : ModifierListInteractor {
        // menuFrame is null when the params carry no cart parameters, and the interactor receives
        // that null as it is.
        return ModifierListInteractorImpl(menuCompositionListOC, menuFrame, menuCompositionModelBinding, params)
    }

    @Provides
    @ModifierListViewScope
    internal fun provideMenuCompositionListOC(
        params: ModifierListParams,
        catalogUtilsProvider: CatalogUtilsProvider
    ): DependencyProvider<MenuCompositionListOC> = DependencyProvider.create {
        // The lambda given to DependencyProvider.create builds the list object from the same
        // params that the rest of the screen uses.
        catalogUtilsProvider.createMenuCompositionListOC(params)
    }

    @Provides
    @ModifierListViewScope
    internal fun provideMenuFrame(
        params: ModifierListParams,
        catalogUtilsProvider: CatalogUtilsProvider
    ): DependencyProvider<MenuFrame>? {
        // Without initCartParams no frame provider is made and null is returned. A clientId of -1
        // is passed on as null, so clientId 5 gives createFrame(5, cartParams) while -1 gives
        // createFrame(null, cartParams).
        return params.initCartParams?.let {
            catalogUtilsProvider.createFrame(params.clientId.takeIf { id -> id != -1 }, it)
        }
    }

    @Provides
    @ModifierListViewScope
    internal fun provideMenuCompositionModelBinding(
        catalogUtilsProvider: CatalogUtilsProvider
    ): DependencyProvider<MenuCompositionModelBinding> = DependencyProvider.create {
        catalogUtilsProvider.createMenuCompositionModelBinding()
    }

    @Provides
    @ModifierListViewScope
    internal fun providePresenter(
        params: ModifierListParams,
        routerProxy: RouterProxy<ModifierListRouter>,
        interactor: ModifierListInteractor,
        clicksWrapper: ClicksWrapper
    ) : ModifierListViewContract.Presenter {
        return ModifierListPresenter(params, routerProxy, interactor, clicksWrapper)
    }

    @Provides
    @ModifierListViewScope
    internal fun provideRouterProxy(): RouterProxy<ModifierListRouter> {
        return RouterProxy()
    }

    @Provides
    @ModifierListViewScope
    internal fun provideAdapter(
        params: ModifierListParams,
        clicksWrapper: ClicksWrapper,
    ): ModifierListAdapter{
        // The adapter's isReservationStage comes from createOrderAvailable, and its holders use it
        // to show or hide the count buttons.
        return ModifierListAdapter(
            isReservationStage = params.createOrderAvailable,
            clicksWrapper = clicksWrapper,
        )
    }

    @Provides
    @ModifierListViewScope
    internal fun provideClicks(): ClicksWrapper {
        // The binding is scoped, so the adapter and the presenter get this same instance and see
        // the same click streams.
        return ClicksWrapper()
    }
}
