// Stand-in for the native core's referral program records (binding ru.gardetra.sbis.discount_cards.generated).
package ru.gardetra.sbis.discount_cards.generated

/**
 * Условия реферальной программы для приглашения друзей.
 *
 * @property bonusCount бонусов за приглашённого друга, null если неизвестно.
 * @property greetingBonusCount приветственных бонусов другу, null если неизвестно.
 * @property levels уровни приглашённых друзей.
 * @property bonusDescription описание начисления бонусов.
 * @property shareMessage текст приглашения.
 */
class ReferralShareInfo(
    var bonusCount: Int?,
    var greetingBonusCount: Int?,
    var levels: ArrayList<ReferralLevel>,
    var bonusDescription: String?,
    var shareMessage: String?
)

/**
 * Уровень приглашённых друзей (друзья друзей - следующий уровень).
 *
 * @property percent процент бонусов с покупок друзей уровня.
 * @property friendsCount число друзей уровня (текстом), null если неизвестно.
 * @property bonusesCount бонусов с уровня, null если неизвестно.
 * @property friends друзья уровня.
 */
class ReferralLevel(
    var percent: Double,
    var friendsCount: String?,
    var bonusesCount: Int?,
    var friends: ArrayList<ReferralFriend>
)

/**
 * Приглашённый друг.
 *
 * @property name имя.
 * @property photoUrl ссылка на фото, null если нет.
 */
class ReferralFriend(
    var name: String,
    var photoUrl: String?
)
