package ru.obnera.models.model.referral

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.obnera.models.model.Promocode
import ru.obnera.models.model.discountcard.CardInfo
import ru.obnera.models.model.discountcard.CumulativeThreshold
import ru.obnera.models.model.discountcard.CumulativeValueType
import ru.obnera.models.model.discountcard.LoyaltyType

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
