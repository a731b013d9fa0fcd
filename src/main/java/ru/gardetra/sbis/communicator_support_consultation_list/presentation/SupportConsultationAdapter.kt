package ru.gardetra.sbis.communicator_support_consultation_list.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.communicator_support_consultation_list.R
import ru.gardetra.sbis.communicator_support_consultation_list.mapper.SupportConsultationItem

/**
 * Адаптер списка консультаций.
 */
internal class SupportConsultationAdapter : RecyclerView.Adapter<SupportConsultationAdapter.Holder>() {

    private var items: List<SupportConsultationItem> = emptyList()

    /** Показать консультации [items]. */
    fun setItems(items: List<SupportConsultationItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.communicator_support_consultation_item, parent, false)
        )

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(items[position])

    /** Элемент консультации: оператор, последнее сообщение, дата, счётчик, признак завершения. */
    internal class Holder(view: View) : RecyclerView.ViewHolder(view) {
        private val person: TextView = view.findViewById(R.id.communicator_support_consultation_list_person_text)!!
        private val message: TextView = view.findViewById(R.id.communicator_support_consultation_list_channel_message)!!
        private val date: TextView = view.findViewById(R.id.communicator_support_consultation_list_channel_message_date_sent)!!
        private val sendIcon: View = view.findViewById(R.id.communicator_support_consultation_list_channel_send_task_icon)!!
        private val unreadCounter: TextView = view.findViewById(R.id.communicator_support_consultation_list_unread_counter)!!
        private val success: View = view.findViewById(R.id.communicator_support_consultation_list_success_text)!!

        fun bind(item: SupportConsultationItem) {
            person.text = item.personName
            message.text = item.message
            date.text = item.date
            sendIcon.isVisible = item.isOutgoing
            unreadCounter.isVisible = item.unreadCount > 0
            unreadCounter.text = item.unreadCount.toString()
            success.isVisible = item.isClosed
        }
    }
}
