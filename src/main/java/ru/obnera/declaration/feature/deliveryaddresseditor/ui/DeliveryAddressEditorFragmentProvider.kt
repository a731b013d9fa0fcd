package ru.obnera.declaration.feature.deliveryaddresseditor.ui

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента редактора адреса доставки.
 */
interface DeliveryAddressEditorFragmentProvider : Feature
