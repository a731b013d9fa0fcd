package ru.obnera.domain.obnera_domain_referral

import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.obnera.domain.obnera_domain_referral.command.ReferralCommandWrapper

/**
 * Провайдер команд реферальной программы.
 */
interface ReferralCommandProvider : Feature {

    /** Команды реферальной программы. */
    val wrapper: ReferralCommandWrapper
}
