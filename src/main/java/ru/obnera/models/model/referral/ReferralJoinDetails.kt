/*
 * Converts the core record of a user's joining a company referral program into a parcelable model
 * that screens can pass between each other. Its one map extension builds the model field by field.
 * It hands the card, share info, thresholds, discount type, loyalty type and promocode to the map
 * functions of their own models, and copies the bonus counts, percent and flag as they are.
 */
package ru.obnera.models.model.referral

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.obnera.models.model.Promocode
import ru.obnera.models.model.map
import ru.obnera.models.model.discountcard.CardInfo
import ru.obnera.models.model.discountcard.CumulativeThreshold
import ru.obnera.models.model.discountcard.CumulativeValueType
import ru.obnera.models.model.discountcard.LoyaltyType
import ru.obnera.models.model.discountcard.map
import ru.gardetra.sbis.common.util.asArrayList
import ru.gardetra.sbis.discount_cards.generated.ReferralJoinDetails as GeneratedReferralJoinDetails

/**
 * Участие в реферальной программе компании (см. поля ядра ReferralJoinDetails); нет карты или
 * промокода - их заглушки.
 */
@Parcelize
data class ReferralJoinDetails(
    val card: CardInfo,
    val referralShareInfo: ReferralBonusesInfo,
    val bonusesCount: Int,
    val earnedBonuses: Int,
    val maxFriendPercent: Double,
    val thresholds: ArrayList<CumulativeThreshold>,
    val hasReferralProgram: Boolean,
    val purchasesBonuses: Int,
    val recommendationsBonuses: Int,
    val discountType: CumulativeValueType,
    val loyaltyType: LoyaltyType,
    val issuedPromocode: Promocode
) : Parcelable

/**
 * referralShareInfo goes through ReferralShareInfo.map: null counts become 0 and null texts become
 * empty strings. Levels without friends are dropped unless no level has friends; levels with 0, 2
 * and 0 friends leave one level, with nestedIndex 0 and nestedCount 0.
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
