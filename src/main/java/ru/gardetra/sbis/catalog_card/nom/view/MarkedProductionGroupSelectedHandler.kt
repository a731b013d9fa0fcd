/*
 * Turns the view model into a (MarkedProductionGroup?) -> Unit callback that passes every
 * selection, null included, unchanged to onSelectedMarkedProductionGroup.
 */
package ru.gardetra.sbis.catalog_card.nom.view

import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureContract
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionGroup

internal class MarkedProductionGroupSelectedHandler(
    private val viewModel: NomenclatureContract.ViewModel
): (MarkedProductionGroup?) -> Unit {
    override fun invoke(group: MarkedProductionGroup?) {
        viewModel.onSelectedMarkedProductionGroup(group)
    }
}
