package ru.obnera.declaration.feature.deliveryaddresseslist.ui

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента списка адресов доставки.
 */
interface DeliveryAddressesListFragmentProvider : Feature
