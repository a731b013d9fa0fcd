/*
 * Resolves catalog item details for a nomenclature card from several kinds of lookup keys,
 * extending the common catalog data source with market-specific cases and handing any other key
 * type to the parent class. Each market case registers and enables a refresh callback on the
 * market repository, then tries an immediate readAsync; whichever yields a model first pushes it
 * to modelSubject and completes the MaybeEmitter. Purchase items already in hand are emitted at
 * once without a platform subscription, and a key with a price id is passed on to
 * loadCommonCatalogModel.
 */
package ru.obnera.application.application.utils

import io.reactivex.MaybeEmitter
import java.util.UUID
import ru.evlaria.clients.common.generated.MarketNomenclatureRefreshedCallback
import ru.obnera.models.model.CatalogType
import ru.obnera.models.model.getCatalogType
import ru.obnera.models.model.toPriceType
import ru.gardetra.sbis.cart_domain.command.CartCommandWrapper
import ru.gardetra.sbis.catalog_common.data.Nomenclature
import ru.gardetra.sbis.common.util.isNotNil
import ru.gardetra.sbis.common_catalog_items_decl.controller_feature.CatalogUtilsProvider
import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogDetailsAsyncSubscription
import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogDetailsBy
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListPriceType
import ru.gardetra.sbis.custom_catalog_data_source.CommonCatalogDataSourceImpl
import ru.gardetra.sbis.custom_catalog_data_source.convertNomenclature
import ru.gardetra.sbis.platform.generated.Subscription

class CustomCatalogDataSourceImpl(
    val marketRepository: CatalogMarketRepository,
    cartCommandWrapper: CartCommandWrapper,
    catalogUtilsProvider: CatalogUtilsProvider,
) : CommonCatalogDataSourceImpl(cartCommandWrapper, catalogUtilsProvider) {

    /**
     * Picks the loading path by the concrete CatalogDetailsBy subtype; any subtype not matched
     * here is handled by the parent implementation.
     */
    override fun createSubscription(param: CatalogDetailsBy, emitter: MaybeEmitter<Nomenclature>): CatalogDetailsAsyncSubscription {
        return when (param) {
            is CatalogDetailsBy.SaleItemId -> {
                createNomenclatureIdSubscription(emitter, param.companyUuid, param.nomenclatureId)
            }
            is CatalogDetailsBy.MarketServiceFilter -> {
                createMarketServiceFilterSubscription(emitter, param)
            }
            is CatalogDetailsBy.PurchaseItemModel -> {
                createItemSubscription(emitter, param.item)
            }
            is CatalogDetailsBy.NomenclatureUuidWithPriceId -> {
                createUuidWithPriceIdSubscription(emitter, param)
            }
            else -> super.createSubscription(param, emitter)
        }
    }

    /**
     * A null catalog type maps to BOOKING; a non-null value is first turned into a CatalogType and
     * then into a price type.
     */
    override fun getPriceType(catalogType: Int?): MenuListPriceType {
        return catalogType?.let { toPriceType(getCatalogType(it)) } ?: MenuListPriceType.BOOKING
    }

    fun createUuidWithPriceIdSubscription(emitter: MaybeEmitter<Nomenclature>, param: CatalogDetailsBy.NomenclatureUuidWithPriceId): CatalogDetailsAsyncSubscription {
        // A nil company UUID falls back to the company alias, a blank alias counts as missing
        val companyUuid = param.companyUuid.takeIf { it.isNotNil() }
        val companyAlias = param.companyAlias?.takeUnless { it.isBlank() }
        // The UUID wins over the alias when both are usable; with a nil UUID and a blank or null
        // alias the company argument is null.
        return loadCommonCatalogModel(
            emitter,
            param.id,
            (companyUuid ?: companyAlias)?.toString(),
            null,
            param.priceType,
        )
    }

    /**
     * The callback rereads the model synchronously on each refresh event and errors with the ids
     * in the message when nothing is found; the returned Platform subscription wraps the enabled
     * callback handle.
     */
    fun createNomenclatureIdSubscription(
        emitter: MaybeEmitter<Nomenclature>,
        companyUuid: UUID?,
        nomenclatureId: Int,
    ): CatalogDetailsAsyncSubscription = CatalogDetailsAsyncSubscription.Platform(marketRepository.setDataRefreshCallback(object : MarketNomenclatureRefreshedCallback() {
        override fun onEvent() {
            val marketModel = marketRepository.read(companyUuid, nomenclatureId)
            marketModel?.let { nomenclature ->
                modelSubject.onNext(paramBy to nomenclature)
                emitter.onSuccess(nomenclature.catalogModel.convertNomenclature())
            } ?: emitter.onError(Throwable("Не удалось загрузить модель из маркета nomenclatureId = $nomenclatureId, companyUuid = $companyUuid"))
        }
    }).apply(Subscription::enable))
        .also {
            // Runs only after the callback is enabled, so a refresh arriving during this read is
            // still caught; a null result here leaves the emitter waiting for the callback.
            marketRepository.readAsync(companyUuid, nomenclatureId)?.let { model ->
                modelSubject.onNext(paramBy to model)
                emitter.onSuccess(model.catalogModel.convertNomenclature())
            }
        }

    /**
     * Same flow as the nomenclature-id case but keyed by company, purchase and nomenclature UUIDs,
     * with the filter itself used as the modelSubject key.
     */
    fun createMarketServiceFilterSubscription(
        emitter: MaybeEmitter<Nomenclature>,
        filter: CatalogDetailsBy.MarketServiceFilter,
    ): CatalogDetailsAsyncSubscription = CatalogDetailsAsyncSubscription.Platform(marketRepository.setDataRefreshCallback(object : MarketNomenclatureRefreshedCallback() {
        override fun onEvent() {
            val marketModel = marketRepository.read(filter.companyUuid, filter.purchaseUuid, filter.nomenclatureUuid)
            marketModel?.let { nomenclature ->
                modelSubject.onNext(filter to nomenclature)
                // On the refresh path a model without a catalog id is reported as an error instead
                // of being converted.
                if (nomenclature.catalogModel.id != null) {
                    emitter.onSuccess(nomenclature.catalogModel.convertNomenclature())
                } else {
                    emitter.onError(Throwable("Нет id номенклатуры purchaseUuid = ${filter.purchaseUuid}, " +
                            "nomenclatureUuid = ${filter.nomenclatureUuid}, companyUuid = ${filter.companyUuid}"))
                }
            } ?: emitter.onError(Throwable("Не удалось загрузить модель из маркета purchaseUuid = ${filter.purchaseUuid}, " +
                    "nomenclatureUuid = ${filter.nomenclatureUuid}, companyUuid = ${filter.companyUuid}"))
        }
    }).apply(Subscription::enable))
        .also {
            marketRepository.readAsync(filter.companyUuid, filter.purchaseUuid, filter.nomenclatureUuid)?.let { model ->
                modelSubject.onNext(filter to model)
                emitter.onSuccess(model.catalogModel.convertNomenclature())
            }
        }

    /**
     * Wraps an item that is already loaded, so there is nothing to subscribe to; the emitter may
     * be null, in which case only modelSubject receives the item.
     */
    fun createItemSubscription(
        emitter: MaybeEmitter<Nomenclature>?,
        item: Nomenclature,
    ): CatalogDetailsAsyncSubscription = CatalogDetailsAsyncSubscription.Nothing.also {
        modelSubject.onNext(paramBy to item)
        emitter?.onSuccess(item)
    }

    /**
     * True only when the numeric type equals the ordinal of SHOP_MENU; null and every other value
     * give false.
     */
    override fun showFullModelInfo(catalogType: Int?): Boolean = catalogType == CatalogType.SHOP_MENU.ordinal
}
