package ru.obnera.models.model.referral

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.obnera.models.model.discountcard.CardInfo
import ru.obnera.models.model.discountcard.map
import ru.gardetra.sbis.common.util.asArrayList
import ru.gardetra.sbis.discount_cards.generated.ReferralCards as GeneratedReferralCards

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

/**
 * Card order is kept; totalBonusesCount and haveMore pass through unchanged.
 */
internal fun GeneratedReferralCards.map(): ReferralCards {
    return ReferralCards(
        cards = result.map { it.map() }.asArrayList(),
        totalBonusesCount = totalBonusesCount,
        haveMore = haveMore
    )
}
