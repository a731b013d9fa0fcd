/*
 * Holder whose item view is itself a horizontal RecyclerView of the selected filters. Each bind
 * casts the item data to a list of CompanyCharacteristic and installs a new inner adapter over
 * that list. Each filter is shown as a TextView whose text comes from a string resource with the
 * filter's title, and a tap calls onRemove with that filter.
 */
package ru.obnera.design_company_adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.obnera.models.model.company_characteristic.CompanyCharacteristic
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.common.data.model.base.BaseItem

/**
 * Строка выбранных фильтров списка компаний: горизонтальный список их названий; нажатие на фильтр
 * снимает его ([onRemove]).
 */
internal class FilterListHolder(
    parent: ViewGroup,
    private val onRemove: (CompanyCharacteristic) -> Unit
) : AbstractViewHolder<BaseItem<Any>>(
    RecyclerView(parent.context).apply {
        layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
) {

    override fun bind(model: BaseItem<Any>) {
        super.bind(model)
        @Suppress("UNCHECKED_CAST")
        val filters = model.data as List<CompanyCharacteristic>
        (itemView as RecyclerView).adapter = FiltersAdapter(filters)
    }

    private inner class FiltersAdapter(private val filters: List<CompanyCharacteristic>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // position indexes the list captured when this adapter was created.
            val filter = filters[position]
            (holder.itemView as TextView).apply {
                text = context.getString(R.string.design_company_adapter_remove_filter, filter.title)
                setOnClickListener { onRemove(filter) }
            }
        }

        /**
         * An empty filter list produces no views.
         */
        override fun getItemCount() = filters.size
    }
}
