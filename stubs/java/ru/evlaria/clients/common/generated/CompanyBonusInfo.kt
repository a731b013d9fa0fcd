// Stand-in for the native core's CompanyBonusInfo record (binding ru.evlaria.clients.common.generated):
// the data shape its callers read.
package ru.evlaria.clients.common.generated

/**
 * Бонусная информация компании для пользователя.
 *
 * @property bonusExists участие в реферальной программе.
 * @property hasReferralProgram у компании есть реферальная программа.
 * @property discountValue скидка по дисконтной карте, %.
 */
class CompanyBonusInfo(
    var bonusExists: CompanyBonusExists,
    var hasReferralProgram: Boolean,
    var discountValue: Int
) {

    override fun equals(other: Any?): Boolean =
        other is CompanyBonusInfo && bonusExists == other.bonusExists &&
            hasReferralProgram == other.hasReferralProgram && discountValue == other.discountValue

    override fun hashCode(): Int = (bonusExists.hashCode() * 31 + hasReferralProgram.hashCode()) * 31 + discountValue

    override fun toString(): String =
        "CompanyBonusInfo{bonusExists=$bonusExists,hasReferralProgram=$hasReferralProgram,discountValue=$discountValue}"
}
