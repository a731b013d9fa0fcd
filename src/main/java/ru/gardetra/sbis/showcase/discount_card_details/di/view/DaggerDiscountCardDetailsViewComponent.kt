/*
 * Hand-written screen graph. The builder collects four dependencies through chained setters, and
 * build() hands them to Impl. build() reads all four lateinit fields, so calling it before every
 * setter has run throws UninitializedPropertyAccessException. Impl makes the presenter once, when
 * it is constructed, from the card id in params and the wrappers and flag of the shared component;
 * router yields a fresh object on each read.
 */
package ru.gardetra.sbis.showcase.discount_card_details.di.view

import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.showcase.discount_card_details.contract.internal.DiscountCardDetailsViewContract
import ru.gardetra.sbis.showcase.discount_card_details.di.DiscountCardDetailsComponent
import ru.gardetra.sbis.showcase.discount_card_details.presentation.presenter.DiscountCardDetailsPresenter
import ru.gardetra.sbis.showcase.discount_card_details.presentation.router.DiscountCardDetailsRouter
import ru.gardetra.sbis.showcase.discount_card_details.presentation.view.DiscountCardDetailsFragment
import ru.gardetra.sbis.showcase.discount_card_details.presentation.viewmodel.DiscountCardDetailsViewModel
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import ru.obnera.declaration.feature.discount_card_details.ui.DiscountCardDetailsParams

/**
 * Граф экрана дисконтной карты над [DiscountCardDetailsComponent] с Android-компонентом, view-моделью и параметрами экрана.
 */
internal object DaggerDiscountCardDetailsViewComponent {

    fun builder(): DiscountCardDetailsViewComponent.Builder = Builder()

    private class Builder : DiscountCardDetailsViewComponent.Builder {
        private lateinit var component: DiscountCardDetailsComponent
        private lateinit var viewModel: DiscountCardDetailsViewModel
        private lateinit var androidComponent: AndroidComponent
        private lateinit var params: DiscountCardDetailsParams

        // apply returns the same builder so calls chain; calling a setter again overwrites the
        // earlier value.
        override fun component(component: DiscountCardDetailsComponent) = apply { this.component = component }
        override fun viewModel(viewModel: DiscountCardDetailsViewModel) = apply { this.viewModel = viewModel }
        override fun androidComponent(androidComponent: AndroidComponent) = apply { this.androidComponent = androidComponent }
        override fun params(params: DiscountCardDetailsParams) = apply { this.params = params }
        override fun build(): DiscountCardDetailsViewComponent = Impl(component, viewModel, androidComponent, params)
    }

    private class Impl(
        private val component: DiscountCardDetailsComponent,
        override val viewModel: DiscountCardDetailsViewModel,
        private val androidComponent: AndroidComponent,
        params: DiscountCardDetailsParams
    ) : DiscountCardDetailsViewComponent {

        /**
         * The presenter starts reading the card in its init block, so building the graph already
         * sends the card request. The presenter gets an empty RouterProxy here; the router itself
         * is not passed in.
         */
        override val presenter: DiscountCardDetailsViewContract.Presenter = DiscountCardDetailsPresenter(
            params.cardId, viewModel, component.discountCardCommandWrapper, component.companyCommandWrapper,
            component.enableToCompanyAction, RouterProxy()
        )

        /**
         * This is a getter, not a stored value: every access builds a new
         * DiscountCardDetailsRouter over the same androidComponent and component.
         */
        override val router: DiscountCardDetailsViewContract.Router get() = DiscountCardDetailsRouter(androidComponent, component)

        /**
         * Injects nothing; the fragment argument is ignored.
         */
        override fun inject(fragment: DiscountCardDetailsFragment) = Unit
    }
}
