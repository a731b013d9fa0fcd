/*
 * Base holder for the one-line rows of the final step. It inflates a text item layout, asks the
 * subclass's text for the row's string, and reports a click as the row's type id to a shared
 * subject. Subclasses override text, and those that override bind call super.bind first.
 */
package ru.gardetra.sbis.showcase.orderflow.presentation.adapter.common.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Locale
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.showcase.orderflow.R

/**
 * Строка последнего шага: текст [text] данных строки; нажатие отдаёт её тип в [itemClicks].
 */
internal abstract class SubtitleItemHolder(
    parent: ViewGroup,
    private val itemClicks: PublishSubject<Int>
) : AbstractViewHolder<BaseItem<Any>>(
    LayoutInflater.from(parent.context).inflate(R.layout.order_flow_subtitle_item, parent, false)
) {

    /** Текст строки с данными [data]. */
    abstract fun text(data: Any): CharSequence

    override fun bind(dataModel: BaseItem<Any>) {
        (itemView as TextView).text = text(dataModel.data)
        // A new listener is set on every bind, so a recycled view reports the type of the row it
        // now shows.
        itemView.setOnClickListener { itemClicks.onNext(dataModel.type) }
    }

    companion object {
        /** Дата и время строк. */
        val DATE_FORMAT = SimpleDateFormat("d MMMM, HH:mm", Locale("ru"))
    }
}
