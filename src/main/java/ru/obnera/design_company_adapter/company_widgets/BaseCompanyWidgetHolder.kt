package ru.obnera.design_company_adapter.company_widgets

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.subjects.Subject

import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.common.data.model.base.BaseItem

/**
 * Холдер виджета компании в списке: вертикальный [container] во всю ширину, в который наследник
 * кладёт свой [widget]; нажатия на элементы [T] виджета наследник направляет в clicks.
 */
abstract class BaseCompanyWidgetHolder<W : View, T>(
    parent: ViewGroup,
    @Suppress("UNUSED_PARAMETER") clicks: Subject<T>
) : AbstractViewHolder<BaseItem<Any>>(
    LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }
) {

    /** Контейнер виджета. */
    protected val container: LinearLayout = itemView as LinearLayout

    /** Виджет холдера. */
    abstract val widget: W
}
