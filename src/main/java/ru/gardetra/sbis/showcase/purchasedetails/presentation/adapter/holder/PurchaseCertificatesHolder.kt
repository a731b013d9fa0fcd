/*
 * Shows certificate nomenclature items inside a company widget holder on the purchase details
 * screen. The constructor builds a CertificatesWidget and places it in the base holder's
 * container. It then sends the widget's clicks to the given subject and pads it by 12 dp on both
 * values. Each bind passes the item's list to that single widget.
 */
package ru.gardetra.sbis.showcase.purchasedetails.presentation.adapter.holder

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout

import io.reactivex.subjects.Subject

import ru.obnera.design.view.SabyClientsViewUtils
import ru.obnera.design_company_adapter.company_widgets.BaseCompanyWidgetHolder
import ru.obnera.design_company_adapter.company_widgets.CertificatesWidget
import ru.obnera.models.model.certificate.CertificateNomenclature
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.design.utils.extentions.setHorizontalPadding

/** Виджет сертификатов для отображения в деталях покупки.  */
internal class PurchaseCertificatesHolder(
    parent: ViewGroup,
    clicks: Subject<CertificateNomenclature>
) : BaseCompanyWidgetHolder<CertificatesWidget, CertificateNomenclature>(parent, clicks) {

    @Suppress("UNCHECKED_CAST")
    override fun bind(dataModel: BaseItem<Any>) {
        super.bind(dataModel)
        // The unchecked cast checks only that data is a List. Wrong element types fail later, when
        // the widget reads them.
        widget.bindData(dataModel.data as List<CertificateNomenclature>)
    }

    override val widget = CertificatesWidget(parent.context).apply {
        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }

    /**
     * This block runs after the widget initializer because it comes later in the class. Unlike the
     * advertising holder, setup gets no auto-slide flag here.
     */
    init {
        container.addView(widget)
        widget.setup(clicks)
        widget.setHorizontalPadding(SabyClientsViewUtils.getDp(12), SabyClientsViewUtils.getDp(12))
    }
}
