/*
 * Declares what the brand company page reads from outside its module: the common singleton
 * component, the container id for screens opened on top, command providers for company, discount
 * card and cart data, the network service, login, and fragment providers for the screens the
 * router opens. CompanyDetailsHostComponentInitializer supplies it by forwarding to the plugin,
 * and the view graph and router read from it.
 */
package ru.gardetra.brands.company_details.di

import io.reactivex.subjects.PublishSubject
import ru.gardetra.sbis.cart_domain.CartCommandProvider
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.obnera.declaration.feature.company_chain_chooser.ui.CompanyChainChooserFragmentProvider
import ru.obnera.declaration.feature.company_details_about.CompanyDetailsAboutFragmentProvider
import ru.obnera.declaration.feature.discount_card_details.ui.DiscountCardDetailsFragmentProvider
import ru.obnera.declaration.feature.orderflow.ui.OrderFlowHostFragmentProvider
import ru.obnera.declaration.feature.reviewlist.ui.ReviewListFragmentProvider
import ru.obnera.domain.company.CompanyCommandProvider
import ru.obnera.domain.discount_card.DiscountCardCommandProvider
import ru.obnera.domain.utils.feature.AppNetworkService

/**
 * Зависимости страницы компании бренда, полученные её плагином.
 */
interface CompanyDetailsHostComponent {
    /**
     * Source of the ResourceProvider handed to the presenter.
     */
    val commonSingletonComponent: CommonSingletonComponent
    /**
     * Container view in which the router places screens opened on top.
     */
    val containerId: Int
    /**
     * Its wrapper, together with the discount card and cart wrappers, builds the page interactor.
     */
    val companyCommandProvider: CompanyCommandProvider
    val discountCardCommandProvider: DiscountCardCommandProvider
    val cartCommandProvider: CartCommandProvider
    /**
     * Passed straight to the presenter.
     */
    val appNetworkService: AppNetworkService
    val loginInterface: LoginInterface
    /**
     * Used by showAboutFragment, whose screen goes inside the page rather than on top of it.
     */
    val companyDetailsAboutFragmentProvider: CompanyDetailsAboutFragmentProvider
    val discountCardDetailsFragmentProvider: DiscountCardDetailsFragmentProvider
    val companyChainChooserFragmentProvider: CompanyChainChooserFragmentProvider
    val reviewListFragmentProvider: ReviewListFragmentProvider
    val orderFlowHostFragmentProvider: OrderFlowHostFragmentProvider

    /** Вступление в реферальную программу, общее для экранов страницы компании. */
    val joinReferralProgramEventSubject: PublishSubject<Unit>
}
