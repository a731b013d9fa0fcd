/*
 * Turns the view model into a three-argument callback so a caller can report a VAT rate and the
 * two default flags, and onVatRateChange receives all three unchanged, nulls included.
 */
package ru.gardetra.sbis.catalog_card.nom.view

import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureContract
import ru.gardetra.sbis.catalog_common.data.NomenclatureVatRate

internal class VatRateChangeHandler(
    private val viewModel: NomenclatureContract.ViewModel
): (NomenclatureVatRate?, Boolean?, Boolean?) -> Unit {
    override fun invoke(rate: NomenclatureVatRate?,
                        isDefaultCurrentVatRate: Boolean?,
                        isDefaultRegionalVatRate: Boolean?
    ) {
        viewModel.onVatRateChange(rate, isDefaultCurrentVatRate, isDefaultRegionalVatRate)
    }
}
