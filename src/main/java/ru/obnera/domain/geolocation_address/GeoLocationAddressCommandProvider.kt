package ru.obnera.domain.geolocation_address

import io.reactivex.Maybe
import ru.obnera.models.model.DeliveryAddress
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер команд адресов геолокации.
 */
interface GeoLocationAddressCommandProvider : Feature {

    /** Адрес с координатами по набранному [text]; пусто - улица не найдена. */
    fun findAddress(text: String): Maybe<DeliveryAddress>
}
