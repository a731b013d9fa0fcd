/*
 * Turns the view model into a (MarkedProductionType?) -> Unit callback that passes every
 * selection, null included, unchanged to onSelectedMarkedProductionType.
 */
package ru.gardetra.sbis.catalog_card.nom.view

import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureContract
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionType

internal class MarkedProductionTypeSelectedHandler(
    private val viewModel: NomenclatureContract.ViewModel
): (MarkedProductionType?) -> Unit {
    override fun invoke(type: MarkedProductionType?) {
        viewModel.onSelectedMarkedProductionType(type)
    }
}
