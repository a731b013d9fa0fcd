/*
 * Binds the chain's companies to list rows showing short address, name and distance. The distance
 * text comes from a function given by the fragment, which is the presenter's getDistance. Tapping
 * a row pushes that Company into the shared clicks subject, where the presenter listens.
 */
package ru.gardetra.brands.company_chain_chooser.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.brands.company_chain_chooser.R
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.obnera.models.model.Company
import ru.obnera.models.model.Coordinates

/**
 * Точки сети: адрес, название и расстояние [distance]; нажатие уходит в [clicksWrapper].
 */
internal class CompanyChainChooserAdapter(
    private val clicksWrapper: CompanyChainChooserClicksWrapper,
    private val distance: (Coordinates) -> String
) : RecyclerView.Adapter<CompanyChainChooserAdapter.Holder>() {

    /**
     * Each assignment redraws the whole list, with no per-item diff.
     */
    var items: List<BaseItem<Company>> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself.
     */
    class Holder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.company_chain_chooser_item, parent, false)
    ) {
        val address: TextView = itemView.requireViewById(R.id.company_chain_chooser_item_address)
        val name: TextView = itemView.requireViewById(R.id.company_chain_chooser_item_name)
        val distance: TextView = itemView.requireViewById(R.id.company_chain_chooser_item_distance)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(parent)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // data is the Company inside the list's BaseItem wrapper.
        val company = items[position].data
        holder.address.text = company.address.shortAddress
        holder.name.text = company.name
        // Distance is computed on each bind, so notifyDataSetChanged refreshes it after the
        // location changes.
        holder.distance.text = distance(company.address.coordinates)
        // The listener is replaced on every bind, so a recycled row emits the company it currently
        // shows.
        holder.itemView.setOnClickListener { clicksWrapper.companyClicks.onNext(company) }
    }
}
