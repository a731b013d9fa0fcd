package ru.gardetra.sbis.socnet_common.databinding

import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * Привязка разметки экранов соцсети к одной модели [VM] класса [viewModelClass]: новая модель
 * ([setVariable]) перепривязывает всю разметку в [bind] при следующем проходе привязки.
 */
abstract class SocnetViewBinding<VM : Any>(
    root: View,
    private val viewModelClass: Class<VM>?
) : ViewDataBinding(null, root, 0) {

    private var viewModel: VM? = null
    private var dirty = true

    init {
        setRootTag(root)
    }

    /** Показать [viewModel] в разметке. */
    protected abstract fun bind(viewModel: VM?)

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val type = viewModelClass ?: return false
        if (variable != null && !type.isInstance(variable)) return false
        viewModel = variable?.let(type::cast)
        invalidateAll()
        return true
    }

    override fun executeBindings() {
        synchronized(this) { dirty = false }
        bind(viewModel)
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty }

    override fun invalidateAll() {
        synchronized(this) { dirty = true }
        requestRebind()
    }
}
