/*
 * Declares the reactive contract the domain layer uses for company data: paged and chain lists,
 * single-company reads by several kinds of key, live detail and name updates, bonus info, and a
 * company paired with its config. A Single is returned where one answer is expected. An Observable
 * is returned where later refresh events may keep emitting. CompanyNotFoundException carries the
 * optional error code reported when a details read finds no company.
 */
package ru.obnera.domain.company.command

import io.reactivex.Observable
import io.reactivex.Single

import java.util.ArrayList
import java.util.UUID

import ru.evlaria.clients.common.generated.CompanyErrorCode
import ru.evlaria.clients.common.generated.CompanyFilter
import ru.evlaria.clients.common.generated.DataRefreshedCompanyManagerCallback
import ru.obnera.declaration.feature.companydetails.ui.CompanyDetailsParamBy
import ru.obnera.models.model.Company
import ru.obnera.models.model.CompanyListFilter
import ru.obnera.models.model.company_config.CompanyConfig
import ru.obnera.models.model.referral.CompanyBonusInfo
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand

interface CompanyCommandWrapper {

    val listCommand: BaseListObservableCommand<PagedListResult<BaseItem<Company>>, CompanyFilter, DataRefreshedCompanyManagerCallback>

    fun loadList(filter: CompanyFilter): Observable<PagedListResult<BaseItem<Company>>>

    fun readBySppUuid(sppUuid: UUID, configSppUuid: UUID): Single<Pair<Company, CompanyConfig>>

    fun readBySppUuid(idSpp: Int, configSppUuid: UUID): Single<Pair<Company, CompanyConfig>>

    /**
     * In each pair the Boolean separates the initial read (false) from a fully detailed refresh
     * event (true).
     */
    fun getCompanyDetailsValueEventListener(paramBy: CompanyDetailsParamBy): Observable<Pair<Company?, Boolean>>

    fun read(companyDetailsParamBy: CompanyDetailsParamBy, fromCallback: Boolean): Observable<Company?>

    fun loadChainList(parentCompanyId: Int, companyListFilter: CompanyListFilter): Observable<ArrayList<BaseItem<Company>>>

    /**
     * The UUID is that of the first company in the chain, or the nil UUID when the chain is empty.
     */
    fun isEqualPriceSettingsWithChainList(cityId: String, parentCompanyId: Int): Observable<Pair<Boolean, UUID>>

    /**
     * byReferee defaults to false, so callers that do not pass it get the non-referee bonus info.
     */
    fun getCompanyBonusInfo(uuid: UUID, byReferee: Boolean = false):  Observable<CompanyBonusInfo>

    fun getSimpleCompanyModel(companyUuid: UUID): Observable<Company>

    fun getCompanyName(companyUuid: UUID): Observable<String>

    /**
     * errorCode is nullable because it is copied straight from the callback result, which may
     * carry none.
     */
    class CompanyNotFoundException(val errorCode: CompanyErrorCode?): Exception()
}
