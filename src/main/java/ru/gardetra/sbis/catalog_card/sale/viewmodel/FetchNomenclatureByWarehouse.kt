/*
 * Maps a warehouse id to a nomenclature fetch without refresh, and stores the id actually used in
 * a shared reference so that later steps can read it.
 */
package ru.gardetra.sbis.catalog_card.sale.viewmodel

import io.reactivex.MaybeSource

import java.util.UUID

import kotlin.jvm.internal.Ref

import ru.gardetra.sbis.catalog_common.data.Nomenclature

private class FetchNomenclatureByWarehouse(
    private val warehouseId: Ref.ObjectRef<Long?>,
    private val viewModel: SaleNomenclatureViewModel,
    private val uuid: UUID
) : (Long?) -> MaybeSource<out Nomenclature> {

    override fun invoke(warehouseIdLocal: Long?) = viewModel.nomenclatureCardDataSource.fetchNomenclatureRx(
        uuid = uuid,
        warehouseId = if (warehouseIdLocal == -1L) {
            // A value of -1 means no warehouse, so both the shared reference and the request get
            // null.
            warehouseId.element = null
            null
        } else {
            warehouseId.element = warehouseIdLocal
            warehouseIdLocal
        }?.toInt(),
        isRefresh = false
    )
}
