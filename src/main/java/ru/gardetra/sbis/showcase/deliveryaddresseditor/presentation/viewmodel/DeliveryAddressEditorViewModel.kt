package ru.gardetra.sbis.showcase.deliveryaddresseditor.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.gardetra.sbis.map.entity.SbisMapPosition

/**
 * Данные редактора адреса: положение маркера (и ставить ли его), адрес и помещение.
 */
internal class DeliveryAddressEditorViewModel : ViewModel() {
    val lastMapLocation = MutableLiveData<Pair<SbisMapPosition.Point, Boolean>>()
    val fullAddress = MutableLiveData<String>()
    val room = MutableLiveData<String>()
    val entrance = MutableLiveData<String>()
    val floor = MutableLiveData<String>()
}
