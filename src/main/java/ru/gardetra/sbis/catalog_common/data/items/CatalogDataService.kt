package ru.gardetra.sbis.catalog_common.data.items

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID
import ru.gardetra.sbis.catalog.generated.Model
import ru.gardetra.sbis.catalog_common.data.BalanceModel
import ru.gardetra.sbis.catalog_common.data.CheckCodeResult
import ru.gardetra.sbis.catalog_common.data.CodesModel
import ru.gardetra.sbis.catalog_common.data.Nomenclature
import ru.gardetra.sbis.catalog_common.data.NomenclatureVatRate
import ru.gardetra.sbis.catalog_decl.catalog.CatalogItemData
import ru.gardetra.sbis.catalog_decl.catalog.CatalogListDataSource
import ru.gardetra.sbis.catalog_decl.catalog.CatalogUserPermission
import ru.gardetra.sbis.catalog_decl.catalog.ListResultWrapper
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionGroup
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionType
import ru.gardetra.sbis.catalog_decl.catalog.Packs

/**
 * Служба каталога номенклатуры поверх ядра.
 */
interface CatalogDataService {

    /** События обновления данных каталога. */
    val dataRefreshEvents: Observable<CatalogListDataSource.DataRefreshEvent>

    /** Изменения прав пользователя в каталоге. */
    val nomenclaturePermissionChanges: Observable<CatalogUserPermission>

    /** Текущие права пользователя в каталоге. */
    fun checkCatalogPermission(): CatalogUserPermission

    /**
     * Сменить номенклатурную категорию номенклатуры [uuid] на [categoryId]; [draft] — редактируемая номенклатура.
     */
    fun changeNomenclatureCategory(uuid: UUID, categoryId: Long?, draft: Nomenclature): Single<Nomenclature>

    /** Создать номенклатуру в папке [parentUUID]. */
    suspend fun createNomenclature(parentUUID: UUID?): Nomenclature

    /** Создать папку в папке [parentUUID]; null - в корне. */
    suspend fun createFolder(parentUUID: UUID?): CatalogFolder

    /** Сохранить папку [folder]; вернуть сохранённую. */
    suspend fun saveFolder(folder: CatalogFolder): CatalogFolder

    /** Проверить код [code] перед добавлением номенклатуре. */
    fun checkCode(code: String): Single<CheckCodeResult>

    /** Страница списка каталога по фильтру [filter] с остатками склада [warehouseId]. */
    fun fetchItemList(filter: CatalogFilter, warehouseId: Long?): Single<ListResultWrapper<CatalogItemData>>

    /** Позиция каталога ядра [uuid]; null - такой нет. */
    fun read(uuid: UUID): Model?

    /**
     * Загрузить номенклатуру [uuid] с остатками склада [warehouseId]; [isRefresh] — запросить с облака.
     */
    fun fetchNomenclatureRx(uuid: UUID, warehouseId: Int?, isRefresh: Boolean): Maybe<Nomenclature>

    /** Загрузить номенклатуру по числовому идентификатору [id]; [isRefresh] — запросить с облака. */
    fun fetchNomenclatureRx(id: Long, isRefresh: Boolean): Maybe<Nomenclature>

    /**
     * Изменить номенклатуру [uuid]: null в параметре оставляет поле как есть.
     *
     * @param name название
     */
    fun updateNomenclatureRx(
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
        markedProductionGroup: MarkedProductionGroupValue?,
        markedProductionType: MarkedProductionTypeValue?,
        envdNotApplicable: Boolean?,
        excisableProducts: Boolean?,
        nomCategoryId: Long?
    ): Single<Nomenclature>

    /** Доступные ставки НДС. */
    fun getAvailableVatRateList(): Single<List<NomenclatureVatRate>>

    /**
     * Остаток номенклатуры [uuid] на складе [warehouseId]; [fromOnline] — запросить с облака.
     */
    suspend fun getBalance(uuid: UUID, warehouseId: Long?, fromOnline: Boolean): BalanceModel

    /** Идентификатор условной номенклатуры. */
    fun getConditionalNomenclatureUuid(): UUID?

    /** Ставка НДС по умолчанию. */
    fun getDefaultVatRate(): Single<NomenclatureVatRate>

    /** Добавить номенклатуре [uuid] изображения из файлов [imagesListPath]. */
    fun nomenclatureAddImage(uuid: UUID, imagesListPath: List<String>): Single<Nomenclature>

    /** Удалить у номенклатуры [uuid] изображение [imageUrl]. */
    fun nomenclatureDeleteImage(uuid: UUID, imageUrl: String): Single<Nomenclature>

    /** Удалить номенклатуру [uuid]. */
    fun remove(uuid: UUID): Single<DeleteResult>

    /** Синхронизировать каталог; false — нет прав на чтение каталога. */
    fun synchronize(): Boolean

    /** Записать номенклатуре [uuid] код маркировки [mark]. */
    fun writeMark(uuid: UUID, mark: String): Completable

    /**
     * Результат удаления номенклатуры.
     *
     * @property result удалена ли номенклатура
     * @property userMsg сообщения об удалении
     * @property notDelUserMsg причины отказа в удалении
     */
    data class DeleteResult(
        val result: Boolean,
        val userMsg: List<String>,
        val notDelUserMsg: List<String>
    )

    /**
     * Папка каталога.
     *
     * @property uuid идентификатор папки
     * @property parent родительская папка; null - корень
     * @property name название
     */
    data class CatalogFolder(
        val uuid: UUID,
        val parent: UUID?,
        val name: String?
    )

    /**
     * Новая группа маркированной продукции [value] при сохранении номенклатуры; отсутствие обёртки -
     * группа не менялась.
     */
    class MarkedProductionGroupValue(val value: MarkedProductionGroup?)

    /**
     * Новый вид маркированной продукции [value] при сохранении номенклатуры; отсутствие обёртки -
     * вид не менялся.
     */
    class MarkedProductionTypeValue(val value: MarkedProductionType?)
}
