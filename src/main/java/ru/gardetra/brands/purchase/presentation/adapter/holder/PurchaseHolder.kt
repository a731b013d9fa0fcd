/*
 * Binds one list item, cast to Purchase, to a PurchaseView. Taps on the item and on its
 * swipe-remove action go to the two callbacks, each with the holder's adapter position as it is
 * when the event fires.
 */
package ru.gardetra.brands.purchase.presentation.adapter.holder

import android.view.ViewGroup
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.swipeablelayout.SwipeableHolderInterface
import ru.gardetra.sbis.swipeablelayout.SwipeableLayout
import ru.obnera.design.view.purchase_review_view.PurchaseView
import ru.obnera.models.model.Purchase

/**
 * Покупка в списке покупок бренда: нажатие и удаление смахиванием сообщают покупку и её позицию.
 */
internal class PurchaseHolder(
    parent: ViewGroup,
    private val onItemClick: (Purchase, Int) -> Unit,
    private val onSwipeRemoveClicked: (Purchase, Int) -> Unit
) : AbstractViewHolder<BaseItem<Any>>(PurchaseView(parent.context)), SwipeableHolderInterface {

    /**
     * The view given to the superclass is always a new PurchaseView, so this cast holds.
     */
    private val purchaseView = itemView as PurchaseView

    /**
     * Read from the view on each access, so swipe handling through SwipeableHolderInterface sees
     * the view's current layout.
     */
    override val swipeableLayout: SwipeableLayout get() = purchaseView.getSwipeableLayout()

    override fun bind(dataModel: BaseItem<Any>) {
        super.bind(dataModel)
        // An item whose data is not a Purchase throws ClassCastException here.
        val purchase = dataModel.data as Purchase
        // The position is read inside the callback, when the remove tap happens, not at bind time,
        // so an item that moved since binding reports where it is now. The removed purchase is the
        // one the view passes back.
        purchaseView.setData(purchase) { onSwipeRemoveClicked(it, absoluteAdapterPosition) }
        // Replaces the previous listener on every bind, so a recycled view reports only the
        // purchase it shows now.
        purchaseView.setOnClickListener { onItemClick(purchase, absoluteAdapterPosition) }
    }
}
