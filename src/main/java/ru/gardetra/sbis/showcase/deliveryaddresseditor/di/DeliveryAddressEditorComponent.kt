/*
 * Exposes the geolocation address command provider that the editor's presenter uses to find typed
 * addresses.
 */
package ru.gardetra.sbis.showcase.deliveryaddresseditor.di

import ru.obnera.domain.geolocation_address.GeoLocationAddressCommandProvider

/**
 * Корневой компонент редактора адреса: зависимости плагина.
 */
internal interface DeliveryAddressEditorComponent {
    val geoLocationAddressCommandProvider: GeoLocationAddressCommandProvider
}
