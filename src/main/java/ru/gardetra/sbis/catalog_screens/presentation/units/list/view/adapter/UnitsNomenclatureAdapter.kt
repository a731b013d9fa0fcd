/*
 * Shows the packs given to reload, one row each. The whole list is replaced on every reload. Each
 * bind builds the "pack = quantity base" text and attaches click handlers that capture that row's
 * Packs.
 */
package ru.gardetra.sbis.catalog_screens.presentation.units.list.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.catalog_decl.catalog.Packs
import ru.gardetra.sbis.catalog_screens.R
import ru.gardetra.sbis.commonstorekeeper.presentation.util.TextFormatUtils

/**
 * Упаковки номенклатуры: «упаковка = количество базовых единиц»; нажатие строки - [onClickItem],
 * значка удаления - [onClickRemoveItem].
 */
internal class UnitsNomenclatureAdapter(
    private val onClickItem: (Packs) -> Unit,
    private val onClickRemoveItem: (Packs) -> Unit
) : RecyclerView.Adapter<UnitsNomenclatureAdapter.Holder>() {

    /**
     * Empty until the first reload.
     */
    private var items: List<Packs> = emptyList()

    /** Показать упаковки [items]. */
    fun reload(items: List<Packs>) {
        this.items = items
        // The whole list is refreshed without diffing, so every visible row is bound again.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.catalog_screens_item_units_nomenclature_retail, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // A missing quantity shows as an empty string.
        val qty = item.pack?.qty?.let { TextFormatUtils.formatDigits(it, removeTrailingZeros = true) }.orEmpty()
        // trim drops the outer blanks: "Box", 6 and "kg" give "Box = 6 kg", and with no
        // abbreviation the row reads "Box = 6".
        holder.name.text = "${item.pack?.name.orEmpty()} = $qty ${item.base?.abbr.orEmpty()}".trim()
        // The listeners are set on every bind, so a recycled holder reports the item it currently
        // shows.
        holder.itemView.setOnClickListener { onClickItem(item) }
        holder.remove.setOnClickListener { onClickRemoveItem(item) }
    }

    override fun getItemCount() = items.size

    /** @SelfDocumented */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both views must exist in the row layout; otherwise findViewById returns null and !!
         * throws.
         */
        val name: TextView = view.findViewById(R.id.name)!!
        val remove: View = view.findViewById(R.id.right_icon_1)!!
    }
}
