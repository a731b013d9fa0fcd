/*
 * Draws one course ticket card with its title and preview image, and reports taps on it. The
 * secondary constructor inflates the item binding, and the primary constructor keeps the title and
 * image views from it. The init block rounds the card once for each holder. Each bind then fills
 * the views and replaces the click listener, so a recycled holder emits only the ticket it
 * currently shows.
 */
package ru.gardetra.sbis.showcase.purchasedetails.presentation.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView

import io.reactivex.subjects.Subject

import ru.obnera.design.view.SabyClientsViewUtils
import ru.obnera.models.model.purchase_course.CourseTicket
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.design.view_ext.Source
import ru.gardetra.sbis.design.view_ext.round_corner.setRoundedOutlineProvider
import ru.gardetra.sbis.design.view_ext.setImage
import ru.gardetra.sbis.showcase.purchasedetails.databinding.PurchaseDetailsCourseTicketItemBinding

/**
 * Холдер для отображения тикетов в деталях покупки
 */
internal class PurchaseCourseTicketHolder(
    purchaseDetailsCourseTicketItemBinding: PurchaseDetailsCourseTicketItemBinding,
    private val clickObserver: Subject<CourseTicket>
) : AbstractViewHolder<CourseTicket>(purchaseDetailsCourseTicketItemBinding.root) {

    private val titleView: TextView =
        purchaseDetailsCourseTicketItemBinding.purchaseDetailsCourseTicketTitle
    private val imageView: SimpleDraweeView =
        purchaseDetailsCourseTicketItemBinding.purchaseDetailsCourseTicketImage

    init {
        itemView.setRoundedOutlineProvider(SabyClientsViewUtils.getDp(8))
    }

    /**
     * Inflates with attachToRoot false, because the RecyclerView attaches the item view itself.
     */
    constructor(
        parent: ViewGroup,
        clickObserver: Subject<CourseTicket>
    ): this(
        purchaseDetailsCourseTicketItemBinding = PurchaseDetailsCourseTicketItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false),
        clickObserver = clickObserver
    )

    override fun bind(dataModel: CourseTicket) {
        super.bind(dataModel)
        titleView.text = dataModel.title
        imageView.setImage(Source.Image(dataModel.previewUrl))
        // The listener is replaced on every bind. The lambda captures dataModel, so a tap pushes
        // the latest bound ticket into the shared subject.
        itemView.setOnClickListener { clickObserver.onNext(dataModel) }
    }

}
