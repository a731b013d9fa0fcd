/*
 * Router for the card screen. close removes the screen's own fragment through its parent fragment
 * manager. toCompany puts the company page from the optional provider on top in
 * component.containerId. notAvailable only writes a warning to the log.
 */
package ru.gardetra.sbis.showcase.discount_card_details.presentation.router

import java.util.UUID
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.showcase.discount_card_details.contract.internal.DiscountCardDetailsViewContract
import ru.gardetra.sbis.showcase.discount_card_details.di.DiscountCardDetailsComponent
import ru.gardetra.sbis.viper.arch.router.showScreenOnTop
import ru.obnera.declaration.feature.companydetails.ui.CompanyDetailsParamBy
import timber.log.Timber

/**
 * Роутер экрана карты: страница компании открывается поверх в контейнере приложения.
 */
internal class DiscountCardDetailsRouter(
    private val androidComponent: AndroidComponent,
    private val component: DiscountCardDetailsComponent
) : DiscountCardDetailsViewContract.Router {

    override fun close() {
        // With no fragment, close does nothing. commit is asynchronous, so the fragment is removed
        // on a later main-thread pass.
        androidComponent.getFragment()?.let { it.parentFragmentManager.beginTransaction().remove(it).commit() }
    }

    override fun toCompany(companyUuid: UUID) = androidComponent.showScreenOnTop(
        component.containerId,
        component.companyDetailsFragmentProvider?.getCompanyDetailsFragment(CompanyDetailsParamBy.CompanyUuid(companyUuid)),
        "discount_card_company"
    )

    override fun notAvailable(name: String) = Timber.w("Screen $name is not available")
}
