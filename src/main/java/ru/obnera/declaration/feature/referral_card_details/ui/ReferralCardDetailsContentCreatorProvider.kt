package ru.obnera.declaration.feature.referral_card_details.ui

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер содержимого карточки реферальной программы.
 */
interface ReferralCardDetailsContentCreatorProvider : Feature
