/*
 * Property delegate that holds an area code. A write that differs from the stored value saves it
 * and asks the controller to refresh the hint, so writing an equal value does nothing.
 */
package ru.gardetra.sbis.design.view.input.mask.phone.api

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class AreaCodeNotEqualDelegate(
    value: UShort,
    controller: PhoneInputViewController
) : ReadWriteProperty<Any, UShort> {

    var value = value
    val controller = controller

    override fun getValue(thisRef: Any, property: KProperty<*>): UShort = value

    override fun setValue(thisRef: Any, property: KProperty<*>, value: UShort) {
        if (this.value != value) {
            this.value = value
            controller.updateHintCallback.onChange()
        }
    }
}
