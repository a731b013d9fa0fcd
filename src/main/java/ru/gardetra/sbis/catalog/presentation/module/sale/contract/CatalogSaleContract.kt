package ru.gardetra.sbis.catalog.presentation.module.sale.contract

import androidx.lifecycle.LiveData
import ru.gardetra.sbis.catalog.presentation.module.base.list.viewmodel.CatalogViewState
import ru.gardetra.sbis.catalog.presentation.module.sale.viewModel.CatalogSaleNomenclatureVm
import ru.gardetra.sbis.catalog_decl.catalog.CatalogItemData
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.viewModel.ViewModelArch

/**
 * Контракт экрана каталога продажи (резервирования).
 */
interface CatalogSaleContract {

    /**
     * Вью-модель экрана: страницы папок ([CatalogItemData]) и номенклатуры ([CatalogSaleNomenclatureVm])
     * с количеством в корзине.
     */
    interface ViewModel : ViewModelArch {

        /** Строки списка. */
        val items: LiveData<ItemsData>

        /** Изменённая строка: позиция и новое содержимое. */
        val updateNomenclature: LiveData<Pair<Int, CatalogSaleNomenclatureVm>>

        /** Идёт загрузка следующей страницы. */
        val showPageProgress: LiveData<Boolean>

        /** Идёт загрузка первой страницы. */
        val emptyProgress: LiveData<Boolean>

        /** Список пуст. */
        val emptyData: LiveData<Boolean>

        /** Сообщение пользователю. */
        val toastMsg: LiveData<String?>

        /** Состояние вида строк. */
        val viewState: CatalogViewState

        /** Загрузить следующую страницу, если она есть. */
        fun loadNextPage()

        /** Нажата строка номенклатуры [item]. */
        fun onItemClick(item: CatalogSaleNomenclatureVm)

        /** Добавить единицу номенклатуры [item] в корзину. */
        fun onAddClick(item: CatalogSaleNomenclatureVm)

        /** Убрать единицу номенклатуры [item] из корзины. */
        fun onRemoveClick(item: CatalogSaleNomenclatureVm)

        /** Нажата папка [folder]. */
        fun onFolderClick(folder: CatalogItemData)

        /** Искать [query] во всём каталоге. */
        fun onSearch(query: String)

        /** Вернуться от поиска к папке. */
        fun onResetSearch()
    }

    /**
     * Строки списка.
     *
     * @property data все загруженные строки
     * @property newPageData строки только что загруженной страницы; null - список загружен заново
     * @property refreshState список загружен заново с первой страницы
     */
    class ItemsData(
        val data: List<Any>,
        val newPageData: List<Any>?,
        val refreshState: Boolean
    )
}
