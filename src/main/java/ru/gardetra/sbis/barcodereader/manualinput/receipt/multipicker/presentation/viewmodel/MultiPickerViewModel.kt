package ru.gardetra.sbis.barcodereader.manualinput.receipt.multipicker.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Результат мультипикера для экрана, который его открыл: выбранные значения колонок по порядку. */
class MultiPickerViewModel : ViewModel() {

    /** Выбранные значения колонок. */
    val result = MutableLiveData<List<String>>()

    /** Текущий выбор колонок (индексы), пока пикер открыт. */
    val selection = MutableLiveData<List<Int>>()
}
