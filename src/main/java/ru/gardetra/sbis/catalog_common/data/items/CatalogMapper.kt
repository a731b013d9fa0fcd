/*
 * Converts between the core catalog models and the catalog modules' own models: refresh events,
 * list filters, list items, full nomenclature cards, packs, code check results and delete results.
 * Most enums are matched by name, so a core value with no same-named counterpart becomes null
 * instead of failing. Sub-accounting is the exception and has an explicit fallback table.
 * convertNomenclature marks a card as not recorded in the DB when the core gives no originalId.
 * VAT rate names are looked up in the core VAT rate controller's current list at the moment of
 * mapping.
 */
package ru.gardetra.sbis.catalog_common.data.items

import ru.gardetra.sbis.catalog.generated.BalanceInfo
import ru.gardetra.sbis.catalog.generated.CheckCodeModel
import ru.gardetra.sbis.catalog.generated.DeleteResultModel
import ru.gardetra.sbis.catalog.generated.EventMetadataModel
import ru.gardetra.sbis.catalog.generated.Filter
import ru.gardetra.sbis.catalog.generated.Model
import ru.gardetra.sbis.catalog.generated.NomTypeModel
import ru.gardetra.sbis.catalog.generated.SubAccountingType
import ru.gardetra.sbis.catalog.generated.PackModel
import ru.gardetra.sbis.catalog.generated.PacksModel
import ru.gardetra.sbis.catalog.generated.VatRateController
import ru.gardetra.sbis.catalog_common.data.BalanceModel
import ru.gardetra.sbis.catalog_common.data.CheckCodeResult
import ru.gardetra.sbis.catalog_common.data.ImageInfo
import ru.gardetra.sbis.catalog_common.data.Nomenclature
import ru.gardetra.sbis.catalog_common.data.NomenclatureCode
import ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel
import ru.gardetra.sbis.catalog_common.data.NomenclatureVatRate
import ru.gardetra.sbis.catalog_decl.catalog.AccountingType
import ru.gardetra.sbis.catalog_decl.catalog.CatalogItemData
import ru.gardetra.sbis.catalog_decl.catalog.CatalogSortType
import ru.gardetra.sbis.catalog_decl.catalog.CatalogListDataSource
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionGroup
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionType
import ru.gardetra.sbis.catalog_decl.catalog.Packs
import ru.gardetra.sbis.catalog_decl.catalog.SubAccounting

/**
 * Преобразования моделей каталога ядра в модели модулей каталога и обратно.
 */
object CatalogMapper {

    /** Событие обновления ядра в событие источника данных списка. */
    fun convertDataRefreshEvent(event: EventMetadataModel): CatalogListDataSource.DataRefreshEvent {
        // Copied to a local val so that the null check smart-casts it for the Error branch.
        val error = event.error
        // The order of the branches decides ties: an error wins even when dependRefresh is also
        // set, and Refresh, which carries stopSync, is used only when there is neither.
        return when {
            error != null -> CatalogListDataSource.DataRefreshEvent.Error(error)
            event.dependRefresh -> CatalogListDataSource.DataRefreshEvent.DependRefresh
            else -> CatalogListDataSource.DataRefreshEvent.Refresh(event.stopSync)
        }
    }

    /** Метаданные страницы списка: то же, что событие обновления, которым она пришла. */
    fun convertListResultMetadata(metadata: EventMetadataModel): CatalogListDataSource.DataRefreshEvent =
        convertDataRefreshEvent(metadata)

    /** @SelfDocumented */
    fun convertCheckCodeResult(result: CheckCodeModel): CheckCodeResult =
        CheckCodeResult(result.valid, result.message, result.allowAddExists)

    /** @SelfDocumented */
    fun convertDeleteResult(result: DeleteResultModel): CatalogDataService.DeleteResult =
        CatalogDataService.DeleteResult(result.result, result.userMsg, result.notDelUserMsg)

    /** @SelfDocumented */
    fun convertBalance(balance: BalanceInfo): BalanceModel = BalanceModel(balance.balance)

    /** Фильтр списка в фильтр ядра. */
    fun convertFilter(filter: CatalogFilter): Filter = Filter().apply {
        // The parent folder and the paging values pass through unchanged; CatalogFilter defaults
        // offset and limit to 0 and 50.
        base.parent = filter.parent
        // A blank search, such as one of spaces only, is sent as null, which means no search.
        base.search = filter.search?.takeIf { it.isNotBlank() }
        base.offset = filter.offset
        base.limit = filter.limit
        withPrice = filter.withPrice
        // Images are always requested, because a list item takes its picture from the first image
        // in convert.
        withImages = true
        // With no sort type, sortByName and sortAsc keep whatever values the core Filter starts
        // with.
        filter.sort?.let {
            // The mapping works out as follows: ALPHABET sorts by name ascending, ALPHABET_DESC by
            // name descending, USER not by name and ascending, and any other type not by name and
            // descending.
            base.sortByName = it == CatalogSortType.ALPHABET || it == CatalogSortType.ALPHABET_DESC
            base.sortAsc = it == CatalogSortType.USER || it == CatalogSortType.ALPHABET
        }
    }

    /** Позиция каталога в элемент списка. */
    fun convert(model: Model): CatalogItemData =
        CatalogItemData(model.id, model.imagesList?.firstOrNull()?.fullUrl, model.name, model.folder)

    /** Позиция каталога в номенклатуру. */
    fun convertNomenclature(model: Model): Nomenclature = Nomenclature(
        uuid = model.id,
        id = model.originalId,
        parent = model.parent,
        name = model.name,
        shortName = model.shortName,
        price = model.price,
        description = model.description,
        nomCategoryId = model.nomCategoryId,
        isAccounting = model.accounting,
        isConditional = model.conditional,
        isDeleted = model.deleted,
        isNotRecordedInDB = model.originalId == null,
        nomType = model.nomType?.let(::nomType),
        packsList = model.packs?.map { it.toPacks() }.orEmpty(),
        shortUnitsName = model.packs?.firstOrNull()?.base?.abbr,
        vatRate = model.vatRate?.let(::vatRate),
        envdNotApplicable = model.envdNotApplicable,
        excisableProducts = model.excisableProducts,
        markedProductionGroup = MarkedProductionGroup.entries.firstOrNull { it.name == model.markedProductionGroup },
        customNomenclature = model.customNomenclature,
        article = model.article,
        codesList = model.codes?.map { NomenclatureCode(it, null) },
        markedProductionType = MarkedProductionType.entries.firstOrNull { it.name == model.markedProductionType },
        balance = model.balance,
        imagesList = model.imagesList?.map { ImageInfo(it.fullUrl) }
    )

    /** Упаковки номенклатуры в упаковки ядра. */
    fun convertPacks(packs: List<Packs>): ArrayList<PacksModel> = packs.mapTo(ArrayList()) {
        // base is rebuilt field by field, so a missing base gives a PackModel of nulls, while a
        // missing pack stays null.
        PacksModel(PackModel(it.base?.name, it.base?.abbr, it.base?.code), it.pack?.let { pack -> PackModel(pack.name, pack.abbr, pack.code) })
    }

    /**
     * Reverse of convertPacks, used when reading a card.
     */
    private fun PacksModel.toPacks(): Packs = Packs(base.toPack(), pack?.toPack())

    /**
     * The last two Pack fields have no core counterpart and are set to null, so a write-then-read
     * round trip through the core drops them.
     */
    private fun PackModel.toPack(): Packs.Pack = Packs.Pack(name, abbr, code, null, null)

    /** Тип номенклатуры ядра [type]. */
    private fun nomType(type: NomTypeModel): NomenclatureTypeModel = NomenclatureTypeModel(
        type.id, type.parent, type.originalId, type.isFolder,
        AccountingType.entries.firstOrNull { it.name == type.accounting?.name }, type.name,
        snControl = type.snControl, isAlko = type.isAlko, flags = type.flags,
        subAccounting = type.subAccounting?.let { sub ->
            SubAccounting.entries.firstOrNull { it.name == sub.name } ?: when (sub) {
                // Reached only when no SubAccounting entry has the same name as the core value:
                // ALCO and EXCISABLE are renamed, and any other unmatched value becomes INVALID.
                SubAccountingType.ALCO -> SubAccounting.ALCOHOLIC
                SubAccountingType.EXCISABLE -> SubAccounting.EXCISE
                else -> SubAccounting.INVALID
            }
        },
        categoryName = type.categoryName
    )

    /** Ставка НДС по номеру: название из справочника ставок ядра. */
    private fun vatRate(index: Int): NomenclatureVatRate =
        NomenclatureVatRate(index, VatRateController.instance().availableList.rates.firstOrNull { it.index == index }?.name)
}

/** Позиция каталога в папку каталога. */
fun Model.toFolder(): CatalogDataService.CatalogFolder = CatalogDataService.CatalogFolder(id, parent, name)
