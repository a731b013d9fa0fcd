/*
 * Supplies the catalog list screen's view-level objects to Dagger, each created once per
 * CatalogListViewScope. CatalogListParams, DomainCommandProvider, the view model and the container
 * ids come from elsewhere in the graph. The domain provider is split: the wrappers of its menu,
 * cart and compilation providers go to the interactor, while the compilation filter goes straight
 * to the presenter. One AdapterClicksWrapper instance is shared by the adapter and the presenter,
 * and the presenter receives a RouterProxy rather than the router itself.
 */
package ru.gardetra.sbis.catalog_list.di.view

import dagger.Module
import dagger.Provides

import javax.inject.Named

import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.catalog_list.contract.CatalogListDependency
import ru.gardetra.sbis.catalog_list.contract.internal.CatalogListInteractor
import ru.gardetra.sbis.catalog_list.contract.internal.CatalogListRouterContract
import ru.gardetra.sbis.catalog_list.contract.internal.CatalogListViewContract
import ru.gardetra.sbis.catalog_list.di.DomainCommandProvider
import ru.gardetra.sbis.catalog_list.domain.interactor.CatalogListInteractorImpl
import ru.gardetra.sbis.catalog_list.presentation.adapter.AdapterClicksWrapper
import ru.gardetra.sbis.catalog_list.presentation.adapter.CatalogListAdapter
import ru.gardetra.sbis.catalog_list.presentation.presenter.CatalogListPresenter
import ru.gardetra.sbis.catalog_list.presentation.router.CatalogListPhoneRouter
import ru.gardetra.sbis.catalog_list.presentation.viewmodel.CatalogListViewModel
import ru.gardetra.sbis.common.util.scroll.ScrollHelper
import ru.gardetra.sbis.common.util.scroll.ScrollHelperImpl
import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogListParams
import ru.gardetra.sbis.viper.arch.router.RouterProxy

@Module
class CatalogListViewModule {

    /**
     * Провайдит обёртку для обработки кликов в адаптере
     */
    @Provides
    @CatalogListViewScope
    @JvmName("provideAdapterClicksWrapper\$catalog_list_release")
    internal fun provideAdapterClicksWrapper(): AdapterClicksWrapper {
        // Scoped, so the adapter and the presenter built in the same scope get this same instance,
        // which is how adapter clicks reach the presenter.
        return AdapterClicksWrapper()
    }

    /**
     * Провайдит адаптер для отображения списка
     */
    @Provides
    @CatalogListViewScope
    fun provideAdapter(
            params: CatalogListParams,
            wrapper: AdapterClicksWrapper
    ): CatalogListAdapter {
        // Whether ordering is offered is read from params.createOrderAvailable once, at
        // construction, together with the shared clicks wrapper.
        return CatalogListAdapter(
                params.createOrderAvailable,
                wrapper
        )
    }

    /**
     * Провайдит Interactor
     */
    @Provides
    @CatalogListViewScope
    @JvmName("provideInteractor\$catalog_list_release")
    internal fun provideInteractor(
            provider: DomainCommandProvider
    ): CatalogListInteractor {
        // Only the wrapper of each command provider is passed on. The order is menu, cart,
        // compilation, and it must match the CatalogListInteractorImpl constructor.
        return CatalogListInteractorImpl(
                provider.menuCommandProvider.wrapper,
                provider.cartCommandProvider.wrapper,
                provider.compilationProvider.wrapper
        )
    }

    /**
     * Провайдит helper для работы со скроллом
     */
    @Provides
    @CatalogListViewScope
    fun provideScrollHelper(): ScrollHelper {
        // Created fresh for each view scope, with no input from params.
        return ScrollHelperImpl(0f)
    }

    /**
     * Провайдит Presenter
     */
    @Provides
    @CatalogListViewScope
    @JvmName("providePresenter\$catalog_list_release")
    internal fun providePresenter(
            params: CatalogListParams,
            routerProxy: RouterProxy<CatalogListRouterContract>,
            interactor: CatalogListInteractor,
            scrollHelper: ScrollHelper,
            provider: DomainCommandProvider,
            wrapper: AdapterClicksWrapper,
            viewModel: CatalogListViewModel
    ): CatalogListViewContract.Presenter {
        // Gets the proxy, not the router, and the compilation filter rather than the whole
        // compilation provider.
        return CatalogListPresenter(
                params,
                routerProxy,
                interactor,
                scrollHelper,
                wrapper,
                provider.compilationProvider.filter,
                viewModel
        )
    }

    /**
     * Провайдит Router
     */
    @Provides
    @CatalogListViewScope
    @JvmName("provideRouter\$catalog_list_release")
    internal fun provideRouter(
            androidComponent: AndroidComponent,
            dependency: CatalogListDependency,
            @Named("container_id") containerId: Int,
            @Named("nested_container_id") nestedContainerId: Int,
            params: CatalogListParams
    ): CatalogListRouterContract {
        // Both container ids come from @Named bindings, and swapping container_id and
        // nested_container_id would put them in the wrong slots. The starting id is taken from
        // params.initId.
        return CatalogListPhoneRouter(
                dependency,
                androidComponent,
                containerId,
                nestedContainerId,
                params.initId
        )
    }

    /**
     * Провайдит прокси для Router
     */
    @Provides
    @CatalogListViewScope
    @JvmName("provideRouterProxy\$catalog_list_release")
    internal fun provideRouterProxy(): RouterProxy<CatalogListRouterContract> {
        // Created empty, and the presenter receives this same scoped instance.
        return RouterProxy()
    }
}
