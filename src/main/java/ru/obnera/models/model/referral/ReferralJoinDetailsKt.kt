package ru.obnera.models.model.referral

import ru.obnera.models.model.discountcard.CardInfo
import ru.obnera.models.model.discountcard.map
import ru.obnera.models.model.Promocode
import ru.obnera.models.model.map
import ru.gardetra.sbis.common.util.asArrayList
import ru.gardetra.sbis.discount_cards.generated.ReferralJoinDetails as GeneratedReferralJoinDetails

/**
 * A missing card or issued promocode becomes its stub rather than null, so callers check for stubs
 * instead of null.
 */
internal fun GeneratedReferralJoinDetails.map(): ReferralJoinDetails = ReferralJoinDetails(
    card = card?.map() ?: CardInfo.stub(),
    referralShareInfo = referralShareInfo.map(),
    bonusesCount = bonusesCount,
    earnedBonuses = earnedBonuses,
    maxFriendPercent = maxFriendPercent,
    thresholds = thresholds.map { it.map() }.asArrayList(),
    hasReferralProgram = hasReferralProgram,
    purchasesBonuses = purchasesBonuses,
    recommendationsBonuses = recommendationsBonuses,
    discountType = discountType.map(),
    loyaltyType = loyaltyType.map(),
    issuedPromocode = issuedPromocode?.map() ?: Promocode.stub()
)
