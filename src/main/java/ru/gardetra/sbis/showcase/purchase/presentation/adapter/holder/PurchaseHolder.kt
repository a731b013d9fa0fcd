package ru.gardetra.sbis.showcase.purchase.presentation.adapter.holder

import android.view.ViewGroup

import ru.obnera.design.view.purchase_review_view.PurchaseView
import ru.obnera.models.model.Purchase
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.swipeablelayout.SwipeableHolderInterface
import ru.gardetra.sbis.swipeablelayout.SwipeableLayout

/**
 * ViewHolder для элемента покупки в списке покупок.
 *
 * @param parent родительская вьюха.
 * @param onItemClick коллбэк нажатия на элемент покупки.
 * @param onSwipeRemoveClicked коллбек нажатия на кнопку удаления покупки во время свайпа.
 */
internal class PurchaseHolder(
	parent: ViewGroup,
	private val onItemClick: ((BaseItem<Purchase>, Int) -> Unit),
	private val onSwipeRemoveClicked: ((Purchase) -> Unit)
) : AbstractViewHolder<BaseItem<Any>>(PurchaseView(parent.context)), SwipeableHolderInterface {

	/**
	 * This is a getter, so it reads purchaseView only when called, after initialisation.
	 */
	override val swipeableLayout: SwipeableLayout
		get() = purchaseView.getSwipeableLayout()

	/**
	 * The cast cannot fail, because the constructor always passes a PurchaseView as itemView.
	 */
	private val purchaseView: PurchaseView = itemView as PurchaseView

	override fun bind(dataModel: BaseItem<Any>) {
		super.bind(dataModel)
		// data must be a Purchase, or the cast throws ClassCastException.
		val data = dataModel.data as Purchase
		purchaseView.setData(data, onSwipeRemoveClicked)
		purchaseView.setOnClickListener {
			// The position is read at click time. Unlike bindingAdapterPosition, this is the
			// position in the outermost adapter.
			onItemClick(dataModel as BaseItem<Purchase>, absoluteAdapterPosition)
		}
    }
}
