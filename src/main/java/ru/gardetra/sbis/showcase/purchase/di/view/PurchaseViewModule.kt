/*
 * Wires the purchase list screen for Dagger. The interactor gets the purchase and certificate
 * command wrappers from DomainCommandProvider, and the presenter gets that interactor along with
 * filters from the same provider, the router proxy and a SubscriptionManager. The
 * SubscriptionManager wraps a Context-based event subscriber. Every binding except the router is
 * @PurchaseViewScope, so each scope shares one presenter, proxy, interactor and subscription
 * chain.
 */
package ru.gardetra.sbis.showcase.purchase.di.view

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.common.rx.RxBus
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common.util.scroll.ScrollHelper
import ru.gardetra.sbis.mvp.interactor.crudinterface.event.DefaultEventManagerServiceSubscriber
import ru.gardetra.sbis.mvp.interactor.crudinterface.event.EventManagerServiceSubscriber
import ru.gardetra.sbis.mvp.interactor.crudinterface.subscribing.SubscriptionManager
import ru.gardetra.sbis.showcase.purchase.contract.PurchaseDependency
import ru.gardetra.sbis.showcase.purchase.contract.internal.PurchaseInteractor
import ru.gardetra.sbis.showcase.purchase.contract.internal.PurchaseRouter
import ru.gardetra.sbis.showcase.purchase.contract.internal.PurchaseViewContract
import ru.gardetra.sbis.showcase.purchase.di.DomainCommandProvider
import ru.gardetra.sbis.showcase.purchase.domain.interactor.PurchaseInteractorImpl
import ru.gardetra.sbis.showcase.purchase.presentation.adapter.PurchaseAdapter
import ru.gardetra.sbis.showcase.purchase.presentation.presenter.PurchasePresenter
import ru.gardetra.sbis.showcase.purchase.presentation.router.PurchasePhoneRouter
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import ru.gardetra.showcase.appcommon.ui.hostviewmodel.PurchasePeriodHostViewModel

/**
 * Даггер модуль фичи "Список покупок".
 */
@Module
internal class PurchaseViewModule {

	/**
	 * The arguments are positional, so the certificate filter (sixth) and the purchase
	 * simpleListFilter (eighth) must stay in the slots that the PurchasePresenter constructor
	 * declares.
	 */
	@PurchaseViewScope
	@Provides
	internal fun providePresenter(
		hostViewModel: PurchasePeriodHostViewModel,
		interactor: PurchaseInteractor,
		routerProxy: RouterProxy<PurchaseRouter>,
		domainProvider: DomainCommandProvider,
		rxBus: RxBus,
		resourceProvider: ResourceProvider,
		scrollHelper: ScrollHelper,
		subscriptionManager: SubscriptionManager,
		networkUtils: NetworkUtils
	) : PurchaseViewContract.Presenter =
		PurchasePresenter(
			hostViewModel,
			interactor,
			routerProxy,
			rxBus,
			resourceProvider,
			domainProvider.certificateCommandProvider.filter,
			scrollHelper,
			domainProvider.purchaseCommandProvider.simpleListFilter,
			subscriptionManager,
			networkUtils
		)

	/**
	 * Scoped, so every injection within one PurchaseViewScope gets the same proxy instance, which
	 * the presenter exposes as RouterProxyPresenter<PurchaseRouter>.
	 */
	@PurchaseViewScope
	@Provides
	internal fun provideRouterProxy(): RouterProxy<PurchaseRouter> = RouterProxy()

	/**
	 * The purchase wrapper becomes the interactor's overridden commandWrapper, and the certificate
	 * wrapper feeds only the certificate stream.
	 */
	@PurchaseViewScope
	@Provides
	internal fun provideInteractor(domainProvider: DomainCommandProvider): PurchaseInteractor =
		PurchaseInteractorImpl(domainProvider.purchaseCommandProvider.wrapper,
			domainProvider.certificateCommandProvider.wrapper)

	@PurchaseViewScope
	@Provides
	internal fun provideAdapter(context: Context): PurchaseAdapter = PurchaseAdapter()

	@PurchaseViewScope
	@Provides
	internal fun provideEventManagerSubscriber(context: Context): EventManagerServiceSubscriber =
		DefaultEventManagerServiceSubscriber(context)

    /**
     * Because both this manager and its subscriber are scoped, the presenter's SubscriptionManager
     * always wraps the single subscriber of its scope.
     */
    @PurchaseViewScope
    @Provides
    internal fun provideSubscriptionManager(
        eventManagerServiceSubscriber: EventManagerServiceSubscriber
    ) : SubscriptionManager = SubscriptionManager(eventManagerServiceSubscriber)

	/**
	 * Unscoped, so each injection builds a new PurchasePhoneRouter; the graph must also supply a
	 * plain Int binding for containerId.
	 */
	@Provides
	internal fun provideRouter(
		androidComponent: AndroidComponent,
		purchaseDependency: PurchaseDependency,
		containerId: Int
	) : PurchaseRouter =
		PurchasePhoneRouter(
			purchaseDependency,
			androidComponent,
			containerId
		)
}
