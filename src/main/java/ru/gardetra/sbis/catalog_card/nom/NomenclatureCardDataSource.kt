package ru.gardetra.sbis.catalog_card.nom

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureCardDependentFragments
import ru.gardetra.sbis.catalog_common.data.BalanceModel
import ru.gardetra.sbis.catalog_common.data.CodesModel
import ru.gardetra.sbis.catalog_common.data.Modifier
import ru.gardetra.sbis.catalog_common.data.Nomenclature
import ru.gardetra.sbis.catalog_common.data.NomenclatureVatRate
import ru.gardetra.sbis.catalog_common.data.contents.ContentsNomenclature
import ru.gardetra.sbis.catalog_common.data.items.CatalogDataService
import ru.gardetra.sbis.catalog_decl.catalog.CatalogListDataSource
import ru.gardetra.sbis.catalog_decl.catalog.CatalogUserPermission
import ru.gardetra.sbis.catalog_decl.catalog.Packs
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Источник данных карточки номенклатуры.
 */
interface NomenclatureCardDataSource : Feature {

    /** Текущие права пользователя в каталоге. */
    fun checkUserPermission(): CatalogUserPermission

    /** Изменения прав пользователя в каталоге. */
    fun getPermissionChanges(): Observable<CatalogUserPermission>

    /**
     * Сменить номенклатурную категорию номенклатуры [uuid] на [categoryId]; [draft] — редактируемая номенклатура.
     */
    fun changeNomenclatureCategory(uuid: UUID, categoryId: Long?, draft: Nomenclature): Single<Nomenclature>

    /** Создать номенклатуру в папке [parentUUID]. */
    suspend fun createNomenclature(parentUUID: UUID?): Nomenclature

    /**
     * Загрузить номенклатуру [uuid] с остатками склада [warehouseId]; [isRefresh] — запросить с облака.
     */
    fun fetchNomenclatureRx(uuid: UUID, warehouseId: Int?, isRefresh: Boolean): Maybe<Nomenclature>

    /** Загрузить номенклатуру по числовому идентификатору [originalId]; [isRefresh] — запросить с облака. */
    fun fetchNomenclatureRx(originalId: Long, isRefresh: Boolean): Maybe<Nomenclature>

    /**
     * Обновить номенклатуру [uuid] с облака с остатками склада [warehouseId]; -1 — склад не выбран.
     */
    fun refreshRx(uuid: UUID, warehouseId: Long): Maybe<Nomenclature> =
        fetchNomenclatureRx(uuid, warehouseId.takeIf { it != -1L }?.toInt(), true)

    /**
     * Остаток номенклатуры [uuid] на складе [warehouseId]; [fromOnline] — запросить с облака.
     */
    suspend fun getBalance(uuid: UUID, warehouseId: Long?, fromOnline: Boolean): BalanceModel?

    /** Ставка НДС с номером [index], а если такой нет — ставка по умолчанию. */
    fun getVatRateOrDefault(index: Int): Single<NomenclatureVatRate>

    /** Добавить номенклатуре [uuid] изображения из файлов [imagesListPath]. */
    fun nomenclatureAddImage(uuid: UUID, imagesListPath: List<String>): Single<Nomenclature>

    /** Удалить у номенклатуры [uuid] изображение [imageUrl]. */
    fun nomenclatureDeleteImage(uuid: UUID, imageUrl: String): Single<Nomenclature>

    /** События обновления данных каталога. */
    fun observeDataRefreshEvent(): Observable<CatalogListDataSource.DataRefreshEvent>

    /** Удалить номенклатуру [uuid]. */
    fun remove(uuid: UUID): Single<CatalogDataService.DeleteResult>

    /** Модификаторы номенклатуры [nomUUID] и её состав (по облачному идентификатору [nomId]). */
    suspend fun extendedRefreshRx(nomUUID: UUID, nomId: Long?): ExtendedContent

    /** Фрагменты, которые открывает карточка номенклатуры. */
    fun nomenclatureCardDependentFragments(): NomenclatureCardDependentFragments

    /**
     * Сохранить изменения номенклатуры [uuid]; null в поле - поле не менялось.
     *
     * @return сохранённая номенклатура
     */
    fun updateNomenclatureRx(
        uuid: UUID,
        parentUuid: UUID?,
        name: String?,
        descriptionRichText: String?,
        price: Double?,
        barcode: String?,
        nomType: Long?,
        codesModel: CodesModel?,
        packsList: List<Packs>?,
        shortName: String?,
        vatRate: NomenclatureVatRate?,
        markedProductionGroup: CatalogDataService.MarkedProductionGroupValue?,
        markedProductionType: CatalogDataService.MarkedProductionTypeValue?,
        envdNotApplicable: Boolean?,
        excisableProducts: Boolean?,
        nomCategoryId: Long?
    ): Single<Nomenclature>

    /**
     * Модификаторы и состав номенклатуры.
     *
     * @property modifiers модификаторы и их группы
     * @property contentsNomenclature составы
     */
    class ExtendedContent(
        val modifiers: List<Modifier>,
        val contentsNomenclature: List<ContentsNomenclature>
    )
}
