package ru.obnera.declaration.feature.tablebooking.ui

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента бронирования стола.
 */
interface TableBookingFragmentProvider : Feature
