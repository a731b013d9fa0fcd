package ru.obnera.declaration.feature.reviewlist.ui

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента списка отзывов.
 */
interface ReviewListFragmentProvider : Feature
