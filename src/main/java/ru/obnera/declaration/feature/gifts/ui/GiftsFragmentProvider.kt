package ru.obnera.declaration.feature.gifts.ui

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента подарков.
 */
interface GiftsFragmentProvider : Feature
