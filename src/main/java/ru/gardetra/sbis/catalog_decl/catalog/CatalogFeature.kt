package ru.gardetra.sbis.catalog_decl.catalog

import android.content.Context
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import java.util.UUID
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.catalog_decl.catalog.sale.SaleNomenclatureCardFragmentFactory
import ru.gardetra.sbis.catalog_decl.catalog.sale.SaleNomenclatureCardFragmentResult
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.DefaultFragmentContract
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фича модуля каталога: экраны каталога и карточки номенклатуры, сервисы каталога.
 */
interface CatalogFeature : Feature {

    /** Создать экран списка каталога в папке [catalogFolder]. */
    fun createCatalogFragment(
        catalogFolder: CatalogItemData?,
        forceShowBackBtn: Boolean?,
        searchText: String?,
        sortType: CatalogSortType?,
        editModeActive: Boolean,
        swipeBackEnable: Boolean,
        catalogListViewConfig: CatalogListViewConfig
    ): Fragment

    /** Сервис корзины каталога. */
    fun getCatalogCartDataService(context: Context): CatalogCartDataService

    /** Поставщик элементов каталога. */
    fun getCatalogItemProvider(context: Context): CatalogItemProvider

    /** Поставщик навигационных событий каталога для внешних модулей. */
    fun getExternalNavigationEventsProvider(appContext: Context): CatalogExternalNavigationEventsProvider

    /** Контракт хоста выбора из каталога с ключом результата [requestKey]. */
    fun createCatalogSelectHostContract(
        requestKey: String
    ): DefaultFragmentContract<CatalogSelectHostFactory, CatalogSelectHostResult>

    /** Создать хост-экран каталога. */
    fun createCatalogHostFragment(
        displayReports: Boolean,
        displayModifier: Boolean,
        editModeActive: Boolean,
        catalogListViewConfig: CatalogListViewConfig
    ): Fragment

    /** Создать экран каталога для продажи. */
    fun createCatalogSaleFragment(
        dataParams: CatalogListDataParams,
        forceShowBackBtn: Boolean?,
        catalogListViewConfig: CatalogListViewConfig
    ): Fragment

    /** Создать хост-экран выбора позиций из каталога. */
    fun createChooseFromCatalogHostFragment(
        initialSearchQuery: String?,
        priceListId: Long?,
        supportTransitionOnMultiSelectionMode: Boolean
    ): Fragment

    /** Создать карточку номенклатуры по идентификатору [nomenclatureUUID]. */
    fun createNomenclatureFragment(
        nomenclatureUUID: UUID,
        displayReports: Boolean,
        @StringRes forceToolbarTitleStringId: Int? = null,
        forceToolBarTitle: String? = null,
        swipeBackEnable: Boolean = false,
        displayModifier: Boolean = false,
        layoutId: Int? = null,
        editModeActive: Boolean = false,
        restrictTransitionToCodes: Boolean = false
    ): Fragment

    /** Фабрика карточки продаваемой номенклатуры; результат приходит в [onResult]. */
    fun getSellingNomenclatureFactory(
        fragment: Fragment,
        onResult: (SaleNomenclatureCardFragmentResult) -> Unit
    ): SaleNomenclatureCardFragmentFactory

    /** Создать карточку номенклатуры по числовому идентификатору [nomenclatureId]. */
    fun createNomenclatureFragment(
        nomenclatureId: Long,
        editModeActive: Boolean = false,
        needModifyScrollState: Boolean = true
    ): Fragment

    /**
     * Параметры данных списка каталога.
     *
     * @property catalogFolder открываемая папка, null - корень
     * @property editModeActive режим редактирования
     * @property sortType сортировка
     */
    @Parcelize
    data class CatalogListDataParams(
        val catalogFolder: CatalogItemData?,
        val editModeActive: Boolean,
        val sortType: CatalogSortType?
    ) : Parcelable

    /**
     * Настройки вида списка каталога.
     *
     * @property newDesign список в новом дизайне
     * @property previousCategory название предыдущей категории для заголовка
     */
    @Parcelize
    data class CatalogListViewConfig(
        val newDesign: Boolean = false,
        val previousCategory: String? = null
    ) : Parcelable

    /**
     * Открыть папку [catalogFolder] с сортировкой [sort].
     */
    class ClickFolder(val catalogFolder: CatalogItemData, val sort: CatalogSortType?) : NavigationEvent

    /**
     * Открыть карточку номенклатуры [catalogNomenclature].
     */
    class ClickNomenclature(val catalogNomenclature: CatalogItemData) : NavigationEvent

    /**
     * Создать папку в папке [parentUuid]; null - в корне.
     */
    class ClickAddFolder(val parentUuid: UUID?) : NavigationEvent

    /** Прокрутить список каталога к началу. */
    object ResetScrollState : NavigationEvent

    /** Вид списка, для которого хранится пользовательский фильтр. */
    enum class FilterType {
        /** Список каталога. */
        CATALOG,

        /** Списки документов. */
        DOCUMENT
    }

    /** Фабрика хоста выбора из каталога. */
    interface CatalogSelectHostFactory

    /** Результат хоста выбора из каталога. */
    interface CatalogSelectHostResult
}
