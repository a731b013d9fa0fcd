/*
 * Binds a cart row that shows and changes the number of cutlery sets. The secondary constructor
 * inflates the binding into the parent without attaching it. bind reads the count from the item
 * data, sets the title indent and passes a ChangeCount to the counter view. Each counter button
 * reports the count seen at bind time together with a step of +1 or -1.
 */
package ru.gardetra.sbis.cart.presentation.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.cart.databinding.CartNumberOfCutleryViewBinding
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.common_catalog_items_design.change_count.ChangeCount
import ru.gardetra.sbis.common_catalog_items_design.ext.getSize
import ru.gardetra.sbis.design.utils.extentions.setLeftMargin

/**
 * ViewHolder элемента приборы.
 */
internal class CartCutleryItemHolder(
    binding: CartNumberOfCutleryViewBinding,
    private val onNumberOfCutleryChangerClick: (Int, Int) -> Unit,
    private val cartItemVisible: Boolean,
) : AbstractViewHolder<BaseItem<Any>>(binding.root) {
    private val title = binding.cartNumberOfCutleryTitle
    private val changeCountView = binding.cartNumberOfCutleryCounterChangeCountView

    constructor(
        parent: ViewGroup,
        onNumberOfCutleryChangerClick: (Int, Int) -> Unit,
        cartItemVisible: Boolean,
    ) : this(
        binding = CartNumberOfCutleryViewBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        onNumberOfCutleryChangerClick = onNumberOfCutleryChangerClick,
        cartItemVisible = cartItemVisible,
    )

    override fun bind(model: BaseItem<Any>) = with(itemView) {
        super.bind(model)
        // The item data must be an Int; any other type makes this cast throw ClassCastException.
        val cutleryCount = model.data as Int
        // Both branches set the margin, so the title gets an explicit zero indent when
        // cartItemVisible is false rather than keeping whatever margin it had.
        title.setLeftMargin(if (cartItemVisible) TITLE_MARGIN.getSize() else 0)
        // The decrement button is hidden at zero. For example, with a count of 0 only increment is
        // shown, and tapping it sends (0, 1). With a count of 2, tapping decrement sends (2, -1).
        val changeCount = ChangeCount(
            isPriceVisible = false,
            count = cutleryCount.toString(),
            incrementButtonIsVisible = true,
            decrementButtonIsVisible = cutleryCount > 0,
            onIncrementButtonClick = { onNumberOfCutleryChangerClick(cutleryCount, 1) },
            onDecrementButtonClick = { onNumberOfCutleryChangerClick(cutleryCount, -1) },
        )
        changeCountView.setData(changeCount)
    }

    companion object {
        /**
         * A raw value that getSize converts before it is used as the title margin.
         */
        private const val TITLE_MARGIN = 52
    }
}
