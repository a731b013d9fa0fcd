/*
 * Shows saved cards in a RecyclerView. setContent replaces the whole list and rebinds every row,
 * and each row's delete control passes that row's card to the current callback.
 */
package ru.gardetra.sbis.showcase.payment_card_list.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.evlaria.user_payment.model.PaymentCard
import ru.gardetra.sbis.showcase.payment_card_list.R

/**
 * Сохранённые карты: окончание номера и срок действия; крестик просит удалить карту.
 */
internal class PaymentCardAdapter : RecyclerView.Adapter<PaymentCardAdapter.Holder>() {

    /**
     * Starts empty, so the item count is zero until setContent is called.
     */
    private var cards: List<PaymentCard> = emptyList()
    /**
     * The default does nothing, so taps before setOnDeleteCardClick are ignored.
     */
    private var onDeleteCardClick: (PaymentCard) -> Unit = {}

    class Holder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.payment_card_list_item, parent, false)
    ) {
        val number: TextView = itemView.requireViewById(R.id.payment_card_list_item_number)
        val valid: TextView = itemView.requireViewById(R.id.payment_card_list_item_valid)
        val delete: TextView = itemView.requireViewById(R.id.payment_card_list_item_delete)
    }

    /** Нажатие удаления карты. */
    fun setOnDeleteCardClick(action: (PaymentCard) -> Unit) {
        onDeleteCardClick = action
    }

    /** Показать карты [content]. */
    fun setContent(content: List<PaymentCard>) {
        cards = content
        // A full refresh without diffing; every visible row is rebound after the whole list is
        // replaced.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(parent)

    override fun getItemCount() = cards.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val card = cards[position]
        val context = holder.itemView.context
        holder.number.text = context.getString(R.string.payment_card_list_item_number, card.numberEnd)
        holder.valid.text = context.getString(R.string.payment_card_list_item_valid, card.validMonth, card.validYear)
        // The listener captures the bound card, not the position, and reads onDeleteCardClick at
        // tap time, so a callback set later still applies.
        holder.delete.setOnClickListener { onDeleteCardClick(card) }
    }
}
