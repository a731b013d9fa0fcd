package ru.gardetra.sbis.showcase.discount_card_details.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.obnera.models.model.discountcard.CardInfo
import ru.obnera.models.model.referral.CompanyBonusInfo

/**
 * Данные экрана карты, которые переживают пересоздание экрана.
 *
 * @property card карта.
 * @property bonusInfo реферальная программа компании карты.
 */
class DiscountCardDetailsViewModel : ViewModel() {
    val card = MutableLiveData<CardInfo>()
    val bonusInfo = MutableLiveData<CompanyBonusInfo>()
}
