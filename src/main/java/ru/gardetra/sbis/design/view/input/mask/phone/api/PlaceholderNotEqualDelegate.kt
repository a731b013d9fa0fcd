/*
 * Property delegate that holds the placeholder text. A write that differs from the stored string
 * saves it and asks the controller to refresh the hint, so writing an equal string does nothing.
 */
package ru.gardetra.sbis.design.view.input.mask.phone.api

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class PlaceholderNotEqualDelegate(
    value: String,
    controller: PhoneInputViewController
) : ReadWriteProperty<Any, String> {

    var value = value
    val controller = controller

    override fun getValue(thisRef: Any, property: KProperty<*>): String = value

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        if (this.value != value) {
            this.value = value
            controller.updateHintCallback.onChange()
        }
    }
}
