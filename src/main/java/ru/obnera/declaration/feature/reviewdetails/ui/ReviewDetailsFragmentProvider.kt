package ru.obnera.declaration.feature.reviewdetails.ui

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента карточки отзыва.
 */
interface ReviewDetailsFragmentProvider : Feature
