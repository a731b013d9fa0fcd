/*
 * Serves the nomenclature card, mostly by delegating calls to CatalogDataService with arguments
 * and results passed through unchanged. Two methods add logic of their own. extendedRefreshRx
 * combines modifiers from ModifierDataService with contents from ContentsNomenclatureDataService.
 * getVatRateOrDefault resolves a VAT rate through a generated controller. The dependent fragments
 * object is kept from construction and returned as is.
 */
package ru.gardetra.sbis.catalog.domain

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import java.util.UUID

import ru.gardetra.sbis.catalog.generated.VatRateController
import ru.gardetra.sbis.catalog_card.nom.NomenclatureCardDataSource
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureCardDependentFragments
import ru.gardetra.sbis.catalog_common.data.BalanceModel
import ru.gardetra.sbis.catalog_common.data.CodesModel
import ru.gardetra.sbis.catalog_common.data.ModifierFilter
import ru.gardetra.sbis.catalog_common.data.Nomenclature
import ru.gardetra.sbis.catalog_common.data.NomenclatureVatRate
import ru.gardetra.sbis.catalog_common.data.items.CatalogDataService
import ru.gardetra.sbis.catalog_common.data.items.toUI
import ru.gardetra.sbis.catalog_decl.catalog.CatalogListDataSource
import ru.gardetra.sbis.catalog_decl.catalog.CatalogUserPermission
import ru.gardetra.sbis.catalog_decl.catalog.Packs

/**
 * Реализация [NomenclatureCardDataSource] поверх [CatalogDataService]
 */
class NomenclatureCardDataSourceImpl(
    private val catalogDataService: CatalogDataService,
    private val modifierDataService: ModifierDataService,
    private val contentsNomenclatureDataService: ContentsNomenclatureDataService,
    private val nomenclatureCardDependentFragments: NomenclatureCardDependentFragments
) : NomenclatureCardDataSource {

    /**
     * Straight delegation: the draft is passed on together with the new category id, which may be
     * null.
     */
    override fun changeNomenclatureCategory(
        uuid: UUID,
        categoryId: Long?,
        draft: Nomenclature
    ): Single<Nomenclature> {
        return catalogDataService.changeNomenclatureCategory(uuid, categoryId, draft)
    }

    override fun checkUserPermission(): CatalogUserPermission {
        return catalogDataService.checkCatalogPermission()
    }

    override suspend fun createNomenclature(parentUUID: UUID?): Nomenclature {
        return catalogDataService.createNomenclature(parentUUID)
    }

    /**
     * The two loads run one after another in the caller's coroutine. Modifiers come first,
     * filtered by the nomenclature UUID, and contents follow by numeric id. A failure in either
     * load propagates, so no partial content is returned.
     */
    override suspend fun extendedRefreshRx(nomUUID: UUID, nomId: Long?): NomenclatureCardDataSource.ExtendedContent {
        val modifiers = modifierDataService.refreshRx(
            ModifierFilter(nomUuid = nomUUID)
        ).result
        // With nomId null, the contents request is skipped and an empty list is used, so modifiers
        // are still returned.
        val contents = nomId?.let {
            contentsNomenclatureDataService.getContents(it)
        }.orEmpty()

        return NomenclatureCardDataSource.ExtendedContent(modifiers, contents)
    }

    /**
     * Lookup by UUID with an optional warehouse. The isRefresh flag is forwarded unchanged.
     */
    override fun fetchNomenclatureRx(uuid: UUID, warehouseId: Int?, isRefresh: Boolean): Maybe<Nomenclature> {
        return catalogDataService.fetchNomenclatureRx(uuid, warehouseId, isRefresh)
    }

    override suspend fun getBalance(uuid: UUID, warehouseId: Long?, fromOnline: Boolean): BalanceModel? {
        return catalogDataService.getBalance(uuid, warehouseId, fromOnline)
    }

    override fun getPermissionChanges(): Observable<CatalogUserPermission> {
        return catalogDataService.nomenclaturePermissionChanges
    }

    /**
     * The controller is created on first use. Because it is read only inside the callable below,
     * that happens when the Single is subscribed.
     */
    private val vatService: VatRateController by lazy { VatRateController.instance() }

    /**
     * Searches the available rates for a matching index and falls back to the controller's default
     * when none matches. For example, index 3 against rates indexed 0 to 2 yields the default
     * instead of an error. The lookup and the conversion both run at subscription, not when the
     * Single is built.
     */
    override fun getVatRateOrDefault(index: Int): Single<NomenclatureVatRate> {
        return Single.fromCallable {
            vatService.availableList.rates.find { it.index == index }
                ?.toUI()
                ?: vatService.default.toUI()
        }
    }

    override fun nomenclatureAddImage(uuid: UUID, imagesListPath: List<String>): Single<Nomenclature> {
        return catalogDataService.nomenclatureAddImage(uuid, imagesListPath)
    }

    /**
     * Returns the instance given to the constructor, not a new object per call.
     */
    override fun nomenclatureCardDependentFragments(): NomenclatureCardDependentFragments {
        return nomenclatureCardDependentFragments
    }

    override fun nomenclatureDeleteImage(uuid: UUID, imageUrl: String): Single<Nomenclature> {
        return catalogDataService.nomenclatureDeleteImage(uuid, imageUrl)
    }

    override fun observeDataRefreshEvent(): Observable<CatalogListDataSource.DataRefreshEvent> {
        return catalogDataService.dataRefreshEvents
    }

    override fun remove(uuid: UUID): Single<CatalogDataService.DeleteResult> {
        return catalogDataService.remove(uuid)
    }

    /**
     * Every field is passed through in the same order. A null argument is handed on unchanged, and
     * its meaning is decided by CatalogDataService.
     */
    override fun updateNomenclatureRx(
        uuid: UUID,
        parentUUID: UUID?,
        name: String?,
        description: String?,
        price: Double?,
        customNomenclature: String?,
        nomTypeId: Long?,
        codesModel: CodesModel?,
        packsList: List<Packs>?,
        shortName: String?,
        vatRate: NomenclatureVatRate?,
        markedProductionGroup: CatalogDataService.MarkedProductionGroupValue?,
        markedProductionType: CatalogDataService.MarkedProductionTypeValue?,
        envdNotApplicable: Boolean?,
        excisableProducts: Boolean?,
        nomCategoryId: Long?
    ): Single<Nomenclature> {
        return catalogDataService.updateNomenclatureRx(
            uuid,
            parentUUID,
            name,
            description,
            price,
            customNomenclature,
            nomTypeId,
            codesModel,
            packsList,
            shortName,
            vatRate,
            markedProductionGroup,
            markedProductionType,
            envdNotApplicable,
            excisableProducts,
            nomCategoryId
        )
    }

    /**
     * An overload keyed by the numeric original id instead of the UUID. It takes no warehouse
     * argument.
     */
    override fun fetchNomenclatureRx(originalId: Long, isRefresh: Boolean): Maybe<Nomenclature> {
        return catalogDataService.fetchNomenclatureRx(originalId, isRefresh)
    }
}
