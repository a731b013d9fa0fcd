/*
 * Puts the platform company and company-config managers behind blocking reads and callback
 * subscriptions, on top of the list, refresh and data-refreshed operations inherited from
 * BaseListRepository. Reads return nullable generated models. Each refresh method returns a
 * Subscription that the wrapper enables and later disables itself. The two UUID lookups are
 * declared to throw SbisException.
 */
package ru.obnera.domain.company.command

import java.util.UUID

import ru.evlaria.clients.common.generated.Company
import ru.evlaria.clients.common.generated.CompanyBonusInfo
import ru.evlaria.clients.common.generated.CompanyBonusInfoRefreshedCallback
import ru.evlaria.clients.common.generated.CompanyConfig
import ru.evlaria.clients.common.generated.CompanyConfigRefreshedCallback
import ru.evlaria.clients.common.generated.CompanyFilter
import ru.evlaria.clients.common.generated.DataRefreshedCompanyManagerCallback
import ru.evlaria.clients.common.generated.DetailsDataRefreshedCallback
import ru.evlaria.clients.common.generated.ListResultOfCompanyMapOfStringString
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.mvp.interactor.crudinterface.BaseListRepository
import ru.gardetra.sbis.platform.generated.Subscription

interface CompanyRepository : BaseListRepository<ListResultOfCompanyMapOfStringString, CompanyFilter, DataRefreshedCompanyManagerCallback> {

    @Throws(SbisException::class)
    fun uuidBySpp(sppUuid: UUID): UUID

    @Throws(SbisException::class)
    fun uuidByIdSpp(idSpp: Int): UUID

    /**
     * Reads a company config, not a company, keyed by configSppUuid.
     */
    fun readAsync(configSppUuid: UUID): CompanyConfig?

    fun readAsyncByCompanyUuid(uuid: UUID): Company?

    fun readAsyncByGroupUuid(uuid: UUID): Company?

    fun readAsyncByAlias(alias: String): Company?

    fun readFromCache(uuid: UUID): Company?

    fun isEqualPriceSettings(cityId: String, parentCompanyId: Int): Boolean

    /**
     * byReferee defaults to false here as well as in the wrapper contract.
     */
    fun getCompanyBonusInfo(uuid: UUID, byReferee: Boolean = false): CompanyBonusInfo?

    fun companyBonusInfoRefreshed(callback: CompanyBonusInfoRefreshedCallback): Subscription

    /**
     * Details refresh events arrive through this callback, and the wrapper matches them against
     * the company it has read.
     */
    fun setCompanyRefreshCallback(callback: DetailsDataRefreshedCallback): Subscription

    fun companyConfigRefreshed(callback: CompanyConfigRefreshedCallback): Subscription
}
