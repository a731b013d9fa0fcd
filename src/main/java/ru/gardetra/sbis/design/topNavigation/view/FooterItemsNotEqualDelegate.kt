/*
 * Property delegate holding the footer items; only a changed value is cast to a list and handed to
 * the footer view.
 */
package ru.gardetra.sbis.design.topNavigation.view

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Делегат элементов футера: при изменении значения передаёт их в футер шапки.
 */
class FooterItemsNotEqualDelegate(value: Any?, private val controller: SbisTopNavigationController) :
    ReadWriteProperty<Any?, Any?> {
    var value: Any? = value
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        if (this.value != value) {
            this.value = value
            (value as List<*>).run {
                controller.sbisTopNavigationView.footerView.setItems(this)
            }
        }
    }
}
