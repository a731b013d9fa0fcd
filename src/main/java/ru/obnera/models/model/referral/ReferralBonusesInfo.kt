package ru.obnera.models.model.referral

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.discount_cards.generated.ReferralFriend as GeneratedReferralFriend

/**
 * Условия реферальной программы для приглашения друзей.
 *
 * @property bonusCount бонусов за приглашённого друга.
 * @property greetingBonusCount приветственных бонусов другу.
 * @property levels уровни приглашённых друзей.
 * @property bonusDescription описание начисления бонусов.
 * @property shareMessage текст приглашения.
 */
@Parcelize
data class ReferralBonusesInfo(
    val bonusCount: Int,
    val greetingBonusCount: Int,
    val levels: ArrayList<ReferralBonusLevelInfo>,
    val bonusDescription: String,
    val shareMessage: String
) : Parcelable

/**
 * Уровень приглашённых друзей.
 *
 * @property percent процент бонусов с покупок друзей уровня.
 * @property nestedIndex глубина уровня, с 0.
 * @property nestedCount наибольшая глубина уровней.
 * @property friendsCount число друзей уровня (текстом).
 * @property bonusesCount бонусов с уровня.
 * @property friends друзья уровня.
 */
@Parcelize
data class ReferralBonusLevelInfo(
    val percent: Double,
    val nestedIndex: Int,
    val nestedCount: Int,
    val friendsCount: String,
    val bonusesCount: Int,
    val friends: ArrayList<ReferralFriend>
) : Parcelable

/**
 * Приглашённый друг.
 *
 * @property name имя.
 * @property photoUrl ссылка на фото, пустая строка если нет.
 */
@Parcelize
data class ReferralFriend(
    val name: String,
    val photoUrl: String
) : Parcelable

/** Друг из модели ядра. */
internal fun GeneratedReferralFriend.map() = ReferralFriend(name, photoUrl.orEmpty())
