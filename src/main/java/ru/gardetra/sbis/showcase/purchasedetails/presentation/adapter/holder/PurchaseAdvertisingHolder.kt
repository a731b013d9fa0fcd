/*
 * Shows a list of advertising items inside a company widget holder on the purchase details screen.
 * The constructor builds an AdvertisingWidget and adds it to the base holder's container. It then
 * connects the widget to the click subject with auto-slide on and pads it. bind passes the item's
 * data list to that same widget.
 */
package ru.gardetra.sbis.showcase.purchasedetails.presentation.adapter.holder

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout

import io.reactivex.subjects.Subject

import ru.obnera.design.view.SabyClientsViewUtils
import ru.obnera.design_company_adapter.company_widgets.AdvertisingWidget
import ru.obnera.design_company_adapter.company_widgets.BaseCompanyWidgetHolder
import ru.obnera.models.model.advertising.Advertising
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.design.utils.extentions.setHorizontalPadding

/** Виджет рекламы для отображения в деталях покупки.  */
internal class PurchaseAdvertisingHolder(
    parent: ViewGroup,
    clicks: Subject<Advertising>
) : BaseCompanyWidgetHolder<AdvertisingWidget, Advertising>(parent, clicks) {

    @Suppress("UNCHECKED_CAST")
    override fun bind(dataModel: BaseItem<Any>) {
        super.bind(dataModel)
        // The cast checks only that data is a List, and a non-list throws ClassCastException.
        // Elements of the wrong type fail later, when the widget reads them.
        widget.bindData(dataModel.data as List<Advertising>)
    }

    override val widget = AdvertisingWidget(parent.context).apply {
        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }

    /**
     * This block runs after the widget initializer above because it is declared later, so it sees
     * a built widget. The padding is set from 12 dp and 6 dp through getDp.
     */
    init {
        container.addView(widget)
        widget.setup(clicks, autoSlideIsEnabled = true)
        widget.setHorizontalPadding(SabyClientsViewUtils.getDp(12), SabyClientsViewUtils.getDp(6))
    }
}
