package ru.obnera.models.model.referral

import ru.gardetra.sbis.common.util.asArrayList
import ru.gardetra.sbis.discount_cards.generated.ReferralLevel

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
