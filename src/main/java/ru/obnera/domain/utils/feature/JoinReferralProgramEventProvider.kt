package ru.obnera.domain.utils.feature

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер события вступления в реферальную программу.
 */
interface JoinReferralProgramEventProvider : Feature
