// Stand-in for the native core's CompanyManager binding (ru.evlaria.clients.common.generated): companies
// are the "companies" records of NativeCoreData (a record has the fields of Company, plus "priceSettings"
// for comparing chain prices, and "published": false for a company that is not published, which reads
// do not find); bonus information is the "company_bonus_info" records (by "companyUuid").
// Reads answer at once from the cache (a short record before the first load) and report the fully
// loaded company later through detailsDataRefreshed, as the core does after a request.
package ru.evlaria.clients.common.generated

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.NativeEvent
import ru.gardetra.sbis.stubs.NativeNetwork
import ru.gardetra.sbis.stubs.string

/**
 * Компании ядра.
 */
class CompanyManager private constructor() {

    private val cache = ConcurrentHashMap<UUID, Company>()
    private val detailsDataRefreshed = NativeEvent<DetailsDataRefreshedCallback>()
    private val companyBonusInfoRefreshed = NativeEvent<CompanyBonusInfoRefreshedCallback>()
    private val dataRefreshed = NativeEvent<DataRefreshedCompanyManagerCallback>()
    private val listed = ConcurrentHashMap.newKeySet<String>()

    /** UUID компании по UUID СПП. */
    @Throws(SbisException::class)
    fun uuidBySpp(sppUuid: UUID): UUID {
        NativeNetwork.requireCloud()
        return find(KEY_UUID_SPP, sppUuid.toString())?.toCompany()?.uuid ?: throw notFound("uuidSpp=$sppUuid")
    }

    /** UUID компании по числовому идентификатору СПП. */
    @Throws(SbisException::class)
    fun uuidByIdSpp(idSpp: Int): UUID {
        NativeNetwork.requireCloud()
        return find(KEY_ID_SPP, idSpp.toString())?.toCompany()?.uuid ?: throw notFound("idSpp=$idSpp")
    }

    fun readAsyncByCompanyUuid(uuid: UUID): Company? = readAsync(find(KEY_UUID, uuid.toString()))

    fun readAsyncByGroupUuid(uuid: UUID): Company? = readAsync(find(KEY_GROUP_UUID, uuid.toString()))

    fun readAsyncByAlias(alias: String): Company? = readAsync(find(KEY_ALIAS, alias))

    /** Компания из кэша. */
    fun read(uuid: UUID): Company? = cache[uuid]

    /** Совпадают ли цены компаний цепочки [parentCompanyId] в городе [cityId] с ценами остальной цепочки. */
    fun isEqualPriceSettings(cityId: String, parentCompanyId: Int): Boolean {
        val chain = records().filter { it.string(KEY_PARENT_COMPANY_ID) == parentCompanyId.toString() }
        val prices = chain.map { it.string(KEY_PRICE_SETTINGS) }.toSet()
        val cityPrices = chain.filter { it.string(KEY_CITY_ID) == cityId }.map { it.string(KEY_PRICE_SETTINGS) }.toSet()
        return cityPrices.isEmpty() || cityPrices == prices
    }

    fun getCompanyBonusInfo(uuid: UUID, byReferee: Boolean): CompanyBonusInfo? =
        NativeCoreData.table(BONUS_TABLE).map { it.asJsonObject }
            .firstOrNull { it.string(KEY_COMPANY_UUID) == uuid.toString() }
            ?.let { GSON.fromJson(it, CompanyBonusInfo::class.java) }
            ?.also { info -> later { companyBonusInfoRefreshed.emit { it.onEvent(info, uuid) } } }

    fun companyBonusInfoRefreshed(): NativeEvent<CompanyBonusInfoRefreshedCallback> = companyBonusInfoRefreshed

    fun detailsDataRefreshed(): NativeEvent<DetailsDataRefreshedCallback> = detailsDataRefreshed

    /**
     * Компании фильтра: с UUID из [CompanyFilter.companyUuids] (все, если их нет), точки сети
     * [CompanyFilter.parentCompanyId] в городе [CompanyFilter.chainCityId], с [CompanyFilter.searchQuery]
     * в названии или адресе; не больше страницы.
     * Первая выборка фильтра отвечает из ещё пустых локальных данных, а ответ облака приходит
     * позже подписчикам [dataRefreshed] с метаданными новой выборки.
     */
    fun list(filter: CompanyFilter): ListResultOfCompanyMapOfStringString =
        if (listed.add(filter.toString())) {
            later { dataRefreshed.emit { it.onEvent(HashMap(page(filter).metadata)) } }
            result(emptyList(), false)
        } else {
            page(filter)
        }

    /** Выборка фильтра из облака; подписчики [dataRefreshed] получают её метаданные. */
    fun refresh(filter: CompanyFilter): ListResultOfCompanyMapOfStringString =
        page(filter).also { result ->
            listed.add(filter.toString())
            later { dataRefreshed.emit { it.onEvent(HashMap(result.metadata)) } }
        }

    private fun page(filter: CompanyFilter): ListResultOfCompanyMapOfStringString {
        val uuids = filter.companyUuids.orEmpty().map { it.toString() }.toSet()
        val companies = records().filter { uuids.isEmpty() || it.string(KEY_UUID) in uuids }
            .filter { filter.parentCompanyId == null || it.string(KEY_PARENT_COMPANY_ID) == filter.parentCompanyId.toString() }
            .filter { filter.chainCityId == null || it.string(KEY_CITY_ID) == filter.chainCityId }
            .map { it.toCompany() }
            .filter { company -> filter.searchQuery.isNullOrBlank() || filter.searchQuery!!.let { company.name.contains(it, true) || company.shortAddress.contains(it, true) } }
        val pageSize = filter.navigation?.pageSize?.toInt()?.takeIf { it > 0 } ?: companies.size
        return result(companies.take(pageSize), companies.size > pageSize)
    }

    private fun result(companies: List<Company>, hasMore: Boolean) = ListResultOfCompanyMapOfStringString(
        ArrayList(companies),
        hasMore,
        hashMapOf(KEY_FILTER_HASH to (companies.map { it.uuid } to hasMore).hashCode().toString())
    )

    fun dataRefreshed(): NativeEvent<DataRefreshedCompanyManagerCallback> = dataRefreshed

    /**
     * Компания из кэша, а до первой загрузки - её краткая запись (не [Company.isFullyDetailed]);
     * загруженная полностью приходит позже в [detailsDataRefreshed].
     */
    private fun readAsync(record: JsonObject?): Company? {
        val company = record?.takeIf { it.get(KEY_PUBLISHED)?.asBoolean != false }?.toCompany()?.apply { isFullyDetailed = true }
        later {
            val result = if (company != null) {
                cache[company.uuid] = company
                CallbackResultOfCompanyCompanyErrorCode(company, null)
            } else {
                CallbackResultOfCompanyCompanyErrorCode(null, CompanyErrorCode.NOT_FOUND)
            }
            detailsDataRefreshed.emit { it.onEvent(result) }
        }
        return company?.let { cache[it.uuid] ?: record!!.toCompany().apply { isFullyDetailed = false } }
    }

    private fun records(): List<JsonObject> = NativeCoreData.table(TABLE).map { it.asJsonObject }

    private fun find(key: String, value: String): JsonObject? =
        records().firstOrNull { it.string(key).equals(value, ignoreCase = true) }

    private fun JsonObject.toCompany(): Company = GSON.fromJson(this, Company::class.java)

    private fun notFound(what: String) =
        SbisException(CompanyErrorCode.NOT_FOUND.ordinal, "Company not found: $what", "")

    /** Ответ ядра приходит позже вызова, в потоке ядра. */
    private fun later(action: () -> Unit) {
        CORE_THREAD.schedule(action, ANSWER_DELAY_MS, TimeUnit.MILLISECONDS)
    }

    companion object {
        private const val TABLE = "companies"
        private const val BONUS_TABLE = "company_bonus_info"
        private const val KEY_UUID = "uuid"
        private const val KEY_UUID_SPP = "uuidSpp"
        private const val KEY_ID_SPP = "idSpp"
        private const val KEY_GROUP_UUID = "groupUuid"
        private const val KEY_ALIAS = "alias"
        private const val KEY_CITY_ID = "cityId"
        private const val KEY_PARENT_COMPANY_ID = "parentCompanyId"
        private const val KEY_PRICE_SETTINGS = "priceSettings"
        private const val KEY_COMPANY_UUID = "companyUuid"
        private const val KEY_PUBLISHED = "published"
        private const val KEY_FILTER_HASH = "FilterHash"
        private const val ANSWER_DELAY_MS = 50L

        private val GSON = Gson()
        private val INSTANCE = CompanyManager()

        /** Поток, из которого ядро отвечает на запросы. */
        internal val CORE_THREAD = Executors.newSingleThreadScheduledExecutor { Thread(it, "native-core").apply { isDaemon = true } }

        /** Получить экземпляр Singleton-а. */
        @JvmStatic
        fun instance(): CompanyManager = INSTANCE
    }
}
