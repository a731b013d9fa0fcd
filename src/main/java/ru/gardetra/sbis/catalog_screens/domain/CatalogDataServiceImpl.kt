/*
 * Implements the catalog data service on top of the generated nomenclature, balance, price-kind
 * and VAT controllers, wrapping their blocking calls in RxJava Single/Maybe/Completable sources or
 * coroutine dispatchers. Refresh events from the nomenclature controller arrive through a callback
 * into a subject and are exposed as the shared dataRefreshEvents stream. The class watches that
 * stream for forbidden-resource errors, and also watches PermissionChecker; both update the cached
 * currentPermission and publish it to nomenclaturePermissionChanges. Regaining base read access
 * triggers synchronize. A nomenclature lookup that comes back empty waits for a matching refresh
 * event and then retries, while controller errors are translated into catalog exceptions.
 */
package ru.gardetra.sbis.catalog_screens.domain

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.gardetra.sbis.CXX.NetworkException
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.catalog.generated.BalanceController
import ru.gardetra.sbis.catalog.generated.Controller
import ru.gardetra.sbis.catalog.generated.DataRefreshedControllerCallback
import ru.gardetra.sbis.catalog.generated.EventMetadataModel
import ru.gardetra.sbis.catalog.generated.Filter
import ru.gardetra.sbis.catalog.generated.ImageInfo
import ru.gardetra.sbis.catalog.generated.KindOfPriceController
import ru.gardetra.sbis.catalog.generated.ListResultOfModelEventMetadataModel
import ru.gardetra.sbis.catalog.generated.Model
import ru.gardetra.sbis.catalog.generated.VatRateController
import ru.gardetra.sbis.catalog.generated.VatRateDesc
import ru.gardetra.sbis.catalog_common.data.BalanceModel
import ru.gardetra.sbis.catalog_common.data.CatalogException
import ru.gardetra.sbis.catalog_common.data.CheckCodeResult
import ru.gardetra.sbis.catalog_common.data.CodesModel
import ru.gardetra.sbis.catalog_common.data.Nomenclature
import ru.gardetra.sbis.catalog_common.data.NomenclatureVatRate
import ru.gardetra.sbis.catalog_common.data.items.CatalogDataService
import ru.gardetra.sbis.catalog_common.data.items.CatalogFilter
import ru.gardetra.sbis.catalog_common.data.items.CatalogMapper
import ru.gardetra.sbis.catalog_common.data.items.toFolder
import ru.gardetra.sbis.catalog_common.data.items.toUI
import ru.gardetra.sbis.catalog_decl.catalog.CatalogItemData
import ru.gardetra.sbis.catalog_decl.catalog.CatalogListDataSource
import ru.gardetra.sbis.catalog_decl.catalog.CatalogScopeChecker
import ru.gardetra.sbis.catalog_decl.catalog.CatalogUserPermission
import ru.gardetra.sbis.catalog_decl.catalog.ListResultWrapper
import ru.gardetra.sbis.catalog_decl.catalog.Packs
import ru.gardetra.sbis.commonstorekeeper.domain.PermissionChecker
import ru.gardetra.sbis.model.generated.BaseException
import ru.gardetra.sbis.model.generated.ExceptionCode
import ru.gardetra.sbis.platform.generated.Subscription
import ru.gardetra.sbis.verification_decl.permission.PermissionLevel

/**
 * Реализация [CatalogDataService].
 *
 * @param permissionChecker проверка прав пользователя.
 * @param catalogScopeChecker интерфейс для обработки прав пользователя в каталоге и остатках в каталоге.
 */
class CatalogDataServiceImpl(
    internal val permissionChecker: PermissionChecker,
    internal val catalogScopeChecker: CatalogScopeChecker
) : CatalogDataService {

    /**
     * Служба остатков.
     */
    private val balanceController by lazy { BalanceController.instance() }

    /**
     * Служба получения видов цен.
     */
    private val kindOfPriceController by lazy { KindOfPriceController.instance() }

    /**
     * Служба для взаимодействия с номенклатурой. Позволяет создавать, читать, загружать список номенклатуры и прочее.
     */
    private val controller: Controller by lazy {
        // The refresh callback is subscribed only on the first access to controller, so no refresh
        // events flow before some method touches it. The returned Subscription is enabled right
        // away and kept in subscription.
        Controller.instance().also { controller ->
            subscription = controller.dataRefreshed().subscribe(refreshCallback).apply { enable() }
        }
    }

    /**
     * Сервис ставок НДС.
     * */
    private val vatService by lazy { VatRateController.instance() }

    /**
     * Receives raw refresh events from refreshCallback. It must be declared before
     * dataRefreshEvents, which maps it during construction.
     */
    private val eventSubject = PublishSubject.create<EventMetadataModel>()

    /**
     * Because the subject is hot, events pushed while nobody is subscribed are lost. share() lets
     * every subscriber, including the one in init, use one mapped upstream.
     */
    override val dataRefreshEvents: Observable<CatalogListDataSource.DataRefreshEvent> = eventSubject
        .map(CatalogMapper::convertDataRefreshEvent)
        .share()

    /**
     * Late subscribers get no earlier value; checkCatalogPermission returns the latest known one.
     */
    override val nomenclaturePermissionChanges = PublishSubject.create<CatalogUserPermission>()

    /**
     * Written from Rx callbacks and read by checkCatalogPermission on other threads, so it is
     * volatile for visibility.
     */
    @Volatile
    private var currentPermission: CatalogUserPermission? = null

    /**
     * Assigned only inside the lazy controller initializer; it stays null until controller is
     * first used.
     */
    private var subscription: Subscription? = null

    /**
     * Initialized before the init block runs, because Kotlin runs initializers in textual order; a
     * synchronize call from init can therefore create the controller with a non-null callback.
     */
    private val refreshCallback = object : DataRefreshedControllerCallback() {
        override fun onEvent(param: EventMetadataModel) {
            eventSubject.onNext(param)
        }
    }

    /**
     * Handle of the refresh-event subscription made in init.
     */
    private var eventDisposable: Disposable? = null

    /**
     * Handle of the PermissionChecker subscription made in init.
     */
    private var permissionDisposable: Disposable? = null

    init {

        // Only an Error event whose exception is a BaseException with EC_RESOURCE_FORBIDDEN
        // changes state. It forces the permission to level NONE with both flags false and
        // publishes it; other errors and refresh events are ignored here.
        eventDisposable = dataRefreshEvents.subscribe({ event ->
            if (event is CatalogListDataSource.DataRefreshEvent.Error) {
                val throwable = event.exception
                if (throwable is BaseException && throwable.code == ExceptionCode.EC_RESOURCE_FORBIDDEN) {
                    currentPermission = CatalogUserPermission(PermissionLevel.NONE, false, false)
                    nomenclaturePermissionChanges.onNext(currentPermission!!)
                }
            }
        }) { errorHandler(it) }

        // Each emission of the checker re-fetches the permission, and only a changed value is
        // stored and published.
        permissionDisposable = permissionChecker.observable.subscribe({
            val permission = fetchUserPermission()
            if (permission != currentPermission) {
                val previousPermission = currentPermission
                currentPermission = permission
                // Synchronization runs only on a false-to-true transition of baseRead. With no
                // previous value, null == false is false, so the first fetch never synchronizes.
                if (previousPermission?.baseRead == false && permission.baseRead) {
                    synchronize()
                }
                nomenclaturePermissionChanges.onNext(permission)
            }
        }) { errorHandler(it) }
    }

    override fun changeNomenclatureCategory(
            uuid: UUID,
            categoryId: Long?,
            draft: Nomenclature
    ): Single<Nomenclature> {
        // The current model is read inside the callable, so the read happens on subscription. It
        // is then passed to the category mapper, and network errors are converted by the
        // transformer.
        return Single.fromCallable { controller.read(uuid) }
                .map(changeNomenclatureCategoryMapper(categoryId, this))
                .compose(NetworkExceptionTransformer())
    }

    /**
     * The permission is fetched lazily on the first call. Later calls return the cached value,
     * which the two init subscriptions keep up to date.
     */
    override fun checkCatalogPermission(): CatalogUserPermission {
        if (currentPermission == null) {
            currentPermission = fetchUserPermission()
        }
        return currentPermission!!
    }

    /**
     * Any controller error is replaced by the result of wrapException, so subscribers see catalog
     * or network exceptions instead of native ones.
     */
    override fun checkCode(code: String): Single<CheckCodeResult> {
        return Single.fromCallable {
            controller.checkCode(code)
                .run { CatalogMapper.convertCheckCodeResult(this) }
        }
        .onErrorResumeNext { throwable: Throwable -> Single.error(wrapException(throwable)) }
    }

    /**
     * A new Model flagged as a folder under parentUUID is created on Dispatchers.Default through
     * safeCall and converted with toFolder.
     */
    override suspend fun createFolder(parentUUID: UUID?): CatalogDataService.CatalogFolder = safeCall {
        controller
            .createNomenclature(Model().apply {
                this.parent = parentUUID
                this.folder = true
            })
            .toFolder()
    }

    /**
     * Same as createFolder, but the folder flag is left unset, so the created model is converted
     * as a nomenclature item.
     */
    override suspend fun createNomenclature(parentUUID: UUID?): Nomenclature = safeCall {
        controller
            .createNomenclature(Model().apply { parent = parentUUID })
            .run { CatalogMapper.convertNomenclature(this) }
    }

    override fun fetchItemList(
            filter: CatalogFilter,
            warehouseId: Long?
    ): Single<ListResultWrapper<CatalogItemData>> {
                // This assignment changes the caller's filter object, not a copy, so its withPrice
                // stays true after the call.
                filter.withPrice = true
        return Single
            .fromCallable {
                // useList selects controller.list; otherwise controller.refresh is called with the
                // same converted filter.
                if (filter.useList) {
                    convertListResultWrapper(controller.list(CatalogMapper.convertFilter(filter)));
                } else convertListResultWrapper(controller.refresh(CatalogMapper.convertFilter(filter)))
            }
    }

    override fun fetchNomenclatureRx(
            uuid: UUID,
            warehouseId: Int?,
            isRefresh: Boolean
    ): Maybe<Nomenclature> {
        // The null has to be cast to Long? so the call resolves to the private (UUID?, Long?,
        // Boolean) overload instead of this one; the lookup then goes by uuid only.
        return fetchNomenclatureRx(uuid, null as Long?, isRefresh)
    }

    override fun getAvailableVatRateList(): Single<List<NomenclatureVatRate>> {
        // Each VatRateDesc of the available list is converted with toUI, keeping the controller's
        // order.
        return Single.fromCallable { vatService.availableList.rates.map { desc: VatRateDesc -> desc.toUI() } }
    }

    override suspend fun getBalance(
        uuid: UUID,
        warehouseId: Long?,
        fromOnline: Boolean
    ): BalanceModel = withContext(Dispatchers.IO) {
        // The online branch asks catalogFetch for the given warehouse. The other branch reads the
        // stored balance by uuid only, without warehouseId.
        if (fromOnline) {
            balanceController
                .catalogFetch(uuid, warehouseId)
                .run { CatalogMapper.convertBalance(this) }
        } else {
            balanceController
                .read(uuid)
                .run { CatalogMapper.convertBalance(this) }
        }
    }

    override fun getConditionalNomenclatureUuid(): UUID? {
        // Synchronous pass-through that also triggers the lazy controller setup on first use.
        return controller.conditionalNomenclatureIdentifier
    }

    override fun getDefaultVatRate(): Single<NomenclatureVatRate> {
        return Single.fromCallable { vatService.default.toUI() }
    }

    override fun nomenclatureAddImage(uuid: UUID, imagesListPath: List<String>): Single<Nomenclature> {
        // Images are added one call at a time. Only the model returned by the last call is mapped.
        // An empty list leaves model null, and Single.fromCallable then signals an error instead
        // of a value.
        return Single.fromCallable {
            var model: Model? = null
            imagesListPath.forEach {
                model = controller.nomenclatureAddImage(uuid, it)
            }
            model
        }
                .map(nomenclatureAddImageMapper)
                .compose(NetworkExceptionTransformer())
    }

    override fun nomenclatureDeleteImage(uuid: UUID, imageUrl: String): Single<Nomenclature> {
        // The image list sent back is rebuilt from the current model. If no image has a matching
        // fullUrl, every image is sent unchanged.
        return Single.fromCallable { controller.read(uuid) }
                .map<Nomenclature> { model: Model ->
                    // Сохраняем все изображения, кроме удаляемого
                    controller.nomenclatureEditImages(
                            uuid,
                            model.imagesList?.filter { it.fullUrl != imageUrl } as ArrayList<ImageInfo>
                    )?.let { CatalogMapper.convertNomenclature(it) }
                }
                .compose(NetworkExceptionTransformer())
    }

    override fun read(uuid: UUID): Model? {
        // Runs on the caller's thread, not inside an Rx source.
        return controller.read(uuid)
    }

    override fun remove(uuid: UUID): Single<CatalogDataService.DeleteResult> {
        // The delete result is converted by CatalogMapper, and errors are replaced through
        // wrapException.
        return Single.fromCallable {
            controller.deleteNomenclature(uuid).run { CatalogMapper.convertDeleteResult(this) }
        }
        .onErrorResumeNext { throwable: Throwable -> Single.error(wrapException(throwable)) }
    }

    override suspend fun saveFolder(folder: CatalogDataService.CatalogFolder): CatalogDataService.CatalogFolder =
        safeCall { folder.saveFolder() }

    override fun synchronize(): Boolean {
        // Checks permission first, which may fetch it on the first call. Balances, nomenclature
        // and price kinds are synchronized in that order, and the return value tells whether
        // synchronization ran at all.
        return if (checkCatalogPermission().baseRead) {
            balanceController.synchronize()
            controller.synchronize()
            kindOfPriceController.synchronize()
            true
        } else {
            false
        }
    }

    override fun updateNomenclatureRx(uuid: UUID, parentUUID: UUID?, name: String?, description: String?, price: Double?,
                                      customNomenclature: String?,
                                      nomTypeId: Long?,
                                      codesModel: CodesModel?,
                                      packsList: List<Packs>?,
                                      shortName: String?,
                                      vatRate: NomenclatureVatRate?,
                                      markedProductionGroup: CatalogDataService.MarkedProductionGroupValue?,
                                      markedProductionType: CatalogDataService.MarkedProductionTypeValue?,
                                      envdNotApplicable : Boolean?,
                                      excisableProducts : Boolean?,
                                      nomCategoryId: Long?): Single<Nomenclature> {
        // Delegates to updateRx with the same arguments in order, then maps the updated Model to a
        // Nomenclature.
        return updateRx(uuid, parentUUID, name, description, price, customNomenclature,
            nomTypeId,
            codesModel,
            packsList,
            shortName,vatRate, markedProductionGroup, markedProductionType, envdNotApplicable, excisableProducts, nomCategoryId)
                .map(updateNomenclatureRxMapper)
    }


    /**
     * parentUUID defaults to UUID_NOT_DEFINED, not null, so an omitted parent and an explicit null
     * parent reach the mapper as different values.
     */
    private fun updateRx(
            uuid: UUID,
            parentUUID: UUID?=UUID_NOT_DEFINED,
            name: String?=null,
            description: String?=null,
            price: Double?=null,
            customNomenclature: String?=null,
            nomTypeId: Long? = null,
            codesModel: CodesModel?=null,
            packsList: List<Packs>?=null,
            shortName: String?=null,
            vatRate: NomenclatureVatRate?=null,
            markedProductionGroup: CatalogDataService.MarkedProductionGroupValue? = null,
            markedProductionType: CatalogDataService.MarkedProductionTypeValue? = null,
            envdNotApplicable: Boolean? = null,
            excisableProducts: Boolean? = null,
            nomCategoryId: Long? = null
    ): Single<Model> {
        // Reads the model on subscription, then applies all changes through updateRxMapper with
        // this service, and converts network errors.
        return Single.fromCallable { controller.read(uuid) }
                .map(updateRxMapper(nomTypeId, parentUUID, name, description, price, codesModel, packsList,
                    shortName, vatRate, markedProductionGroup, markedProductionType, customNomenclature,
                    envdNotApplicable,
                    excisableProducts, nomCategoryId, this)
                    )
                .compose(NetworkExceptionTransformer())
    }


    /**
     * Checks are ordered. A NetworkException always becomes the catalog NetworkException. An
     * SbisException whose errorCode equals the ordinal of EC_NETWORK does too. Any other
     * SbisException becomes a CatalogException carrying its user message and message. Every other
     * throwable is returned as is.
     */
    private fun wrapException(throwable: Throwable): Throwable {
        return if (throwable is NetworkException) {
            ru.gardetra.sbis.catalog_common.data.NetworkException(throwable)
        } else if (throwable is SbisException) {
            if (throwable.errorCode == ExceptionCode.EC_NETWORK.ordinal) {
                ru.gardetra.sbis.catalog_common.data.NetworkException(throwable)
            } else {
                CatalogException(throwable.errorUserMessage, throwable.errorMessage, throwable)
            }
        } else throwable
    }

    override fun writeMark(uuid: UUID, mark: String): Completable {
        // The controller call runs on subscription, and an error from it is passed to the
        // subscriber as is, without wrapException.
        return Completable.fromAction { controller.nomenclatureWriteCodes(uuid, mark, null, true) }
    }

    /**
     * Конвертировать обертку со списком полученных данных.
     */
    private fun convertListResultWrapper(m: ListResultOfModelEventMetadataModel): ListResultWrapper<CatalogItemData> {
        // Each model is converted one by one, while haveMore and the converted metadata carry
        // paging state to the caller.
        val result = m.result
                .map { CatalogMapper.convert(it) }
        return ListResultWrapper(result, m.haveMore, CatalogMapper.convertListResultMetadata(m.metadata))
    }

    override fun fetchNomenclatureRx(id: Long, isRefresh: Boolean): Maybe<Nomenclature> {
        // Looks up by originalId only, passing uuid as null.
        return fetchNomenclatureRx(null, id, isRefresh)
    }

    /** @SelfDocumented */
    internal fun createFilterToFetchNomenclature(uuid: UUID?, originalId: Long?): Filter {
        // The filter identifies the item by uuid or originalId, allows deleted items, and asks for
        // breadcrumbs, balance, codes, type, alcohol info, images, attributes, marking info and
        // price in one request.
        return Filter().apply {
            base.byId = uuid
            base.byOriginalId = originalId
            base.withBreadCrumbs = true
            base.allowDeleted = true
            withBalance = true
            withCodes = true
            withNomType = true
            withAlcoInfo = true
            withImages = true
            withAttributes = true
            withMarkedInfo = true
            withPrice = true
        }
    }

    /**
     * Сделать запрос на загрузку номенклатуры по uuid или originalId.
     *
     * @param uuid нужно указать uuid или originalId.
     * @param originalId нужно указать uuid или originalId.
     */
    private fun fetchNomenclatureRx(uuid: UUID?, originalId: Long?, isRefresh: Boolean): Maybe<Nomenclature> {
        // isRefresh chooses controller.refresh over controller.list. If the callable returns null,
        // the Maybe completes empty.
        return Maybe.fromCallable {
            if (isRefresh) {
                controller.refresh(createFilterToFetchNomenclature(uuid, originalId))
            } else {
                controller.list(createFilterToFetchNomenclature(uuid, originalId))
            }
        }.flatMap { model ->
            if (model.result.isEmpty()) {
                dataRefreshEvents
                        .ofType(CatalogListDataSource.DataRefreshEvent.Refresh::class.java)
                        .filter(refreshEventFilter(model))
                        .firstElement()
                        .flatMap(fetchNomenclatureRxRetry(this, uuid, originalId))
            } else {
                Maybe.just(model.result.first())
            }
        }.map(CatalogMapper::convertNomenclature)
    }

    /** @SelfDocumented */
    private suspend fun <T>safeCall(block: () -> T): T = withContext(Dispatchers.Default) { block() }

    /**
     * Трансформер преобразует сетевые исключения.
     */
    class NetworkExceptionTransformer<T> : SingleTransformer<T, T> {

        /**
         * Replaces an upstream error with the source built by networkExceptionApplyMapper for the
         * same type T.
         */
        override fun apply(upstream: Single<T>): SingleSource<T> {
            return upstream.onErrorResumeNext(networkExceptionApplyMapper<T>())
        }

        companion object {
            /**
             * The ordinal of EC_NETWORK, which is the same value wrapException compares
             * SbisException.errorCode against.
             */
            val NETWORK_ERROR_CODE = ExceptionCode.EC_NETWORK.ordinal
        }
    }
}
