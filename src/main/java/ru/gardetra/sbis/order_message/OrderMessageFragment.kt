/*
 * Shows a message listing order items grouped by queue. `newInstance` puts the params into the
 * arguments. `onViewCreated` reads them back, keeps only the queue groups, sets a fixed title and
 * text, and fills the list with one row per group. The cross and the button share one listener
 * that pops the parent back stack.
 */
package ru.gardetra.sbis.order_message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Сообщение о позициях заказа, которые нельзя оформить вместе: группы позиций по мастерам; крестик и кнопка
 * закрывают сообщение.
 */
class OrderMessageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.order_message_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        val params = requireNotNull(requireArguments().getParcelable<OrderMessageParams>(ARG_PARAMS))
        // Groups of any other subtype are dropped here and never shown.
        val groups = params.nomenclatures.filterIsInstance<OrderMessageNomenclatures.QueueNomenclatures>()
        // Safe calls mean a layout without one of these views skips that step instead of failing.
        view.findViewById<TextView>(R.id.order_message_title)?.setText(R.string.order_message_queue_title)
        view.findViewById<TextView>(R.id.order_message_message)?.setText(R.string.order_message_queue_description)
        view.findViewById<RecyclerView>(R.id.order_message_list)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = QueueGroupsAdapter(groups)
        }
        // Closing removes the top back-stack entry of the parent fragment manager.
        val close = View.OnClickListener { parentFragmentManager.popBackStack() }
        view.findViewById<View>(R.id.order_message_cross)?.setOnClickListener(close)
        view.findViewById<View>(R.id.order_message_button)?.setOnClickListener(close)
    }

    /** Строка на мастера: его имя и услуги. */
    private class QueueGroupsAdapter(
        private val groups: List<OrderMessageNomenclatures.QueueNomenclatures>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = groups.size

        /**
         * The holder keeps no view references, so binding looks its views up again each time.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.order_message_title_holder, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val group = groups[position]
            val view = holder.itemView
            view.findViewById<TextView>(R.id.order_message_queues)?.text = group.queue.fullName
            // Names are joined with the default `", "` separator. For example, items named Cut and
            // Wash give the text "Cut, Wash".
            view.findViewById<TextView>(R.id.order_message_nomenclature)?.text =
                group.nomenclatures.joinToString { it.name }
        }
    }

    companion object {
        private const val ARG_PARAMS = "ORDER_MESSAGE_PARAMS"

        /** Сообщение с параметрами [params]. */
        fun newInstance(params: OrderMessageParams) = OrderMessageFragment().apply { arguments = bundleOf(ARG_PARAMS to params) }
    }
}
