/*
 * Shows the delivery row of the final step from a pair of address and price. If the first element
 * is a DeliveryAddress, the row is the address with its rounded price; otherwise it is the
 * self-pickup text. Clicks go to addressClicks through the base bind. For a pickup row, bind
 * replaces that listener with one that reports the row type to deliveryTypeClicks.
 */
package ru.gardetra.sbis.showcase.orderflow.presentation.adapter.common.holders

import android.view.ViewGroup
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import ru.obnera.models.model.DeliveryAddress
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.common.util.formatFloor
import ru.gardetra.sbis.showcase.orderflow.R

/**
 * Строка доставки: адрес курьеру с ценой доставки (данные - пара адреса и цены; нажатие - в [addressClicks])
 * или самовывоз без адреса (нажатие - в [deliveryTypeClicks]).
 */
internal class DeliveryAddressItemHolder(
    parent: ViewGroup,
    addressClicks: PublishSubject<Int>,
    private val deliveryTypeClicks: PublishSubject<Int>
) : SubtitleItemHolder(parent, addressClicks) {

    override fun text(data: Any): CharSequence {
        val (address, price) = data as Pair<*, *>
        val resources = itemView.resources
        // Any first element that is not a DeliveryAddress, null included, gives the self-pickup
        // text. The price is cast only in the courier branch, so it may be null for pickup.
        return if (address is DeliveryAddress) {
            resources.getString(R.string.order_flow_delivery_address, address.address, (price as BigDecimal).formatFloor())
        } else {
            resources.getString(R.string.order_flow_self_pickup)
        }
    }

    override fun bind(dataModel: BaseItem<Any>) {
        super.bind(dataModel)
        // Must run after super.bind: it replaces the listener that super.bind set, so a pickup row
        // sends its type only to deliveryTypeClicks.
        if ((dataModel.data as Pair<*, *>).first == null) itemView.setOnClickListener { deliveryTypeClicks.onNext(dataModel.type) }
    }
}
