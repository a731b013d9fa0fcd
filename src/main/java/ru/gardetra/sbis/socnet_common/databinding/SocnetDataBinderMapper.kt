/*
 * Resolves bindings only by layout id from the supplied map. Multi-view, tag and variable-id
 * lookups always answer empty.
 */
package ru.gardetra.sbis.socnet_common.databinding

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * Привязки разметок модуля соцсети: [bindings] - по id разметки (разметок из нескольких корней нет).
 */
abstract class SocnetDataBinderMapper(private val bindings: Map<Int, (View) -> ViewDataBinding>) : DataBinderMapper() {

    override fun collectDependencies(): List<DataBinderMapper> = emptyList()

    /**
     * An id missing from the map yields null, and the binding component argument is not used.
     */
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        bindings[layoutId]?.invoke(view)

    /**
     * Layouts with several roots are never bound here and always get null.
     */
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    /**
     * Lookup by tag is not supported and always reports 0.
     */
    override fun getLayoutId(tag: String?): Int = 0

    override fun convertBrIdToString(localId: Int): String? = null
}
