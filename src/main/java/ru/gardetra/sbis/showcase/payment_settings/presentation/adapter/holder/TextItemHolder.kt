/*
 * Shows one text row of the payment settings list; the supplied function builds the text from the
 * row's data on each bind.
 */
package ru.gardetra.sbis.showcase.payment_settings.presentation.adapter.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.showcase.payment_settings.R

/**
 * Текстовая строка настроек оплаты: текст [text] по данным строки; нажатие отдаёт её тип в [itemClicks].
 */
internal class TextItemHolder(
    parent: ViewGroup,
    private val itemClicks: PublishSubject<Int>?,
    private val text: (Context, Any) -> CharSequence
) : AbstractViewHolder<BaseItem<Any>>(
    LayoutInflater.from(parent.context).inflate(R.layout.payment_settings_description_item, parent, false)
) {

    override fun bind(dataModel: BaseItem<Any>) {
        (itemView as TextView).text = text(itemView.context, dataModel.data)
        // Without a click stream no listener is set. With one, each tap emits the type of the item
        // from the latest bind.
        itemClicks?.let { clicks -> itemView.setOnClickListener { clicks.onNext(dataModel.type) } }
    }
}
