package ru.gardetra.sbis.communicator_support_channel_list.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.communicator_support_channel_list.R
import ru.gardetra.sbis.communicator_support_channel_list.mapper.SupportChannelItem

/**
 * Адаптер списка каналов поддержки.
 */
internal class SupportChannelAdapter : RecyclerView.Adapter<SupportChannelAdapter.Holder>() {

    private var items: List<SupportChannelItem> = emptyList()

    /** Показать каналы [items]. */
    fun setItems(items: List<SupportChannelItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.communicator_support_channel_list_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(items[position])

    /** Элемент канала: название, последнее сообщение, дата, счётчик непрочитанных. */
    internal class Holder(view: View) : RecyclerView.ViewHolder(view) {
        private val name: TextView = view.findViewById(R.id.communicator_support_channel_list_chat_name)!!
        private val message: TextView = view.findViewById(R.id.communicator_support_channel_list_operator_message)!!
        private val date: TextView = view.findViewById(R.id.communicator_support_channel_list_message_date_sent)!!
        private val sendIcon: View = view.findViewById(R.id.communicator_support_channel_list_send_task_icon)!!
        private val counter: TextView = view.findViewById(R.id.communicator_support_channel_list_counter)!!

        fun bind(item: SupportChannelItem) {
            name.text = item.name
            message.text = item.message
            date.text = item.date
            sendIcon.isVisible = item.isOutgoing
            counter.isVisible = item.unreadCount > 0
            counter.text = item.unreadCount.toString()
            itemView.setOnClickListener { item.onClick() }
        }
    }
}
