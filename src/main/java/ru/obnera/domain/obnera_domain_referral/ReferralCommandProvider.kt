package ru.obnera.domain.obnera_domain_referral

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер команд реферальной программы.
 */
interface ReferralCommandProvider : Feature
