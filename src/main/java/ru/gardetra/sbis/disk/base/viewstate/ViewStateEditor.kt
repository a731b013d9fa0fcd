package ru.gardetra.sbis.disk.base.viewstate

import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty0

/**
 * Редактор состояния экрана: копит правки и записывает их в состояние при [commit].
 */
abstract class ViewStateEditor<CHANGES> {

    /** Записать правки в состояние. */
    abstract fun commit(): CHANGES

    /**
     * Записать в свойство состояния [target] значение правки [source].
     *
     * @return изменилось ли значение
     */
    protected fun <T> assign(target: KMutableProperty0<T>, source: KProperty0<T>): Boolean {
        val value = source.get()
        if (target.get() == value) return false
        target.set(value)
        return true
    }
}
