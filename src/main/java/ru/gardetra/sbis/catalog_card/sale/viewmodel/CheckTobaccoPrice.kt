package ru.gardetra.sbis.catalog_card.sale.viewmodel

import java.math.BigDecimal

import ru.gardetra.sbis.cashboxes_lite_decl.model.CheckTobaccoPriceResult
import ru.gardetra.sbis.cashboxes_lite_decl.model.MarkedGoodsParams

import timber.log.Timber

/**
 * Проверка цены табачной продукции. При ошибке пишет её в лог и возвращает null.
 */
private suspend fun SaleNomenclatureViewModel.checkTobaccoPrice(
    params: MarkedGoodsParams,
    currentPrice: BigDecimal
): CheckTobaccoPriceResult? = runCatching { saleNomenclatureDataSource.checkTobaccoPrice(params, currentPrice) }
    .onFailure {
        // A failure is logged at warning level and swallowed, so null means the price could not be
        // checked.
        Timber.w(it)
    }
    .getOrNull()
