/*
 * Renders an agreement checkbox row and pushes the checked state that results from each tap into
 * acceptClicks.
 */
package ru.gardetra.sbis.showcase.payment_settings.presentation.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import io.reactivex.subjects.PublishSubject
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.showcase.payment_settings.R

/**
 * Согласие с пользовательским соглашением (данные - принято ли оно); нажатие отдаёт новое состояние в [acceptClicks].
 */
internal class UserAgreementItemHolder(
    parent: ViewGroup,
    private val acceptClicks: PublishSubject<Boolean>
) : AbstractViewHolder<BaseItem<Any>>(
    LayoutInflater.from(parent.context).inflate(R.layout.payment_settings_user_agreement_item, parent, false)
) {
    private val checkBox: CheckBox = itemView.requireViewById(R.id.loyalty_payment_user_agreement_item_check_box)

    init {
        // CheckBox toggles itself before its click listener runs, so isChecked is already the new
        // value; the listener is set once here rather than in bind, so rebinding never adds more
        // listeners.
        checkBox.setOnClickListener { acceptClicks.onNext(checkBox.isChecked) }
    }

    override fun bind(dataModel: BaseItem<Any>) {
        // Data must be a non-null Boolean or the cast throws; setting isChecked from code fires no
        // click event, so binding sends nothing to acceptClicks.
        checkBox.isChecked = dataModel.data as Boolean
    }
}
