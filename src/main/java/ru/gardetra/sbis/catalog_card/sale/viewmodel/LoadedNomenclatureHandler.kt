/*
 * Handles a loaded nomenclature event. A deleted item switches the screen to an empty stub.
 * Otherwise the view model takes the new nomenclature and, for items with accounting, loads
 * balances for the warehouse held in a shared reference.
 */
package ru.gardetra.sbis.catalog_card.sale.viewmodel

import kotlin.jvm.internal.Ref

import ru.gardetra.sbis.commonstorekeeper.presentation.arch.viewModel.ViewModelArch

private class LoadedNomenclatureHandler(
    private val event: SaleNomenclatureViewModel.LoadNomenclatureEvent,
    private val viewModel: SaleNomenclatureViewModel,
    private val warehouseId: Ref.ObjectRef<Long?>
) : () -> Unit {

    override fun invoke() {
        when {
            // Если номенклатура удалена, то показываем заглушку, что не найдено данных
            event.nom.isDeleted -> {
                viewModel.nomenclatureViewState.showStub.set(ViewModelArch.EmptyData.Empty)
                viewModel.nomenclatureViewState.showBody.set(false)
                // The loading state is switched off here because no further load follows for a
                // deleted item.
                viewModel.nomenclatureViewState.setProcessLoadingNomenclature(false)
                viewModel.toolbarModeWithPicture.value = false
            }
            // иначе продолжаем загрузку
            else -> {
                viewModel.onLoadNewNomenclature(event)

                // Если у номенклатуры есть учет, то грузим остатки
                if (event.nom.isAccounting) {
                    // The warehouse id is read when this runs, so it is whatever value was last
                    // stored in the shared reference.
                    viewModel.loadBalance(event.nom.uuid, warehouseId.element)
                }
            }
        }
    }
}
