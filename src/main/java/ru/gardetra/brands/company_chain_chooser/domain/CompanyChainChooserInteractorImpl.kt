/*
 * Implements the chooser's data access on top of two command wrappers. Company lists, whether
 * loaded first or paged, come from the company commands for a CompanyFilter. City lookups go to
 * the city commands.
 */
package ru.gardetra.brands.company_chain_chooser.domain

import io.reactivex.Observable
import ru.evlaria.clients.common.generated.CompanyFilter
import ru.gardetra.brands.company_chain_chooser.contract.internal.CompanyChainChooserInteractor
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.obnera.domain.city.command.CityCommandWrapper
import ru.obnera.domain.company.command.CompanyCommandWrapper
import ru.obnera.models.model.City
import ru.obnera.models.model.Company

/**
 * Точки сети из команд компаний, город из команд городов.
 */
internal class CompanyChainChooserInteractorImpl(
    private val companyCommandWrapper: CompanyCommandWrapper,
    private val cityCommandWrapper: CityCommandWrapper
) : CompanyChainChooserInteractor {

    /**
     * Returns the wrapper's observable as is; paging and errors are handled downstream.
     */
    override fun loadList(filter: CompanyFilter): Observable<PagedListResult<BaseItem<Company>>> =
        companyCommandWrapper.loadList(filter)

    /**
     * A page request uses the same call as a full load. The filter passed in decides which page is
     * fetched.
     */
    override fun loadPage(filter: CompanyFilter): Observable<PagedListResult<BaseItem<Company>>> = loadList(filter)

    /**
     * The city is looked up by cityId through the city command wrapper.
     */
    override fun getCityById(cityId: String, parentCompanyId: Int): Observable<City> =
        cityCommandWrapper.getCityById(cityId)
}
