/*
 * Shows the delivery-time row from a pair of the chosen Date and the nearest delivery term. A null
 * date becomes an empty string in the resource text, and the second element is passed to the
 * string resource as it is.
 */
package ru.gardetra.sbis.showcase.orderflow.presentation.adapter.common.holders

import android.view.ViewGroup
import io.reactivex.subjects.PublishSubject
import java.util.Date
import ru.gardetra.sbis.showcase.orderflow.R

/** Строка времени доставки: пара выбранного времени и ближайшего срока доставки. */
internal class DeliveryDateItemHolder(parent: ViewGroup, itemClicks: PublishSubject<Int>) : SubtitleItemHolder(parent, itemClicks) {

    override fun text(data: Any): CharSequence {
        val (date, fasterTime) = data as Pair<*, *>
        return itemView.resources.getString(R.string.order_flow_delivery_time, (date as Date?)?.let(DATE_FORMAT::format).orEmpty(), fasterTime)
    }
}
