/*
 * Shows the overall rating row of the review list. The secondary constructor inflates the item
 * layout against the parent without attaching it, and bind writes the item's data as text into the
 * rate view.
 */
package ru.gardetra.sbis.showcase.reviewlist.presentation.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.showcase.reviewlist.databinding.ReviewListOverallRatingItemBinding

/**
 * Вью-холдер для элемента overall rating списка.
 */
internal class OverallRatingHolder(
    binding: ReviewListOverallRatingItemBinding,
    private val isNoReviews: Boolean
) : AbstractViewHolder<BaseItem<Any>>(binding.root) {

    private val rate: TextView = binding.reviewListOverallRatingItemRate

    constructor(
        parent: ViewGroup,
        isNoReviews: Boolean
    ) : this(
        ReviewListOverallRatingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        isNoReviews
    )

    override fun bind(model: BaseItem<Any>) {
        super.bind(model)
        // Data of any type is shown through toString(), so a Double such as 4.5 appears as "4.5".
        rate.text = model.data.toString()
    }
}
