/*
 * Declares the review list screen graph: a presenter and a router, obtained once a Builder has
 * received every input. The Builder's setters return the builder for chaining, and build expects
 * all six to have been supplied.
 */
package ru.gardetra.sbis.showcase.reviewlist.di.view

import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.showcase.reviewlist.contract.ReviewListDependency
import ru.gardetra.sbis.showcase.reviewlist.contract.internal.ReviewListRouter
import ru.gardetra.sbis.showcase.reviewlist.contract.internal.ReviewListViewContract
import ru.gardetra.sbis.showcase.reviewlist.di.ReviewListComponentInitializer
import ru.obnera.declaration.feature.reviewlist.ui.ReviewListParams

/**
 * Граф экрана списка отзывов по модулю [ReviewListViewModule].
 */
interface ReviewListViewComponent {

    fun getPresenter(): ReviewListViewContract.Presenter

    /**
     * The presenter and its router proxy stay fixed per graph, whereas the router may be created
     * per call and is attached to that proxy by the screen.
     */
    fun getRouter(): ReviewListRouter

    interface Builder {
        fun params(params: ReviewListParams): Builder
        fun androidComponent(androidComponent: AndroidComponent): Builder
        fun resourceProvider(resourceProvider: ResourceProvider): Builder
        fun domainCommandProvider(provider: ReviewListComponentInitializer.DomainCommandProvider): Builder
        fun dependency(dependency: ReviewListDependency): Builder
        fun containerId(containerId: Int): Builder
        fun build(): ReviewListViewComponent
    }
}
