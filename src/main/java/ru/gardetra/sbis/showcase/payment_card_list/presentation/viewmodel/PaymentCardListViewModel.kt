package ru.gardetra.sbis.showcase.payment_card_list.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.evlaria.user_payment.model.PaymentCard

/**
 * Карты списка, которые переживают пересоздание экрана.
 *
 * @property dataList сохранённые карты.
 */
internal class PaymentCardListViewModel : ViewModel() {
    val dataList = MutableLiveData<List<PaymentCard>>()
}
