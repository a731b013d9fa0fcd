package ru.gardetra.sbis.catalog.presentation.module.list

import androidx.fragment.app.Fragment
import java.util.UUID
import ru.gardetra.sbis.catalog.presentation.module.filter.CatalogFilterModel
import ru.gardetra.sbis.catalog_decl.catalog.CatalogFeature
import ru.gardetra.sbis.catalog_decl.catalog.NavigationEvent
import ru.gardetra.sbis.modalwindows.bottomsheet.BottomSheetOption

/**
 * API модуля списка каталога и навигационные события, которые список отправляет хост-экрану.
 */
interface CatalogModuleContract {

    /**
     * Экран списка каталога.
     *
     * @param dataParams открываемая папка, режим редактирования и сортировка
     * @param forceShowBackBtn показывать кнопку «назад»; null - по глубине папки
     * @param searchText начальная строка поиска; null - без поиска
     * @param swipeBackEnable закрывать экран свайпом
     * @param catalogListViewConfig вид списка
     */
    fun createFragment(
        dataParams: CatalogFeature.CatalogListDataParams,
        forceShowBackBtn: Boolean?,
        searchText: String?,
        swipeBackEnable: Boolean,
        catalogListViewConfig: CatalogFeature.CatalogListViewConfig
    ): Fragment

    /** Создать номенклатуру в папке [parentUUID]; null - в корне. */
    class ClickCreateNomenclature(val parentUUID: UUID?) : NavigationEvent

    /** Изменилась возможность создавать номенклатуру: [availableCreation]. */
    class ChangeAvailableCreation(val availableCreation: Boolean) : NavigationEvent

    /** Изменилась доступность сканера: [availableScan]. */
    class ChangeAvailableScan(val availableScan: Boolean) : NavigationEvent

    /** Открыть сканер штрихкодов. */
    object ShowBarcodeReader : NavigationEvent

    /** Предложить варианты добавления [options]. */
    class ClickAddOptions(val options: List<BottomSheetOption>) : NavigationEvent

    /**
     * Открыть окно фильтра с текущим фильтром [filterModel].
     *
     * @property showSorting показывать сортировку
     * @property showFilter показывать фильтры
     */
    class ClickFilter(
        val filterModel: CatalogFilterModel?,
        val showSorting: Boolean,
        val showFilter: Boolean
    ) : NavigationEvent
}
