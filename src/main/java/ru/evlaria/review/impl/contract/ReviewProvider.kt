package ru.evlaria.review.impl.contract

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер экранов отзывов.
 */
interface ReviewProvider : Feature
