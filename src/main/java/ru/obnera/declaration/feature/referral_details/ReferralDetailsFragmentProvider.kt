package ru.obnera.declaration.feature.referral_details

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента деталей реферальной программы.
 */
interface ReferralDetailsFragmentProvider : Feature
