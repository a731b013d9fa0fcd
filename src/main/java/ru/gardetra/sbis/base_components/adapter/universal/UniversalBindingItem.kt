package ru.gardetra.sbis.base_components.adapter.universal

import androidx.annotation.LayoutRes
import ru.gardetra.sbis.base_components.BR

/**
 * Элемент списка с data binding разметкой [layoutId]: модель [viewModel] задаётся её переменной
 * [variableId].
 */
open class UniversalBindingItem(
    @LayoutRes val layoutId: Int,
    val viewModel: Any?,
    val variableId: Int = BR.viewModel
)
