package ru.obnera.declaration.feature.deliveryaddresseditor.ui

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента редактора адреса доставки.
 */
interface DeliveryAddressEditorFragmentProvider : Feature {

    /** Редактор адреса доставки оформления заказа. */
    fun createDeliveryAddressEditorFragment(): Fragment
}
