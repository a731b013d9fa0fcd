/*
 * Contract for the card screen's dependency graph, made only through Builder. The builder needs
 * the shared component, the view model, the Android component and the screen params before
 * build(). The graph exposes the presenter, router and view model as properties. In the Dagger
 * implementation the presenter is stored once per graph, while router is computed again on each
 * read.
 */
package ru.gardetra.sbis.showcase.discount_card_details.di.view

import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.showcase.discount_card_details.contract.internal.DiscountCardDetailsViewContract
import ru.gardetra.sbis.showcase.discount_card_details.di.DiscountCardDetailsComponent
import ru.gardetra.sbis.showcase.discount_card_details.presentation.view.DiscountCardDetailsFragment
import ru.gardetra.sbis.showcase.discount_card_details.presentation.viewmodel.DiscountCardDetailsViewModel
import ru.obnera.declaration.feature.discount_card_details.ui.DiscountCardDetailsParams

/**
 * Граф экрана дисконтной карты: презентер один на экран, роутер на каждый запрос.
 */
internal interface DiscountCardDetailsViewComponent {

    val presenter: DiscountCardDetailsViewContract.Presenter

    /**
     * Each read may return a different instance, so callers should not expect a shared router.
     */
    val router: DiscountCardDetailsViewContract.Router

    val viewModel: DiscountCardDetailsViewModel

    fun inject(fragment: DiscountCardDetailsFragment)

    interface Builder {
        fun component(component: DiscountCardDetailsComponent): Builder
        fun viewModel(viewModel: DiscountCardDetailsViewModel): Builder
        fun androidComponent(androidComponent: AndroidComponent): Builder
        fun params(params: DiscountCardDetailsParams): Builder
        fun build(): DiscountCardDetailsViewComponent
    }
}
