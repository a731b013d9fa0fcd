/*
 * Implements CompanyRepository by delegating each call to a CompanyManager or CompanyConfigManager
 * fetched from its provider at the time of the call. The two providers are its only state, so
 * every method gets the manager again and returns its result unchanged. The config read and config
 * refresh go to the config manager; everything else goes to the company manager. The subscription
 * methods subscribe the given callback to the matching manager event and return the Subscription
 * without calling enable, leaving enable and disable to the caller.
 */
package ru.obnera.domain.company.command

import java.util.UUID

import ru.evlaria.clients.common.generated.Company
import ru.evlaria.clients.common.generated.CompanyBonusInfo
import ru.evlaria.clients.common.generated.CompanyBonusInfoRefreshedCallback
import ru.evlaria.clients.common.generated.CompanyConfig
import ru.evlaria.clients.common.generated.CompanyConfigManager
import ru.evlaria.clients.common.generated.CompanyConfigRefreshedCallback
import ru.evlaria.clients.common.generated.CompanyFilter
import ru.evlaria.clients.common.generated.CompanyManager
import ru.evlaria.clients.common.generated.DataRefreshedCompanyManagerCallback
import ru.evlaria.clients.common.generated.DetailsDataRefreshedCallback
import ru.evlaria.clients.common.generated.ListResultOfCompanyMapOfStringString
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.platform.generated.Subscription

internal class CompanyRepositoryImpl constructor(
        private val companyManagerProvider: DependencyProvider<CompanyManager>,
        private val companyConfigManagerProvider: DependencyProvider<CompanyConfigManager>)
    : CompanyRepository {

    @Throws(SbisException::class)
    override fun uuidBySpp(sppUuid: UUID): UUID = companyManagerProvider.get().uuidBySpp(sppUuid)

    @Throws(SbisException::class)
    override fun uuidByIdSpp(idSpp: Int): UUID = companyManagerProvider.get().uuidByIdSpp(idSpp)

    override fun readAsync(configSppUuid: UUID): CompanyConfig? =
            companyConfigManagerProvider.get().readAsync(configSppUuid)

    override fun readAsyncByCompanyUuid(uuid: UUID): Company? =
            companyManagerProvider.get().readAsyncByCompanyUuid(uuid)

    override fun readAsyncByGroupUuid(uuid: UUID): Company? =
            companyManagerProvider.get().readAsyncByGroupUuid(uuid)

    override fun readAsyncByAlias(alias: String): Company? =
            companyManagerProvider.get().readAsyncByAlias(alias)

    /**
     * Unlike the readAsync methods, this calls the manager's plain read; the wrapper uses it when
     * a details read is requested from a callback.
     */
    override fun readFromCache(uuid: UUID): Company? =
            companyManagerProvider.get().read(uuid)

    override fun isEqualPriceSettings(cityId: String, parentCompanyId: Int): Boolean =
            companyManagerProvider.get().isEqualPriceSettings(cityId, parentCompanyId)

    override fun getCompanyBonusInfo(uuid: UUID, byReferee: Boolean): CompanyBonusInfo? =
            companyManagerProvider.get().getCompanyBonusInfo(uuid, byReferee)

    /**
     * Bonus events are delivered with the company UUID, and the wrapper filters them against the
     * requested company.
     */
    override fun companyBonusInfoRefreshed(callback: CompanyBonusInfoRefreshedCallback): Subscription =
            companyManagerProvider.get().companyBonusInfoRefreshed().subscribe(callback)

    override fun setCompanyRefreshCallback(callback: DetailsDataRefreshedCallback): Subscription =
            companyManagerProvider.get().detailsDataRefreshed().subscribe(callback)

    /**
     * The wrapper uses this subscription to obtain a config and completes after the first event.
     */
    override fun companyConfigRefreshed(callback: CompanyConfigRefreshedCallback): Subscription = companyConfigManagerProvider.get().companyConfigRefreshed().subscribe(callback)

    /**
     * The filter is passed straight through. The wrapper uses list for initial reads and for the
     * repeated single-company query.
     */
    override fun list(filter: CompanyFilter): ListResultOfCompanyMapOfStringString {
        return companyManagerProvider.get().list(filter)
    }

    /**
     * Passes the filter through unchanged to the company manager and returns its result as is.
     */
    override fun refresh(filter: CompanyFilter): ListResultOfCompanyMapOfStringString {
        return companyManagerProvider.get().refresh(filter)
    }

    /**
     * The wrapper's single-company stream subscribes here and runs a fresh list call on each
     * event.
     */
    override fun subscribeDataRefreshedEvent(callback: DataRefreshedCompanyManagerCallback): Subscription {
        return companyManagerProvider.get().dataRefreshed().subscribe(callback)
    }
}
