package ru.gardetra.sbis.barcodereader.manualinput.receipt.multipicker.contract.internal

import ru.gardetra.sbis.design_dialogs.multipicker.MultiPickerDataItem

/** Контракт экрана мультипикера. */
interface MultiPickerViewContract {

    interface Presenter {

        /** Колонки с выбранными значениями. */
        val items: List<MultiPickerDataItem>

        /** В колонке [column] выбрано значение [index]. */
        fun onValueSelected(column: Int, index: Int)

        /** Выбрать в каждой колонке значение на сегодня. */
        fun onTodayClick()

        /** Отдать выбранные значения. */
        fun onAcceptClick()
    }
}
