package ru.obnera.models.model.referral

import ru.obnera.models.model.discountcard.map
import ru.gardetra.sbis.common.util.asArrayList
import ru.gardetra.sbis.discount_cards.generated.ReferralCards as GeneratedReferralCards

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
