/*
 * Declares the Dagger bindings for the purchase list screen. The adapter, interactor, presenter
 * and router proxy are kept once per PurchaseListViewScope, while the router is built fresh on
 * each request. The interactor and the presenter both draw from the same DomainCommandProvider.
 * The interactor takes the purchase and certificate wrappers from it, and the presenter takes the
 * purchase simple list filter and the certificate filter.
 */
package ru.gardetra.brands.purchase.di.view

import dagger.Module
import dagger.Provides
import ru.gardetra.brands.declaration.purchase_list.PurchaseListParams
import ru.gardetra.brands.purchase.contract.PurchaseListDependency
import ru.gardetra.brands.purchase.contract.internal.PurchaseListInteractor
import ru.gardetra.brands.purchase.contract.internal.PurchaseListRouter
import ru.gardetra.brands.purchase.contract.internal.PurchaseViewContract
import ru.gardetra.brands.purchase.di.DomainCommandProvider
import ru.gardetra.brands.purchase.domain.interactor.PurchaseListInteractorImpl
import ru.gardetra.brands.purchase.presentation.adapter.PurchaseListAdapter
import ru.gardetra.brands.purchase.presentation.presenter.PurchaseListPresenter
import ru.gardetra.brands.purchase.presentation.router.PurchaseListPhoneRouter
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.viper.arch.router.RouterProxy

/**
 * Даггер модуль для зависимостей фичи [PurchaseListView].
 */
@Module
class PurchaseListViewModule {

    @Provides
    @PurchaseListViewScope
    internal fun provideAdapter(): PurchaseListAdapter = PurchaseListAdapter()

    /**
     * Passes the purchase wrapper first and the certificate wrapper second, which matches the
     * constructor parameters of PurchaseListInteractorImpl.
     */
    @Provides
    @PurchaseListViewScope
    internal fun provideInteractor(domainCommandProvider: DomainCommandProvider): PurchaseListInteractor =
        PurchaseListInteractorImpl(domainCommandProvider.purchaseCommandProvider.wrapper, domainCommandProvider.certificateCommandProvider.wrapper)

    /**
     * The presenter receives the scoped RouterProxy from provideRouterProxy rather than a
     * PurchaseListRouter directly.
     */
    @Provides
    @PurchaseListViewScope
    internal fun providePresenter(params: PurchaseListParams, interactor: PurchaseListInteractor, router: RouterProxy<PurchaseListRouter>,
                                  domainCommandProvider: DomainCommandProvider,
                                  resourceProvider: ResourceProvider): PurchaseViewContract.Presenter =
        PurchaseListPresenter(params, interactor, router, resourceProvider, domainCommandProvider.purchaseCommandProvider.simpleListFilter,
            domainCommandProvider.certificateCommandProvider.filter)

    /**
     * This binding is unscoped, so each injection creates a new PurchaseListPhoneRouter. It needs
     * an Int binding for containerId somewhere in the graph.
     */
    @Provides
    internal fun provideRouter(component: AndroidComponent,
                               dependency: PurchaseListDependency,
                               containerId: Int): PurchaseListRouter = PurchaseListPhoneRouter(dependency, component, containerId)

    /**
     * Scoped so that every consumer in the same PurchaseListViewScope shares one proxy instance.
     */
    @Provides
    @PurchaseListViewScope
    internal fun provideRouterProxy(): RouterProxy<PurchaseListRouter> = RouterProxy()
}
