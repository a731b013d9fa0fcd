/*
 * Builds the balance view model from the nomenclature id, name and units and the two data services
 * it holds. The constructor carries @Inject and @Named qualifiers for a DI graph, and
 * NomBalanceComponent.Builder also calls it directly.
 */
package ru.gardetra.sbis.catalog_screens.presentation.balance.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import ru.gardetra.sbis.catalog_common.data.items.CatalogDataService
import ru.gardetra.sbis.catalog_screens.domain.WhrBalanceDataService
import ru.gardetra.sbis.catalog_screens.presentation.balance.viewmodel.NomBalanceViewModel
import ru.gardetra.sbis.commonstorekeeper.presentation.di.PerFeaturLayerScope

/**
 * The scope annotation only matters when a DI graph creates this factory; a direct constructor
 * call makes a new instance each time.
 */
@PerFeaturLayerScope
class NomBalanceViewModelFactory @Inject constructor(
        @Named("NOMENCLATURE_UUID_KEY") private val nomUUID: UUID,
        @Named("NOMENCLATURE_NAME_KEY") private val nomName: String,
        @Named("NOMENCLATURE_UNITS_KEY") private val nomUnits: String,
        private val balanceDataService: WhrBalanceDataService,
        private val catalogDataService: CatalogDataService
) : ViewModelProvider.Factory {

    /**
     * ViewModelProvider calls create only when its store has no model for the key, so each call
     * here builds a fresh view model.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Always builds NomBalanceViewModel whatever modelClass is, so the unchecked cast holds
        // only when that class is requested.
        return NomBalanceViewModel(nomUUID,nomName,nomUnits, balanceDataService, catalogDataService) as T
    }

}
