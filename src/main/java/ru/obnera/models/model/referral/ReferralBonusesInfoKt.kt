package ru.obnera.models.model.referral

import ru.gardetra.sbis.common.util.asArrayList
import ru.gardetra.sbis.discount_cards.generated.ReferralLevel
import ru.gardetra.sbis.discount_cards.generated.ReferralShareInfo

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
