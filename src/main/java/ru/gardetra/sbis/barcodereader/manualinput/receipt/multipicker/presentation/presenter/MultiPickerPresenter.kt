/*
 * Holds the picker's column list and edits it in place. Value and today changes replace items and
 * publish the selected indices to viewModel.selection. Accept writes each column's chosen text, in
 * column order, to viewModel.result.
 */
package ru.gardetra.sbis.barcodereader.manualinput.receipt.multipicker.presentation.presenter

import java.util.ArrayList
import ru.gardetra.sbis.barcodereader.manualinput.receipt.multipicker.contract.internal.MultiPickerViewContract
import ru.gardetra.sbis.barcodereader.manualinput.receipt.multipicker.presentation.viewmodel.MultiPickerViewModel
import ru.gardetra.sbis.design_dialogs.multipicker.MultiPickerDataItem

/** Выбор значений колонок [items] мультипикера; результат уходит в [viewModel]. */
internal class MultiPickerPresenter(
    override val items: ArrayList<MultiPickerDataItem>,
    private val viewModel: MultiPickerViewModel
) : MultiPickerViewContract.Presenter {

    override fun onValueSelected(column: Int, index: Int) {
        // coerceIn clamps the index into the column, so 15 on a 12-value column becomes 11; an
        // empty column makes coerceIn throw.
        items[column] = items[column].copy(selected = index.coerceIn(items[column].values.indices))
        publish()
    }

    override fun onTodayClick() {
        items.replaceAll { it.copy(selected = it.todayIndex) }
        publish()
    }

    override fun onAcceptClick() {
        viewModel.result.value = items.map { it.values[it.selected] }
    }

    private fun publish() {
        viewModel.selection.value = items.map { it.selected }
    }
}
