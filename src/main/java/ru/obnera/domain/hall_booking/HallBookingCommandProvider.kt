package ru.obnera.domain.hall_booking

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер команд бронирования залов.
 */
interface HallBookingCommandProvider : Feature
