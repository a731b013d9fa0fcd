package ru.obnera.models.model.referral

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.obnera.models.model.discountcard.CardInfo

/**
 * Страница карт, полученных по реферальной программе.
 *
 * @property cards карты страницы.
 * @property totalBonusesCount всего бонусов по картам.
 * @property haveMore есть ли следующая страница.
 */
@Parcelize
data class ReferralCards(
    val cards: ArrayList<CardInfo>,
    val totalBonusesCount: Long,
    val haveMore: Boolean
) : Parcelable
