package ru.obnera.domain.geolocation_address

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер команд адресов геолокации.
 */
interface GeoLocationAddressCommandProvider : Feature
