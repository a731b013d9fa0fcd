/*
 * Reacts to returning from the city chooser, where the event pairs an update flag with an optional
 * chain UUID.
 */
package ru.evlaria.clients.brand.presentation.main.presentation.presenter

import java.util.UUID

import ru.obnera.declaration.feature.company_chain_chooser.ui.CompanyChainChooserParams

/**
 * Обработчик события возврата из окна выбора города.
 */
internal class MainPresenterCityChooserEventHandler(private val presenter: MainPresenter) : (Pair<Boolean, UUID?>) -> Unit {

    override fun invoke(event: Pair<Boolean, UUID?>) {
        val (isUpdate, chainUuid) = event
        // When the flag is true, a non-null UUID selects that chain by its string form, and a null
        // UUID does nothing.
        if (isUpdate) {
            chainUuid?.also { presenter.chooseCompanyChain(it.toString()) }
        } else {
            val company = presenter.companyModel
            // For example, parentCompanyId 5 with chainCount 1 sets no new params, so any earlier
            // value stays in place.
            if (company.legalInfo.parentCompanyId != -1 && company.legalInfo.chainCount > 1) {
                presenter.chainChooserParams = CompanyChainChooserParams(
                        company.legalInfo.parentCompanyId,
                        presenter.cityId,
                        company.uuidSpp,
                        true
                )
            }
            // The route is dispatched even when nothing was set above, and it skips navigation if
            // the params are still null.
            presenter.routerProxy.executeWithoutThrottle(MainPresenterChainChooserRoute(presenter))
        }
    }
}
