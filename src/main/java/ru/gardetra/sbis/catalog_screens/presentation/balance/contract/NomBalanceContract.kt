package ru.gardetra.sbis.catalog_screens.presentation.balance.contract

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import ru.gardetra.sbis.catalog_screens.domain.WhrBalanceDataService
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.viewModel.ViewModelArch

/** Экран остатков номенклатуры по складам. */
interface NomBalanceContract {

    /** Вью-модель экрана. */
    interface ViewModel : ViewModelArch {

        /** Состояние шапки. */
        val viewState: NomBalanceViewState

        /** События навигации модуля. */
        val navigation: LiveData<ModuleNavigationEvent>

        /** Остатки по складам, найденным поиском. */
        val warehouses: LiveData<List<WhrBalanceDataService.WarehouseBalance>>

        /** Искать склады по [query]; null - все склады. */
        fun onSearch(query: String?)

        /** События навигации модуля. */
        sealed class ModuleNavigationEvent {

            /** Закрыть экран. */
            object BackPress : ModuleNavigationEvent()

            /** Показать или скрыть поиск. */
            object OnClickSearch : ModuleNavigationEvent()
        }
    }

    /** Хост экрана остатков: его вью-модель для вложенных экранов. */
    interface Host {
        val getHostViewModel: ViewModel
    }
}

/**
 * Шапка экрана остатков номенклатуры [nomName] в единицах [units]: общий остаток [total] и действия.
 */
class NomBalanceViewState(
    val nomName: String,
    val units: String,
    private val onBack: () -> Unit,
    private val onSearch: () -> Unit
) {
    /** Общий остаток по всем складам. */
    val total = ObservableField<String>()

    fun onClickBack() = onBack()

    fun onClickSearch() = onSearch()
}
