package ru.obnera.models.model.referral

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.common.util.asArrayList
import ru.gardetra.sbis.discount_cards.generated.ReferralFriend as GeneratedReferralFriend
import ru.gardetra.sbis.discount_cards.generated.ReferralLevel
import ru.gardetra.sbis.discount_cards.generated.ReferralShareInfo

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

private fun List<ReferralLevel>.mapLevels(): List<ReferralBonusLevelInfo> {
    // Levels without friends are dropped, unless no level has friends; then all are kept.
    val withFollowers = filter { it.friends.isNotEmpty() }
    val levels = if (withFollowers.isNotEmpty()) withFollowers else this
    // Indices follow the kept list, so three kept levels get 0, 1, 2 with max 2.
    return levels.mapIndexed { index, level -> level.map(index, levels.lastIndex) }
}

internal fun ReferralShareInfo.map(): ReferralBonusesInfo {
    return ReferralBonusesInfo(
        bonusCount = bonusCount ?: 0,
        greetingBonusCount = greetingBonusCount ?: 0,
        levels = levels.mapLevels().asArrayList(),
        bonusDescription = bonusDescription ?: "",
        shareMessage = shareMessage ?: ""
    )
}

internal fun ReferralLevel.map(
    levelDepth: Int,
    maxLevelDepth: Int
): ReferralBonusLevelInfo {
    return ReferralBonusLevelInfo(
        percent = percent,
        nestedIndex = levelDepth,
        nestedCount = maxLevelDepth,
        friendsCount = friendsCount ?: "",
        bonusesCount = bonusesCount ?: 0,
        friends = friends.map { it.map() }.asArrayList()
    )
}
