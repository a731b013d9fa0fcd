/*
 * Supplies the review list screen's parts to its component: an interactor over the domain command
 * wrappers and screen params, a router proxy, a presenter over those, and a phone router bound to
 * a fragment container. The component calls these once each for the memoized parts and on every
 * request for the router.
 */
package ru.gardetra.sbis.showcase.reviewlist.di.view

import dagger.Module
import dagger.Provides
import ru.evlaria.review.domain.command.ReviewListFilter
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.showcase.reviewlist.contract.ReviewListDependency
import ru.gardetra.sbis.showcase.reviewlist.contract.internal.ReviewListInteractor
import ru.gardetra.sbis.showcase.reviewlist.contract.internal.ReviewListRouter
import ru.gardetra.sbis.showcase.reviewlist.contract.internal.ReviewListViewContract
import ru.gardetra.sbis.showcase.reviewlist.di.ReviewListComponentInitializer
import ru.gardetra.sbis.showcase.reviewlist.domain.interactor.ReviewListInteractorImpl
import ru.gardetra.sbis.showcase.reviewlist.presentation.presenter.ReviewListPresenter
import ru.gardetra.sbis.showcase.reviewlist.presentation.router.ReviewListPhoneRouter
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import ru.obnera.declaration.feature.reviewlist.ui.ReviewListParams

/**
 * Даггер модуль экрана списка отзывов.
 */
@Module
class ReviewListViewModule {

    @Provides
    @JvmName("provideInteractor\$reviewlist_release")
    internal fun provideInteractor(
        params: ReviewListParams,
        domainCommandProvider: ReviewListComponentInitializer.DomainCommandProvider
    ): ReviewListInteractor = with(domainCommandProvider) {
        // Each domain provider contributes its wrapper, login is passed as is, and the params set
        // chain mode, parent company and social group; a parent company ID of zero or below is
        // passed as null, e.g. 0 becomes null and 42 stays 42.
        ReviewListInteractorImpl(
            reviewCommandProvider.wrapper,
            promocodeCommandProvider.wrapper,
            purchaseCommandProvider.wrapper,
            loginInterface,
            params.isChain,
            params.parentCompanyId.takeIf { it > 0 },
            params.socialGroupUuid
        )
    }

    @Provides
    @JvmName("provideRouterProxy\$reviewlist_release")
    internal fun provideRouterProxy(): RouterProxy<ReviewListRouter> = RouterProxy()

    /**
     * The presenter starts with a new default ReviewListFilter each time this runs.
     */
    @Provides
    @JvmName("providePresenter\$reviewlist_release")
    internal fun providePresenter(
        interactor: ReviewListInteractor,
        routerProxy: RouterProxy<ReviewListRouter>,
        resourceProvider: ResourceProvider,
        params: ReviewListParams,
        domainCommandProvider: ReviewListComponentInitializer.DomainCommandProvider
    ): ReviewListViewContract.Presenter = ReviewListPresenter(interactor, routerProxy, resourceProvider, params, ReviewListFilter())

    /**
     * Builds a phone router that opens screens in containerId; called on every getRouter request.
     */
    @Provides
    @JvmName("provideRouter\$reviewlist_release")
    internal fun provideRouter(androidComponent: AndroidComponent, dependency: ReviewListDependency, containerId: Int): ReviewListRouter =
        ReviewListPhoneRouter(androidComponent, dependency, containerId)
}
