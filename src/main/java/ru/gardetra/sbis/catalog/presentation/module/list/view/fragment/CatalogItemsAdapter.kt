package ru.gardetra.sbis.catalog.presentation.module.list.view.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.catalog.R
import ru.gardetra.sbis.catalog_decl.catalog.CatalogItemData

/**
 * Строки списка каталога: папки и номенклатура по названию; нажатие передаётся в [onItemClick].
 */
internal class CatalogItemsAdapter(
    private val onItemClick: (CatalogItemData) -> Unit
) : RecyclerView.Adapter<CatalogItemsAdapter.Holder>() {

    private val items = mutableListOf<CatalogItemData>()

    /** Показать [newItems] вместо прежних строк. */
    fun setItems(newItems: List<CatalogItemData>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /** Добавить в конец страницу [page]. */
    fun addItems(page: List<CatalogItemData>) {
        val start = items.size
        items.addAll(page)
        notifyItemRangeInserted(start, page.size)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.catalog_items_row, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val name = item.name.orEmpty()
        holder.name.text = if (item.isFolder) {
            holder.name.context.getString(R.string.catalog_items_folder_mark, name)
        } else {
            name
        }
        // Rebinding replaces the listener, so a recycled row reports only the item it shows.
        holder.name.setOnClickListener { onItemClick(item) }
    }

    /** Строка списка. */
    class Holder(val name: TextView) : RecyclerView.ViewHolder(name)
}
