package ru.gardetra.sbis.catalog_card.sale.view

import java.math.BigDecimal
import ru.gardetra.sbis.catalog_card.sale.contract.SaleNomenclatureContract

/**
 * Передаёт скидку, выбранную в меню скидок, во вью модель карточки.
 */
internal class SaleNomenclatureSelectDiscountCallback(
    private val viewModel: SaleNomenclatureContract.ViewModel
) : (BigDecimal) -> Unit {

    override fun invoke(discount: BigDecimal) {
        viewModel.onSelectDiscount(discount)
    }
}
