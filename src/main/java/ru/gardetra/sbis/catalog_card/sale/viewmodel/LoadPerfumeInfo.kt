/*
 * Fetches perfume info from the data source, using the nomenclature's sub-accounting, its marked
 * production group, the current marked goods params and the sale operation type.
 */
package ru.gardetra.sbis.catalog_card.sale.viewmodel

import java.util.UUID

import ru.gardetra.sbis.cashboxes_lite_decl.model.PerfumeInfo

private suspend fun SaleNomenclatureViewModel.loadPerfumeInfo(nomUUID: UUID?): PerfumeInfo? = saleNomenclatureDataSource.getPerfumeInfo(
    nomUUID,
    nomenclature?.nomType?.subAccounting,
    nomenclature?.markedProductionGroup,
    nomenclatureViewState.currentMarkedGoodsParams,
    sellingNomenclatureParams.operationType
)
