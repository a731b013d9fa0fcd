/*
 * Describes what the card list fragment gets from its graph: a presenter, a router, a view model
 * and an inject step. It also declares a builder that needs all three inputs before build().
 */
package ru.gardetra.sbis.showcase.payment_card_list.di.view

import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.showcase.payment_card_list.contract.internal.PaymentCardListViewContract
import ru.gardetra.sbis.showcase.payment_card_list.di.PaymentCardListComponent
import ru.gardetra.sbis.showcase.payment_card_list.presentation.view.PaymentCardListFragment
import ru.gardetra.sbis.showcase.payment_card_list.presentation.viewmodel.PaymentCardListViewModel

/**
 * Граф экрана списка карт: презентер один на экран, роутер на каждый запрос.
 */
internal interface PaymentCardListViewComponent {

    val presenter: PaymentCardListViewContract.Presenter

    val router: PaymentCardListViewContract.Router

    val viewModel: PaymentCardListViewModel

    /**
     * DaggerPaymentCardListViewComponent implements this by giving the fragment a new card
     * adapter.
     */
    fun inject(fragment: PaymentCardListFragment)

    /**
     * Each setter returns the builder for chaining; build() needs every setter called first.
     */
    interface Builder {
        fun component(component: PaymentCardListComponent): Builder
        fun androidComponent(androidComponent: AndroidComponent): Builder
        fun viewModel(viewModel: PaymentCardListViewModel): Builder
        fun build(): PaymentCardListViewComponent
    }
}
