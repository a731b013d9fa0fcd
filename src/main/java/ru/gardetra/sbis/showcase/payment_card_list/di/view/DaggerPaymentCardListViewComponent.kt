/*
 * Builds the per-screen graph over the section component. The builder collects the section
 * component, the Android component and the view model, and build() creates the implementation. The
 * presenter is created once, with the implementation, and starts loading cards at once. Each read
 * of router creates a new router over the Android component.
 */
package ru.gardetra.sbis.showcase.payment_card_list.di.view

import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.showcase.payment_card_list.contract.internal.PaymentCardListViewContract
import ru.gardetra.sbis.showcase.payment_card_list.di.PaymentCardListComponent
import ru.gardetra.sbis.showcase.payment_card_list.presentation.adapter.PaymentCardAdapter
import ru.gardetra.sbis.showcase.payment_card_list.presentation.presenter.PaymentCardListPresenter
import ru.gardetra.sbis.showcase.payment_card_list.presentation.router.PaymentCardListRouter
import ru.gardetra.sbis.showcase.payment_card_list.presentation.view.PaymentCardListFragment
import ru.gardetra.sbis.showcase.payment_card_list.presentation.viewmodel.PaymentCardListViewModel
import ru.gardetra.sbis.viper.arch.router.RouterProxy

/**
 * Граф экрана списка карт над [PaymentCardListComponent] с Android-компонентом и view-моделью экрана.
 */
internal object DaggerPaymentCardListViewComponent {

    fun builder(): PaymentCardListViewComponent.Builder = Builder()

    private class Builder : PaymentCardListViewComponent.Builder {
        // lateinit: calling build() before all three setters throws
        // UninitializedPropertyAccessException.
        private lateinit var component: PaymentCardListComponent
        private lateinit var androidComponent: AndroidComponent
        private lateinit var viewModel: PaymentCardListViewModel

        override fun component(component: PaymentCardListComponent) = apply { this.component = component }
        override fun androidComponent(androidComponent: AndroidComponent) = apply { this.androidComponent = androidComponent }
        override fun viewModel(viewModel: PaymentCardListViewModel) = apply { this.viewModel = viewModel }
        override fun build(): PaymentCardListViewComponent = Impl(component, androidComponent, viewModel)
    }

    private class Impl(
        component: PaymentCardListComponent,
        private val androidComponent: AndroidComponent,
        override val viewModel: PaymentCardListViewModel
    ) : PaymentCardListViewComponent {

        /**
         * Created eagerly from the view model, the card command wrapper, a new router proxy and
         * the resource provider; the presenter's init block subscribes to the card load right
         * here.
         */
        override val presenter: PaymentCardListViewContract.Presenter = PaymentCardListPresenter(
            viewModel, component.paymentCardCommandProvider.wrapper, RouterProxy(), component.resourceProvider
        )

        /**
         * A getter, so every access returns a new router instance.
         */
        override val router: PaymentCardListViewContract.Router get() = PaymentCardListRouter(androidComponent)

        /**
         * Each injection hands the fragment a new adapter; nothing else is injected.
         */
        override fun inject(fragment: PaymentCardListFragment) = fragment.setAdapter(PaymentCardAdapter())
    }
}
