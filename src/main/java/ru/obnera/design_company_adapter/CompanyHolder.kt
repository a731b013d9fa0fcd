/*
 * Row holder for a company item. The constructor builds a vertical LinearLayout with three
 * TextViews, and the holder then finds them again by child index. bind casts the item data to
 * Company and fills the name, an address line with the distance, and the chain count. It also
 * rebinds both click listeners to that company on every bind.
 */
package ru.obnera.design_company_adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import ru.obnera.models.model.Company
import ru.obnera.models.model.Coordinates
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.common.data.model.base.BaseItem

/**
 * Строка компании: название, адрес с расстоянием [getDistance] и число филиалов ([showChainCount],
 * если их больше одного). Клик по строке - [onClick], по числу филиалов - [onChainCountClick].
 */
internal class CompanyHolder(
    parent: ViewGroup,
    private val onClick: (Company) -> Unit,
    private val onChainCountClick: (Company) -> Unit,
    private val getDistance: (Coordinates) -> String,
    private val showChainCount: Boolean,
    imageViewEnabled: Boolean
) : AbstractViewHolder<BaseItem<Any>>(
    LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        /**
         * The three views are untyped children. Their positions alone tie them to name, address
         * and chain count.
         */
        repeat(3) { addView(TextView(parent.context)) }
    }
) {
    // Children are looked up by index 0, 1 and 2, so this order must match the order in which the
    // constructor adds the three views.
    private val name = (itemView as ViewGroup).getChildAt(0) as TextView
    private val address = (itemView as ViewGroup).getChildAt(1) as TextView
    private val chainCount = (itemView as ViewGroup).getChildAt(2) as TextView

    override fun bind(model: BaseItem<Any>) {
        super.bind(model)
        val company = model.data as Company
        name.text = company.name
        val distance = getDistance(company.address.coordinates)
        // Empty parts are filtered out, so an empty distance yields only the short address, with
        // no dangling " · ".
        address.text = listOf(company.address.shortAddress, distance).filter { it.isNotEmpty() }.joinToString(" · ")
        val count = company.legalInfo.chainCount
        // The count is hidden when the flag is off or the company has 0 or 1 locations. Its text
        // is still set either way.
        chainCount.isVisible = showChainCount && count > 1
        // getQuantityString picks the plural form for count and also formats count into it.
        chainCount.text = itemView.resources.getQuantityString(R.plurals.design_company_adapter_chain_count, count, count)
        itemView.setOnClickListener { onClick(company) }
        chainCount.setOnClickListener { onChainCountClick(company) }
    }
}
