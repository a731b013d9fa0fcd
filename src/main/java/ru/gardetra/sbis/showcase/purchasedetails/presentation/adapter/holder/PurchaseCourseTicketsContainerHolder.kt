/*
 * Shows a header with the ticket count above a nested list of course tickets. Each container
 * holder owns a CourseTicketListAdapter, built with the click subject it received. So ticket taps
 * from the inner list go out through that subject. The init block attaches the adapter and a
 * divider decoration once. bind only updates the count text and replaces the adapter's content.
 */
package ru.gardetra.sbis.showcase.purchasedetails.presentation.adapter.holder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.subjects.Subject

import ru.obnera.design.view.SabyClientsViewUtils
import ru.obnera.models.model.purchase_course.CourseTicket
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.design.utils.extentions.getColorFrom
import ru.gardetra.sbis.showcase.purchasedetails.R
import ru.gardetra.sbis.showcase.purchasedetails.databinding.PurchaseDetailsCourseTicketsContainerItemBinding
import ru.gardetra.sbis.showcase.purchasedetails.presentation.adapter.CourseTicketListAdapter
import ru.gardetra.sbis.viper.helper.recyclerviewitemdecoration.OneSideDividerDrawerBefore
import ru.gardetra.sbis.viper.helper.recyclerviewitemdecoration.OneSideDividerItemDecoration
import ru.gardetra.sbis.viper.helper.recyclerviewitemdecoration.createDecorationDrawable

/**
 * Холдер с контейнером для тикетов.
 */
internal class PurchaseCourseTicketsContainerHolder(
    parent: ViewGroup,
    clickObserver: Subject<CourseTicket>,
    purchaseDetailsCourseTicketsContainerItemBinding: PurchaseDetailsCourseTicketsContainerItemBinding =
        PurchaseDetailsCourseTicketsContainerItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
) : AbstractViewHolder<BaseItem<Any>>(purchaseDetailsCourseTicketsContainerItemBinding.root) {

    private val countView: TextView =
        purchaseDetailsCourseTicketsContainerItemBinding.purchaseDetailsCourseTicketsCount
    private val listView: RecyclerView =
        purchaseDetailsCourseTicketsContainerItemBinding.purchaseDetailsCourseTicketsList
    /**
     * Each container has its own adapter, so two containers never share ticket content.
     */
    private val adapter: CourseTicketListAdapter = CourseTicketListAdapter(clickObserver)

    init {
        listView.adapter = adapter
        // The decoration is added in init and not in bind, because adding it on every rebind would
        // stack dividers. It draws a 12 dp drawable in palette_color_white16 on the RIGHT side of
        // each item, which spaces the tickets apart.
        listView.addItemDecoration(
            OneSideDividerItemDecoration(
                context = listView.context,
                side = OneSideDividerDrawerBefore.Side.RIGHT,
                drawable = createDecorationDrawable(
                    width = SabyClientsViewUtils.getDp(12),
                    color = itemView.getColorFrom(ru.gardetra.sbis.design.R.color.palette_color_white16)
                )
            )
        )
    }

    @SuppressLint("SetTextI18n")
    override fun bind(dataModel: BaseItem<Any>) {
        super.bind(dataModel)
        // The cast checks only that data is a List. A non-list throws ClassCastException here.
        @Suppress("UNCHECKED_CAST")
        (dataModel.data as List<CourseTicket>).let { tickets ->
            countView.text = itemView.resources.getQuantityString(
                R.plurals.purchase_details_course_container_count,
                tickets.size,
                tickets.size
            )
            // The ticket count is passed twice: once to pick the plural form and once as the
            // format argument. For example, 3 tickets pick the form for 3 and put 3 into the text.
            // The same list is then given to the nested adapter.
            adapter.setContent(tickets)
        }
    }

}
