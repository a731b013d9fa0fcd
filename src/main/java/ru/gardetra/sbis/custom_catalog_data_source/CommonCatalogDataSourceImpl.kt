package ru.gardetra.sbis.custom_catalog_data_source

import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import ru.gardetra.sbis.cart_domain.command.CartCommandWrapper
import ru.gardetra.sbis.catalog.generated.Model
import ru.gardetra.sbis.catalog_common.data.Nomenclature
import ru.gardetra.sbis.catalog_common.data.items.CatalogMapper
import ru.gardetra.sbis.common_catalog_items_decl.controller_feature.CatalogUtilsProvider
import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogDetailsAsyncSubscription
import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogDetailsBy
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListPriceType

/**
 * Общая часть источника данных детальной страницы: позиции меню и корзины загружаются моделью
 * детальной страницы меню через [catalogUtilsProvider]; прочие виды [CatalogDetailsBy] и вид цен
 * каталога определяет приложение в наследнике.
 *
 * @property cartCommandWrapper команды корзины
 * @property catalogUtilsProvider операции с меню каталога
 */
abstract class CommonCatalogDataSourceImpl(
    protected val cartCommandWrapper: CartCommandWrapper,
    protected val catalogUtilsProvider: CatalogUtilsProvider,
) : CustomCatalogDataSource {

    /** Загруженные модели с параметром, по которому они загружены. */
    protected val modelSubject: Subject<Pair<CatalogDetailsBy, Any>> = BehaviorSubject.create()

    /** Параметр последней начатой загрузки. */
    protected var paramBy: CatalogDetailsBy = CatalogDetailsBy.Nothing
        private set

    override fun getNomenclature(param: CatalogDetailsBy): Maybe<Nomenclature> = Maybe.create { emitter ->
        paramBy = param
        val subscription = createSubscription(param, emitter)
        emitter.setCancellable(subscription::cancel)
    }

    override fun detailsModels(param: CatalogDetailsBy): Observable<Any> =
        modelSubject.filter { it.first == param }.map { it.second }

    /** Начать загрузку номенклатуры по [param], результат - в [emitter]. */
    open fun createSubscription(param: CatalogDetailsBy, emitter: MaybeEmitter<Nomenclature>): CatalogDetailsAsyncSubscription =
        when (param) {
            is CatalogDetailsBy.CommonCatalogId -> loadCommonCatalogModel(
                emitter,
                param.nomId,
                param.companyUuid.toString(),
                param.clientId,
                catalogUtilsProvider.getPriceType(param.catalogType, param.orderFlowType),
            )
            is CatalogDetailsBy.CartItemModel -> param.item.nomId?.let { nomId ->
                loadCommonCatalogModel(
                    emitter,
                    nomId,
                    param.companyUuid.toString(),
                    param.clientId,
                    param.orderFlowType?.let { flow -> param.catalogType?.let { catalogUtilsProvider.getPriceType(it, flow) } }
                        ?: getPriceType(param.catalogType),
                )
            } ?: completeEmpty(emitter)
            else -> completeEmpty(emitter)
        }

    /** Вид цен каталога типа [catalogType] (ordinal), когда флоу заказа не задан. */
    abstract fun getPriceType(catalogType: Int?): MenuListPriceType

    /**
     * Загрузить модель детальной страницы меню позиции [id] компании [companyId] для клиента
     * [clientId] по ценам [priceType].
     */
    protected fun loadCommonCatalogModel(
        emitter: MaybeEmitter<Nomenclature>,
        id: String,
        companyId: String?,
        clientId: Int?,
        priceType: MenuListPriceType,
    ): CatalogDetailsAsyncSubscription {
        val param = paramBy
        return CatalogDetailsAsyncSubscription.Async(
            catalogUtilsProvider.getCatalogDetailsModelAsync(
                id,
                companyId,
                clientId,
                priceType,
                onDone = { model ->
                    modelSubject.onNext(param to model)
                    emitter.onSuccess(model.catalogModel.convertNomenclature())
                },
                onError = { message ->
                    emitter.onError(Throwable(message ?: "Не удалось загрузить позицию меню id = $id, companyId = $companyId"))
                }
            )
        )
    }

    private fun completeEmpty(emitter: MaybeEmitter<Nomenclature>): CatalogDetailsAsyncSubscription =
        CatalogDetailsAsyncSubscription.Nothing.also { emitter.onComplete() }
}

/** Позиция каталога ядра в номенклатуру. */
fun Model.convertNomenclature(): Nomenclature = CatalogMapper.convertNomenclature(this)
