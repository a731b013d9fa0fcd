package ru.obnera.declaration.feature.review_creator.ui

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер содержимого окна создания отзыва.
 */
interface AddReviewContentCreatorProvider : Feature
