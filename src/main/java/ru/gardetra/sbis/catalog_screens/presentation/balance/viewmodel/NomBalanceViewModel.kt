/*
 * Loads balances for one nomenclature. On creation it starts one coroutine that fetches the total
 * from the catalog data service and writes it, formatted, into the view state, and it starts a
 * first warehouse search with no filter. Back and search clicks in the view state become
 * navigation events. All work runs in viewModelScope, so it is cancelled when the view model is
 * cleared.
 */
package ru.gardetra.sbis.catalog_screens.presentation.balance.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.gardetra.sbis.catalog_common.data.items.CatalogDataService
import ru.gardetra.sbis.catalog_screens.domain.WhrBalanceDataService
import ru.gardetra.sbis.catalog_screens.presentation.balance.contract.NomBalanceContract
import ru.gardetra.sbis.catalog_screens.presentation.balance.contract.NomBalanceContract.ViewModel.ModuleNavigationEvent
import ru.gardetra.sbis.catalog_screens.presentation.balance.contract.NomBalanceViewState
import ru.gardetra.sbis.common.util.SingleLiveEvent
import ru.gardetra.sbis.commonstorekeeper.presentation.util.TextFormatUtils

/**
 * Вью-модель остатков номенклатуры [nomUUID]: общий остаток из [catalogDataService] и остатки по
 * складам из [balanceDataService].
 */
internal class NomBalanceViewModel(
    private val nomUUID: UUID,
    nomName: String,
    nomUnits: String,
    private val balanceDataService: WhrBalanceDataService,
    private val catalogDataService: CatalogDataService
) : ViewModel(), NomBalanceContract.ViewModel {

    override val navigation = SingleLiveEvent<ModuleNavigationEvent>()

    override val viewState = NomBalanceViewState(
        nomName, nomUnits, { navigation.value = ModuleNavigationEvent.BackPress }, { navigation.value = ModuleNavigationEvent.OnClickSearch }
    )

    override val warehouses = MutableLiveData<List<WhrBalanceDataService.WarehouseBalance>>()

    /**
     * Holds only the latest search so it can be cancelled when a new one starts.
     */
    private var searchJob: Job? = null

    init {
        viewModelScope.launch {
            // A null balance is shown as 0.
            val total = catalogDataService.getBalance(nomUUID, null, true).balance ?: 0.0
            viewState.total.set(TextFormatUtils.formatDigits(total, removeTrailingZeros = true))
        }
        // The init block sits after the property declarations, so warehouses and searchJob are
        // already initialized here; moved above them, this call would hit uninitialized fields.
        onSearch(null)
    }

    override fun onSearch(query: String?) {
        // Cancelling first means a slow older search cannot overwrite a newer one: after "ab" then
        // "abc", only the "abc" result is posted if "ab" had not finished.
        searchJob?.cancel()
        // The assignment happens on the scope's main dispatcher, while balances switches to IO for
        // the core call itself.
        searchJob = viewModelScope.launch { warehouses.value = balanceDataService.balances(nomUUID, query) }
    }
}
