/*
 * The contract pairs the sale nomenclature card fragment with a result key. Its factory creates
 * the fragment with that key and the caller's params, and extractResult reads the result back from
 * a Bundle, so one contract instance both launches the fragment and parses its result.
 */
package ru.gardetra.sbis.catalog_card.sale.contract

import android.os.Bundle
import ru.gardetra.sbis.catalog_card.sale.view.SaleNomenclatureFragment
import ru.gardetra.sbis.catalog_decl.catalog.sale.SaleNomenclatureCardFragmentFactory
import ru.gardetra.sbis.catalog_decl.catalog.sale.SaleNomenclatureCardFragmentResult
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.DefaultFragmentContract

/** Ключ результата фрагмента карточки номенклатуры по умолчанию. */
private const val DEFAULT_REQUEST_KEY = "SALE_NOMENCLATURE_REQUEST_KEY"

/**
 * Контракт по конструированию и использованию фрагмента карточки номенклатуры.
 *
 * @param requestKey ключ фрагмент результата.
 */
class SaleNomenclatureCardFragmentContract(
    override val requestKey: String = DEFAULT_REQUEST_KEY
) :
    DefaultFragmentContract<SaleNomenclatureCardFragmentFactory, SaleNomenclatureCardFragmentResult>() {

    /**
     * Each read builds a new factory that captures requestKey, so fragments it creates use the
     * same key this contract exposes.
     */
    override val factory: SaleNomenclatureCardFragmentFactory
        get() = SaleNomenclatureCardFragmentFactory { params ->
            SaleNomenclatureFragment.newInstance(requestKey, params)
        }

    /**
     * Parsing the Bundle is delegated to SaleNomenclatureFragment's extractResult.
     */
    override fun extractResult(data: Bundle): SaleNomenclatureCardFragmentResult =
        SaleNomenclatureFragment.extractResult(data)
}
