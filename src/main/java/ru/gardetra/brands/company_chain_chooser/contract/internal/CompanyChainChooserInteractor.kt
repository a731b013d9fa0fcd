package ru.gardetra.brands.company_chain_chooser.contract.internal

import io.reactivex.Observable
import ru.evlaria.clients.common.generated.CompanyFilter
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.obnera.models.model.City
import ru.obnera.models.model.Company
import ru.obnera.pagination.SabyClientsPaginationInteractor2

/**
 * Данные выбора компании сети: точки сети по фильтру и город.
 */
interface CompanyChainChooserInteractor : SabyClientsPaginationInteractor2<BaseItem<Company>, CompanyFilter> {

    /** Город [cityId] точек сети [parentCompanyId]. */
    fun getCityById(cityId: String, parentCompanyId: Int): Observable<City>
}
