package ru.gardetra.sbis.catalog_card.sale.viewmodel

import java.math.BigDecimal

import ru.gardetra.sbis.cashboxes_lite_decl.model.CheckTobaccoGovernmentRulesResult
import ru.gardetra.sbis.cashboxes_lite_decl.model.MarkedGoodsParams

import timber.log.Timber

/**
 * Проверка цены табачной продукции по государственным правилам. При ошибке пишет её в лог и возвращает null.
 */
private suspend fun SaleNomenclatureViewModel.checkTobaccoGovernmentRules(
    params: MarkedGoodsParams,
    currentPrice: BigDecimal
): CheckTobaccoGovernmentRulesResult? = runCatching { saleNomenclatureDataSource.checkTobaccoGovernmentRules(params, currentPrice) }
    .onFailure {
        // A failed check is only logged as a warning and swallowed, so callers get null and must
        // treat it as no result.
        Timber.w(it)
    }
    .getOrNull()
