package ru.obnera.declaration.feature.referral_share.ui

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер содержимого окна «Поделиться» реферальной программы.
 */
interface ReferralShareContentCreatorProvider : Feature
