// Stand-in for the native core's referral join records (binding ru.gardetra.sbis.discount_cards.generated).
package ru.gardetra.sbis.discount_cards.generated

import java.util.Date
import java.util.UUID

/**
 * Участие в реферальной программе компании.
 *
 * @property card карта участника, null - нет.
 * @property referralShareInfo условия приглашения друзей.
 * @property bonusesCount бонусов на карте.
 * @property earnedBonuses заработано бонусов за друзей.
 * @property maxFriendPercent наибольший процент с покупок друзей.
 * @property thresholds пороги накопительной скидки.
 * @property hasReferralProgram у компании есть реферальная программа.
 * @property purchasesBonuses бонусов за свои покупки.
 * @property recommendationsBonuses бонусов за рекомендации.
 * @property discountType чем считается накопление.
 * @property loyaltyType вид программы лояльности.
 * @property issuedPromocode выданный промокод, null - нет.
 */
class ReferralJoinDetails(
    var card: CardInfo?,
    var referralShareInfo: ReferralShareInfo,
    var bonusesCount: Int,
    var earnedBonuses: Int,
    var maxFriendPercent: Double,
    var thresholds: ArrayList<CumulativeThreshold>,
    var hasReferralProgram: Boolean,
    var purchasesBonuses: Int,
    var recommendationsBonuses: Int,
    var discountType: CumulativeValueType,
    var loyaltyType: LoyaltyType,
    var issuedPromocode: Promocode?
)

/** Вид программы лояльности. */
enum class LoyaltyType { DISCOUNT, BONUS, GIFT }

/** Промокод [uuid] с кодом [code], условиями, компанией, выдавшей его, и ссылкой кошелька [gPayLink]. */
class Promocode(
    var uuid: UUID,
    var code: String,
    var description: String?,
    var expireDate: Date?,
    var companyUuid: UUID?,
    var companyName: String?,
    var applicableCompanies: ArrayList<ApplyableCompany>,
    var gPayLink: String?
)
