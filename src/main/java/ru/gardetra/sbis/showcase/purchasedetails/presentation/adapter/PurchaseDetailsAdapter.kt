/*
 * Maps each BaseItem to a holder by its type, which serves directly as the RecyclerView view type.
 * Four ids get dedicated holders; every other id gets a plain TextView row built in code, whose
 * text is the item's data turned into a string. Two flags held by the adapter change how text rows
 * read at bind time, and both setters rebind every row through notifyDataSetChanged, so a toggle
 * never changes the list, only how rows render.
 */
package ru.gardetra.sbis.showcase.purchasedetails.presentation.adapter

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.Subject
import ru.gardetra.sbis.base_components.adapter.AbstractListAdapter
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.showcase.purchasedetails.R
import ru.gardetra.sbis.showcase.purchasedetails.presentation.adapter.holder.PurchaseAdvertisingHolder
import ru.gardetra.sbis.showcase.purchasedetails.presentation.adapter.holder.PurchaseCertificatesHolder
import ru.gardetra.sbis.showcase.purchasedetails.presentation.adapter.holder.PurchaseCharacteristicsHolder
import ru.gardetra.sbis.showcase.purchasedetails.presentation.adapter.holder.PurchaseCourseTicketsContainerHolder
import ru.obnera.models.model.advertising.Advertising
import ru.obnera.models.model.certificate.CertificateNomenclature
import ru.obnera.models.model.purchase_course.CourseTicket

/**
 * Адаптер деталей покупки. Тип элемента - id его вида: характеристики (пары «название - значение»),
 * билеты курса, сертификаты и реклама компании (нажатия - в [certificateClicks] и [advertisingClicks]),
 * остальные - строки текста; шапка и итог - жирным. Дополнительные поля
 * ([R.id.purchase_details_additional_id]) свёрнуты до первой строки, пока их не раскроют.
 */
internal class PurchaseDetailsAdapter(
    private val ticketClicks: Subject<CourseTicket>,
    private val certificateClicks: Subject<CertificateNomenclature>,
    private val advertisingClicks: Subject<Advertising>
) : AbstractListAdapter<BaseItem<Any>, AbstractViewHolder<BaseItem<Any>>>() {

    /**
     * Read by TextHolder.bind through the inner class, so a change shows only after rows rebind,
     * which the setter forces.
     */
    private var isAdditionalFieldExpanded = false
    /**
     * While true, rows with the presto table QR id show no text.
     */
    private var isCallWaiterInProcess = false

    /**
     * Because the view type is the item's own id, a TextHolder made for one text id is never
     * reused for another, so the bold style chosen at creation stays correct.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder<BaseItem<Any>> =
        when (viewType) {
            R.id.purchase_details_characteristics_id -> PurchaseCharacteristicsHolder(parent)
            R.id.purchase_details_course_tickets_id -> PurchaseCourseTicketsContainerHolder(parent, ticketClicks)
            R.id.purchase_details_certificates_id -> PurchaseCertificatesHolder(parent, certificateClicks)
            R.id.purchase_details_advertising_id -> PurchaseAdvertisingHolder(parent, advertisingClicks)
            else -> TextHolder(parent, viewType)
        }

    override fun onBindViewHolder(holder: AbstractViewHolder<BaseItem<Any>>, position: Int) {
        holder.bind(getItem(position))
    }

    /** Раскрыть или свернуть дополнительные поля. */
    fun setAdditionalFieldExpanded(isExpanded: Boolean) {
        isAdditionalFieldExpanded = isExpanded
        // Redraws every row, because this class keeps no positions of the additional rows.
        notifyDataSetChanged()
    }

    /** Вызов официанта идёт: кнопка вызова недоступна. */
    fun setCallWaiterInProcess(inProcess: Boolean) {
        isCallWaiterInProcess = inProcess
        notifyDataSetChanged()
    }

    private inner class TextHolder(parent: ViewGroup, private val viewType: Int) :
        AbstractViewHolder<BaseItem<Any>>(
            TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                /**
                 * Example: with PADDING_PX 32 a row gets 32 px left and right and 16 px top and
                 * bottom; these are raw pixels, not scaled by density.
                 */
                setPadding(PADDING_PX, PADDING_PX / 2, PADDING_PX, PADDING_PX / 2)
                if (viewType == R.id.purchase_details_header_id || viewType == R.id.purchase_details_summary_id) {
                    // The style is fixed when the view is created; this holds only because each
                    // view type corresponds to exactly one id.
                    setTypeface(typeface, Typeface.BOLD)
                }
            }
        ) {

        override fun bind(dataModel: BaseItem<Any>) {
            // data is Any, so toString gives the row text; a String item shows as is.
            val text = dataModel.data.toString()
            (itemView as TextView).text = when {
                // Example: data "Line A\nLine B" shows "Line A" until expanded; an empty string
                // still yields one empty line, so first() does not throw.
                viewType == R.id.purchase_details_additional_id && !isAdditionalFieldExpanded -> text.lineSequence().first()
                // Setting null clears the text while a call is in progress; the row stays in the
                // list and keeps its padding.
                viewType == R.id.purchase_details_presto_table_qr_id && isCallWaiterInProcess -> null
                else -> text
            }
        }
    }

    private companion object {
        const val PADDING_PX = 32
    }
}
