/*
 * Turns blocking repository calls and platform refresh callbacks into RxJava streams of mapped
 * Company models. Most streaming methods share one pattern: they register a callback, enable it,
 * and only then make the initial read, so events fired during or after the read reach the emitter.
 * The Subscription lives in a local var captured by the lambdas and is disabled and nulled on
 * dispose or finally. Raw generated companies are converted with map, and list results with the
 * injected mapper or toPagedListResult. readBySppUuid first resolves a company UUID, then zips a
 * fully detailed company with the first config event.
 */
package ru.obnera.domain.company.command

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import java.util.UUID
import ru.evlaria.clients.common.generated.CompanyFilter
import ru.evlaria.clients.common.generated.DataRefreshedCompanyManagerCallback
import ru.evlaria.clients.common.generated.ListResultOfCompanyMapOfStringString
import ru.evlaria.clients.common.generated.PaginationOfCompanyAnchor
import ru.obnera.declaration.feature.companydetails.ui.CompanyDetailsParamBy
import ru.obnera.models.R
import ru.obnera.models.model.Company
import ru.obnera.models.model.CompanyListFilter
import ru.obnera.models.model.company_config.CompanyConfig
import ru.obnera.models.model.map
import ru.obnera.models.model.referral.CompanyBonusInfo
import ru.gardetra.sbis.common.data.mapper.base.toBaseItem
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.common.modelmapper.BaseModelMapper
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.BaseInteractor
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand
import ru.gardetra.sbis.platform.generated.Subscription
import android.util.Log
import java.util.HashMap
import ru.evlaria.clients.common.generated.CompanyCallbackResult
import ru.evlaria.clients.common.generated.CallbackResultOfCompanyCompanyErrorCode
import ru.evlaria.clients.common.generated.DetailsDataRefreshedCallback
import ru.obnera.models.model.company_config.map
import ru.gardetra.sbis.common.util.UUIDUtils

/**
 * Имплементация [CompanyCommandWrapper]
 */
class CompanyCommandWrapperImpl(
    private val repository: CompanyRepository,
    override val listCommand: BaseListObservableCommand<PagedListResult<BaseItem<Company>>, CompanyFilter, DataRefreshedCompanyManagerCallback>,
    private val mapper: BaseModelMapper<ListResultOfCompanyMapOfStringString, PagedListResult<BaseItem<Company>>>
) : BaseInteractor(), CompanyCommandWrapper {

    /**
     * Chooses the repository read by the kind of key. Only a UUID key with fromCallback set goes
     * to readFromCache; every other case uses the async reads. The result is converted by map, and
     * the work runs on background schedulers.
     */
    override fun read(companyDetailsParamBy: CompanyDetailsParamBy, fromCallback: Boolean): Observable<Company?> {
        return Observable.fromCallable {
            when (companyDetailsParamBy) {
                is CompanyDetailsParamBy.CompanyUuid -> {
                    if (fromCallback) {
                        repository.readFromCache(companyDetailsParamBy.uuid)
                    } else {
                        repository.readAsyncByCompanyUuid(companyDetailsParamBy.uuid)
                    }
                }

                is CompanyDetailsParamBy.CompanyAlias -> repository.readAsyncByAlias(companyDetailsParamBy.alias)
                is CompanyDetailsParamBy.CompanyGroupUuid -> {
                    repository.readAsyncByGroupUuid(companyDetailsParamBy.uuid)
                }
            }
        }.map { map(it) }
            .compose(getObservableBackgroundSchedulers())
    }

    /**
     * Resolves the company UUID from sppUuid, then runs the company read and the config read
     * together with Single.zip. The pair is produced only when both succeed. An error from either
     * read, or an SbisException from uuidBySpp, fails the Single.
     */
    override fun readBySppUuid(
        sppUuid: UUID,
        configSppUuid: UUID
    ): Single<Pair<Company, CompanyConfig>> {
        return Single.fromCallable { repository.uuidBySpp(sppUuid) }
            .flatMap {
                Single.zip(
                    readCompanyByUuid(it),
                    readCompanyConfig(configSppUuid)
                ) { company: Company, config: CompanyConfig -> company to config }
            }
            .compose(getSingleBackgroundSchedulers())
    }

    /**
     * Same flow as the UUID overload, except the company UUID is looked up from the integer idSpp.
     */
    override fun readBySppUuid(
        idSpp: Int,
        configSppUuid: UUID
    ): Single<Pair<Company, CompanyConfig>> {
        return Single.fromCallable { repository.uuidByIdSpp(idSpp) }
            .flatMap {
                Single.zip(
                    readCompanyByUuid(it),
                    readCompanyConfig(configSppUuid)
                ) { company: Company, config: CompanyConfig -> company to config }
            }
            .compose(getSingleBackgroundSchedulers())
    }

    /**
     * Получение бонусной информации организации
     *
     * @param uuid   Uuid организации
     */
    override fun getCompanyBonusInfo(
        uuid: UUID,
        byReferee: Boolean
    ): Observable<CompanyBonusInfo> {
        // Shared between the create block that sets it and doOnDispose that releases it, so the
        // callback is disabled when the subscriber leaves.
        var subscription: Subscription? = null

        return Observable.create { emitter: ObservableEmitter<CompanyBonusInfo> ->
            subscription =
                repository.companyBonusInfoRefreshed { companyBonusInfo: CompanyBonusInfo, infoUuid: UUID ->
                    if (infoUuid == uuid) {
                        emitter.onNext(companyBonusInfo)
                    }
                }.apply { enable() }
            // The return value of this call is ignored. Bonus info reaches the stream only through
            // the callback enabled above, which is why that callback is registered first.
            repository.getCompanyBonusInfo(uuid, byReferee)
        }.compose(getObservableBackgroundSchedulers()).doOnDispose {
            subscription?.disable()
            subscription = null
        }
    }

    /**
     * Подписка на изменения в [Company]
     *
     * @param paramBy - критерий получения компании
     * @return Обсервбл с моделью [Company] и флагом (обновление кэша [Company] или пришло событие из БД)
     * Флаг обновления кэша можно использовать для отображения в UI актуальных данных
     */
    override fun getCompanyDetailsValueEventListener(paramBy: CompanyDetailsParamBy): Observable<Pair<Company?, Boolean>> {
        // On each subscription, emits the initial read paired with false, then every fully
        // detailed refresh of the same company paired with true. The details callback is enabled
        // before the read starts.
        var subscription: Subscription? = null

        return Observable.create { emitter: ObservableEmitter<Pair<ru.evlaria.clients.common.generated.Company?, Boolean>> ->
            var companyUuid: UUID? = null

            subscription =
                repository.setCompanyRefreshCallback(object : DetailsDataRefreshedCallback() {
                    override fun onEvent(result: CallbackResultOfCompanyCompanyErrorCode) {
                        // An event without a company reports that the read found none.
                        val company = result.data ?: return if (companyUuid == null) {
                            emitter.onError(CompanyCommandWrapper.CompanyNotFoundException(result.errorCode))
                        } else Unit
                        // Refreshes of other companies, partial refreshes and any events arriving
                        // before companyUuid is set (compared against null) are dropped.
                        if (company.uuid == companyUuid) {
                            if (company.isFullyDetailed) emitter.onNext(company to true)
                        }
                    }
                })
            subscription?.enable()

            val company: ru.evlaria.clients.common.generated.Company? = when (paramBy) {
                is CompanyDetailsParamBy.CompanyUuid -> {
                    repository.readAsyncByCompanyUuid(paramBy.uuid)
                }

                is CompanyDetailsParamBy.CompanyAlias -> {
                    repository.readAsyncByAlias(paramBy.alias)
                }

                is CompanyDetailsParamBy.CompanyGroupUuid -> {
                    repository.readAsyncByGroupUuid(paramBy.uuid)
                }
            }

            // The initial value is emitted before companyUuid is assigned and may carry a null
            // company; map receives it as is.
            emitter.onNext(company to false)
            companyUuid = company?.uuid
        }
            .map { (company, fromCache) -> map(company) to fromCache }
            .doFinally {
                subscription?.disable()
                subscription = null
            }
    }

    /**
     * Подписка на изменения в названии компании
     *
     * @param companyUuid - UUID Компании
     */
    override fun getCompanyName(companyUuid: UUID): Observable<String> {
        // The emitter is kept outside create so the name callback registered in doOnSubscribe can
        // reach it. Clearing it on dispose makes later callbacks emit nothing.
        var maybeObservableEmitter: ObservableEmitter<String>? = null
        var subscription: Subscription? = null
        return Observable.create { emitter: ObservableEmitter<String> ->
            maybeObservableEmitter = emitter
            repository.readAsyncByCompanyUuid(companyUuid)?.let {
                // A name is emitted only for a fully detailed company; a null or partial read
                // emits nothing at first.
                if (it.isFullyDetailed) {
                    emitter.onNext(it.name)
                }
            }
        }.doOnSubscribe {
            // doOnSubscribe runs before the create block, so the name subscription exists before
            // the first read. Each newName passed to the callback is forwarded to the stored
            // emitter.
            subscription = repository.dataRefreshedManagerImpl.subscriptionForChangesName(
                CallbackHelper.componentRefreshCallback { newName ->
                    maybeObservableEmitter?.onNext(newName)
                })
            subscription?.enable()
        }.doOnDispose {
            subscription?.disable()
            subscription = null
            maybeObservableEmitter = null
        }
    }

    /**
     * Reads one company through the list call instead of a details read. It emits the first result
     * once at subscription and again after every data-refreshed event; an empty result emits
     * nothing.
     */
    override fun getSimpleCompanyModel(companyUuid: UUID): Observable<Company> {
        var subscription: Subscription? = null
        // The filter is built once and reused for every query: a single-item page restricted to
        // the one requested UUID.
        val filter = CompanyFilter().apply {
            navigation = PaginationOfCompanyAnchor().apply {
                pageSize = 1L
            }
            companyUuids = arrayListOf(companyUuid)
        }
        return Observable.create<ru.evlaria.clients.common.generated.Company> { emitter ->
            subscription = repository.subscribeDataRefreshedEvent {
                repository.list(filter).result.firstOrNull()?.let { company -> emitter.onNext(company) }
            }
            subscription?.enable()
            repository.list(filter).result.firstOrNull()?.let { emitter.onNext(it) }
        }
            .map { map(it) }
            .doOnDispose {
                subscription?.disable()
                subscription = null
            }
            .compose(getObservableBackgroundSchedulers())
    }

    /**
     * Registers for config refresh events, triggers readAsync, and completes with the first mapped
     * config delivered by the callback; the readAsync return value is not used. firstOrError
     * disposes upstream after that item, and doFinally then disables the subscription.
     */
    private fun readCompanyConfig(configSppUuid: UUID): Single<CompanyConfig> {
        var subscription: Subscription? = null
        return Observable.create { emitter: ObservableEmitter<CompanyConfig> ->
            subscription =
                repository.companyConfigRefreshed { config ->
                    emitter.onNext(config.map())
                }.apply { enable() }
            repository.readAsync(configSppUuid)
        }.firstOrError().compose(getSingleBackgroundSchedulers())
            .doFinally {
                subscription?.disable()
                subscription = null
            }
    }

    /**
     * Skips the initial-read value (flag false) and completes with the first refresh value. The !!
     * fails the Single if that mapped company is null.
     */
    private fun readCompanyByUuid(companyUuid: UUID): Single<Company> {
        return getCompanyDetailsValueEventListener(
            CompanyDetailsParamBy.CompanyUuid(
                companyUuid
            )
        ).filter { it.second }
            .map { it.first!! }
            .firstOrError()
    }

    /**
     * Проверка настроек на равенство выбранного и родительского пайсов
     *
     * @param cityId
     * @param parentCompanyId
     */
    fun isEqualPriceSettings(cityId: String, parentCompanyId: Int): Observable<Boolean> {
        // Wraps the blocking price comparison so it runs on background schedulers.
        return Observable.fromCallable { repository.isEqualPriceSettings(cityId, parentCompanyId) }
            .compose(getObservableBackgroundSchedulers())
    }

    /**
     * Проверка настроек на равенство выбранного и родительского пайсов вместе с загрузкой цепочки организаций
     *
     * @param cityId
     * @param parentCompanyId
     */
    override fun isEqualPriceSettingsWithChainList(
        cityId: String,
        parentCompanyId: Int
    ): Observable<Pair<Boolean, UUID>> {

        // The filter selects the parent's chain in the given city; loadChainList sets
        // parentCompanyId and queryNavigationNeeded on it again.
        val filter = CompanyListFilter().apply {
            this.parentCompanyId = parentCompanyId
            chainCityId = cityId
            queryNavigationNeeded = false
        }

        // The price check runs first, then the chain list is loaded and each list emission yields
        // one pair. For example, if the first item's UUID is u, the result is (areEqualPrices, u);
        // for an empty list it is (areEqualPrices, NIL_UUID).
        return isEqualPriceSettings(cityId, parentCompanyId)
            .flatMap { areEqualPrices ->
                loadChainList(parentCompanyId, filter).map { list ->
                    if(list?.isNotEmpty() == true) {
                        Pair(areEqualPrices, list.first().data.uuid)
                    } else {
                        Pair(areEqualPrices, UUIDUtils.NIL_UUID)
                    }
                }
            }
            .compose(getObservableBackgroundSchedulers())
    }

    /**
     * Mutates the caller's CompanyListFilter, builds a CompanyFilter from it and streams the
     * chain. Items reach the stream only through list refresh events forwarded to the stored
     * emitter. Each emission is converted by the injected mapper and copied into an ArrayList.
     */
    override fun loadChainList(parentCompanyId: Int, companyListFilter: CompanyListFilter): Observable<ArrayList<BaseItem<Company>>> {
        companyListFilter.parentCompanyId = parentCompanyId
        companyListFilter.queryNavigationNeeded = false
        val filter = companyListFilter.queryBuilder().build() as CompanyFilter

        var responseEmitter: ObservableEmitter<ListResultOfCompanyMapOfStringString>? = null
        var filterHash: Any? = null
        var companyDetailsSubscription: Subscription? = null

        return Observable
            .create<ListResultOfCompanyMapOfStringString> { emitter ->
                responseEmitter = emitter
                val listResult = repository.list(filter)
                // The filter hash from the first list call is stored so cancelRefreshFn can
                // compare it with the hash in later refresh results.
                filterHash = listResult.metadata.getFilterHash()
            }
            .doOnSubscribe {
                // The refresh subscription is created in doOnSubscribe, which runs before create.
                // Until create stores responseEmitter, onEvent finds it null and the event is not
                // forwarded.
                @Suppress("UNCHECKED_CAST")
                companyDetailsSubscription = listCommand.subscribeDataRefreshed(filter,
                    { it },
                    cancelRefreshFn = { filterHash == it.getFilterHash() },
                    onEvent = { response -> responseEmitter?.onNext(response) })
                companyDetailsSubscription?.enable()
            }
            .doOnDispose {
                companyDetailsSubscription?.disable()
                companyDetailsSubscription = null
                responseEmitter = null
            }.map(mapper).map { ArrayList(it.dataList) }
            .compose(getObservableBackgroundSchedulers())
    }

    /**
     * Загрузка списка организаций
     */
    override fun loadList(filter: CompanyFilter): Observable<PagedListResult<BaseItem<Company>>> {
        // Emits the first page immediately after the list call, marked not fully cached. Later
        // pages come from list refresh events, converted the same way.
        var responseEmitter: ObservableEmitter<PagedListResult<BaseItem<Company>>>? = null
        var filterHash: Any? = null
        var companyDetailsSubscription: Subscription? = null

        return Observable
            .create<PagedListResult<BaseItem<Company>>> { emitter ->
                responseEmitter = emitter
                val listResult = repository.list(filter)
                filterHash = listResult.metadata.getFilterHash()
                emitter.onNext(listResult.toPagedListResult(false))
            }
            .doOnSubscribe {
                @Suppress("UNCHECKED_CAST")
                companyDetailsSubscription = listCommand.subscribeDataRefreshed(filter,
                    { it.toPagedListResult(false) },
                    cancelRefreshFn = { filterHash == it.getFilterHash() },
                    onEvent = { response -> responseEmitter?.onNext(response) })

                companyDetailsSubscription?.enable()
            }
            .doOnDispose {
                companyDetailsSubscription?.disable()
                companyDetailsSubscription = null
                responseEmitter = null
            }.compose(getObservableBackgroundSchedulersDelayError())
    }

    /**
     * Wraps each mapped company in a BaseItem tagged with the company id resource. haveMore is
     * passed through, and the second PagedListResult argument is left null.
     */
    private fun ListResultOfCompanyMapOfStringString.toPagedListResult(fullyCached: Boolean): PagedListResult<BaseItem<Company>> {
        val list = result.map {
            toBaseItem(R.id.obnera_models_company_id, map(it))
        }
        return PagedListResult(list, null, this.haveMore, fullyCached)
    }
}

/**
 * Reads the FilterHash entry of result metadata as a Long. A null map, a missing key or
 * non-numeric text gives null, so "42" yields 42L and "abc" yields null. Any exception is logged
 * and also yields null.
 */
internal fun HashMap<String, String>?.getFilterHash(): Long? {
    try {
        return this?.get("FilterHash")?.toLongOrNull()
    } catch (e: Exception) {
        Log.e("", "", e)
    }
    return null
}

/**
 * Builds the metadata map that getFilterHash reads. FavoriteChanges is added only when
 * favoriteChanged is true. FilterHash is added only when filterHash is non-null, converted with
 * toLong and stored as decimal text.
 */
internal fun CompanyCallbackResult.map(): HashMap<String, String> {
    val extention = hashMapOf<String, String>()
    if (favoriteChanged) {
        extention["FavoriteChanges"] = "FavoriteChanges"
    }
    filterHash?.run {
        extention["FilterHash"] = toLong().toString()
    }
    return extention
}
