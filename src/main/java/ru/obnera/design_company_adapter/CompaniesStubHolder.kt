/*
 * Shows a stub row with a "nothing found" message and one action that resets the filters. The
 * action calls back into the adapter through resetFiltersClick.
 */
package ru.obnera.design_company_adapter

import android.view.ViewGroup
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.design.stubview.ResourceImageStubContent
import ru.gardetra.sbis.design.stubview.StubView
import ru.gardetra.sbis.design.utils.extentions.getColorFromAttr

/**
 * Заглушка, отображаемая в списке компаний, когда по выставленным фильтрам ничего не найдено.
 */
internal class CompaniesStubHolder(
    parent: ViewGroup,
    private val resetFiltersClick: () -> Unit
) : AbstractViewHolder<BaseItem<Any>>(
    StubView(parent.context).apply {
        /**
         * The background comes from a theme attribute, so it follows the current theme.
         */
        setBackgroundColor(getColorFromAttr(ru.gardetra.sbis.design.R.attr.unaccentedAdaptiveBackgroundColor))
    }
) {

    override fun bind(model: BaseItem<Any>) {
        super.bind(model)

        val resources = itemView.resources
        // The same text is used as the details and as the action key. Tapping that text therefore
        // calls resetFiltersClick.
        val resetFilterText = resources.getString(R.string.design_company_adapter_reset_the_filter)
        // The content is rebuilt on every bind, so it picks up the current resources.
        val stubContent = ResourceImageStubContent.createContent(
            message = resources.getString(ru.gardetra.sbis.viper.R.string.viper_no_items_found_placeholder),
            details = resetFilterText,
            actions = mapOf(resetFilterText to resetFiltersClick)
        )
        (itemView as StubView).setContent(stubContent)
    }
}
