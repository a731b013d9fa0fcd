package ru.gardetra.sbis.catalog_screens.domain

import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.UUID
import ru.gardetra.sbis.CXX.NetworkException
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.catalog.generated.Controller
import ru.gardetra.sbis.catalog.generated.ListResultOfModelEventMetadataModel
import ru.gardetra.sbis.catalog.generated.Model
import ru.gardetra.sbis.catalog_common.data.CatalogException
import ru.gardetra.sbis.catalog_common.data.CodesModel
import ru.gardetra.sbis.catalog_common.data.Nomenclature
import ru.gardetra.sbis.catalog_common.data.NomenclatureVatRate
import ru.gardetra.sbis.catalog_common.data.items.CatalogDataService
import ru.gardetra.sbis.catalog_common.data.items.CatalogMapper
import ru.gardetra.sbis.catalog_common.data.items.toFolder
import ru.gardetra.sbis.catalog_decl.catalog.CatalogListDataSource
import ru.gardetra.sbis.catalog_decl.catalog.CatalogUserPermission
import ru.gardetra.sbis.catalog_decl.catalog.Packs
import ru.gardetra.sbis.verification_decl.permission.PermissionLevel
import timber.log.Timber

/** Папка не задана: отличает пропущенный аргумент от явного null (корень каталога). */
internal val UUID_NOT_DEFINED: UUID = UUID(0L, 0L)

/** Зона доступа к номенклатуре каталога. */
internal const val NOMENCLATURE_ZONE = "nomenclature"

/** Зона доступа к складским остаткам. */
internal const val STOCK_BALANCES_ZONE = "stock_balances"

/** Записать в лог ошибку подписок службы каталога. */
internal fun errorHandler(throwable: Throwable) {
    Timber.e(throwable)
}

/** Права пользователя в каталоге: на номенклатуру, на складские остатки и на остатки в каталоге. */
internal fun CatalogDataServiceImpl.fetchUserPermission(): CatalogUserPermission = CatalogUserPermission(
    permissionChecker.checkPermission(NOMENCLATURE_ZONE),
    permissionChecker.checkPermission(STOCK_BALANCES_ZONE) != PermissionLevel.NONE,
    catalogScopeChecker.canViewBalancesByCatalog()
)

/** Сохранить номенклатуре её номенклатурную категорию [categoryId] через [service]. */
internal fun changeNomenclatureCategoryMapper(categoryId: Long?, service: CatalogDataService): (Model) -> Nomenclature =
    { model ->
        service.updateNomenclatureRx(
            uuid = model.id, parentUUID = model.parent, name = null, description = null, price = null,
            customNomenclature = null, nomTypeId = null, codesModel = null, packsList = null, shortName = null,
            vatRate = null, markedProductionGroup = null, markedProductionType = null, envdNotApplicable = null,
            excisableProducts = null, nomCategoryId = categoryId
        ).blockingGet()
    }

/** Номенклатура, которой добавлены изображения; null - её нет в каталоге. */
internal val nomenclatureAddImageMapper: (Model?) -> Nomenclature = { model ->
    CatalogMapper.convertNomenclature(checkNotNull(model) { "Номенклатура не найдена" })
}

/** Сохранённая номенклатура. */
internal val updateNomenclatureRxMapper: (Model) -> Nomenclature = CatalogMapper::convertNomenclature

/**
 * Записать в позицию каталога заданные поля (null - поле как есть, [UUID_NOT_DEFINED] - папка как
 * есть) и сохранить её; без прав на изменение каталога - [CatalogException].
 */
@Suppress("LongParameterList")
internal fun updateRxMapper(
    nomTypeId: Long?, parentUUID: UUID?, name: String?, description: String?, price: Double?,
    codesModel: CodesModel?, packsList: List<Packs>?, shortName: String?, vatRate: NomenclatureVatRate?,
    markedProductionGroup: CatalogDataService.MarkedProductionGroupValue?,
    markedProductionType: CatalogDataService.MarkedProductionTypeValue?,
    customNomenclature: String?, envdNotApplicable: Boolean?, excisableProducts: Boolean?, nomCategoryId: Long?,
    service: CatalogDataService
): (Model) -> Model = { model ->
    if (!service.checkCatalogPermission().baseWrite) {
        throw CatalogException("Нет прав на изменение каталога", "No write permission on the catalog", null)
    }
    model.apply {
        nomTypeId?.let { this.nomTypeId = it }
        if (parentUUID != UUID_NOT_DEFINED) parent = parentUUID
        name?.let { this.name = it }
        description?.let { this.description = it }
        price?.let { this.price = it }
        codesModel?.let { codes ->
            this.customNomenclature = codes.customCode
            article = codes.articles
            this.codes = codes.codeList.mapTo(ArrayList()) { it.code }
        }
        packsList?.let { packs = CatalogMapper.convertPacks(it) }
        shortName?.let { this.shortName = it }
        vatRate?.let { this.vatRate = it.index }
        markedProductionGroup?.let { this.markedProductionGroup = it.value?.name }
        markedProductionType?.let { this.markedProductionType = it.value?.name }
        customNomenclature?.let { this.customNomenclature = it }
        envdNotApplicable?.let { this.envdNotApplicable = it }
        excisableProducts?.let { this.excisableProducts = it }
        nomCategoryId?.let { this.nomCategoryId = it }
    }
    Controller.instance().updateNomenclature(model) ?: throw IllegalStateException("Номенклатура ${model.id} удалена")
}

/**
 * Ошибки сети ядра (NetworkException или SbisException с кодом сети) становятся сетевой ошибкой
 * каталога; прочие проходят как есть.
 */
internal fun <T> networkExceptionApplyMapper(): (Throwable) -> SingleSource<T> = { throwable ->
    val isNetwork = throwable is NetworkException ||
        (throwable is SbisException &&
            throwable.errorCode == CatalogDataServiceImpl.NetworkExceptionTransformer.NETWORK_ERROR_CODE)
    Single.error(if (isNetwork) ru.gardetra.sbis.catalog_common.data.NetworkException(throwable) else throwable)
}

/**
 * Обновление, после которого стоит снова искать номенклатуру, не найденную в странице [model]:
 * окончание синхронизации, а если страница пришла во время синхронизации - любое.
 */
internal fun refreshEventFilter(
    model: ListResultOfModelEventMetadataModel
): (CatalogListDataSource.DataRefreshEvent.Refresh) -> Boolean = { event ->
    event.isStopSync || !model.metadata.stopSync
}

/** Повторный поиск номенклатуры [uuid] или [originalId] после обновления; пусто - её нет. */
internal fun fetchNomenclatureRxRetry(
    service: CatalogDataServiceImpl,
    uuid: UUID?,
    originalId: Long?
): (CatalogListDataSource.DataRefreshEvent.Refresh) -> MaybeSource<Model> = {
    Maybe.fromCallable<Model> {
        Controller.instance().list(service.createFilterToFetchNomenclature(uuid, originalId)).result.firstOrNull()
    }
}

/** Сохранить название и папку этой папки каталога; вернуть сохранённую. */
internal fun CatalogDataService.CatalogFolder.saveFolder(): CatalogDataService.CatalogFolder {
    val controller = Controller.instance()
    val model = controller.read(uuid) ?: throw IllegalStateException("Папка $uuid не найдена")
    model.name = name
    model.parent = parent
    return (controller.updateNomenclature(model) ?: model).toFolder()
}
