/*
 * Feeds course tickets from the base list adapter into ticket holders. Every holder it creates
 * gets the same click subject, so a tap on any row goes into one shared stream.
 */
package ru.gardetra.sbis.showcase.purchasedetails.presentation.adapter

import android.view.ViewGroup

import io.reactivex.subjects.Subject

import ru.obnera.models.model.purchase_course.CourseTicket
import ru.gardetra.sbis.base_components.adapter.AbstractListAdapter
import ru.gardetra.sbis.showcase.purchasedetails.presentation.adapter.holder.PurchaseCourseTicketHolder

/** Адаптер отображения тикетов.  */
internal class CourseTicketListAdapter(
    private val clickObserver: Subject<CourseTicket>
) : AbstractListAdapter<CourseTicket, PurchaseCourseTicketHolder>() {

    override fun onBindViewHolder(holder: PurchaseCourseTicketHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Each holder inflates its own item view. The viewType is not used, so every row gets the same
     * holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseCourseTicketHolder {
        return PurchaseCourseTicketHolder(parent, clickObserver)
    }
}
