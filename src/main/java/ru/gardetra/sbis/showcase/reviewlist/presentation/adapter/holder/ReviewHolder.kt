/*
 * Shows one review in a ReviewView created from the parent's context. Bind casts the item data to
 * ReviewViewModel and passes it, with the attachment mapper, to the view.
 */
package ru.gardetra.sbis.showcase.reviewlist.presentation.adapter.holder

import android.view.ViewGroup

import ru.evlaria.review.design.review_answer_view.ReviewViewModel
import ru.obnera.design.view.purchase_review_view.ReviewView
import ru.gardetra.sbis.attachments.decl.mapper.AttachmentRegisterModelMapper
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.common.data.model.base.BaseItem

/**
 * Вью-холдер для отзыва.
 */
internal class ReviewHolder(
    root: ViewGroup,
    private val onItemClick: ((BaseItem<Any>) -> Unit),
    private val mapper: AttachmentRegisterModelMapper
) : AbstractViewHolder<BaseItem<Any>>(ReviewView(root.context)) {

    override fun bind(item: BaseItem<Any>) {
        super.bind(item)
        (itemView as ReviewView).setData(item.data as ReviewViewModel, mapper)
        // The listener is set again on each bind, so a recycled row reports the item it currently
        // shows.
        itemView.setOnClickListener {
            onItemClick.invoke(item)
        }
    }
}
