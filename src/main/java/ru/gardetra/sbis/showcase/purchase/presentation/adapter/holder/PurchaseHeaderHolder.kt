package ru.gardetra.sbis.showcase.purchase.presentation.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.util.Date
import java.util.Locale

import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.design.sbis_text_view.SbisTextView
import ru.gardetra.sbis.showcase.purchase.databinding.PurchaseHeaderItemBinding
import ru.gardetra.showcase.appcommon.helper.purchaseperiod.getMonthDate

/**
 * ViewHolder для шапки с датой в списке покупок.
 *
 * @param binding биндинг элемента шапки списка.
 * @param onHeaderToStatsClick Коллбек перехода на страницу со статистикой.
 */
internal class PurchaseHeaderHolder private constructor(
	binding : PurchaseHeaderItemBinding,
	private val onHeaderToStatsClick: ((BaseItem<Date>, Int) -> Unit)
) : AbstractViewHolder<BaseItem<Any>>(binding.root) {

	/**
	 * Inflates with attachToRoot = false because the RecyclerView attaches the item view itself.
	 */
	constructor(parent: ViewGroup, onHeaderToStatsClick: ((BaseItem<Date>, Int) -> Unit)) : this(
		PurchaseHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
		onHeaderToStatsClick
	)

	private val dateView: SbisTextView = binding.headerPurchaseDate
	private val toStatsContainer: View = binding.headerPurchaseToStats
	private val toStatsArrow: View = binding.headerPurchaseToDetails

	/**
	 * Выполнить привязку данных.
	 *
	 * @param dataModel заголовок списка покупок.
	 * @param isArrowToStatsVisible видимость стрелки перехода на статистику.
	 */
	fun bind(dataModel: BaseItem<Any>, isArrowToStatsVisible: Boolean) {
		super.bind(dataModel)
		// GONE also frees the arrow's space, so the header relayouts when the arrow is hidden.
		toStatsArrow.visibility = if (isArrowToStatsVisible) View.VISIBLE else View.GONE
		// data must be a Date, or the cast throws ClassCastException. The month text is
		// upper-cased using the device's default locale.
		dateView.text = (dataModel.data as Date).getMonthDate().uppercase(Locale.getDefault())

		toStatsContainer.setOnClickListener {
			// The position is read when the click happens, not at bind time, so it stays current
			// after items move. It can be NO_POSITION (-1) if the holder was detached.
			onHeaderToStatsClick(dataModel as BaseItem<Date>, bindingAdapterPosition)
		}
	}
}
