/*
 * Binds a folder row of the sale catalog directly to CatalogItemData, with no separate row view
 * model or view state. It sets the item, loads its image and forwards a tap on the whole row to
 * itemClick.
 */
package ru.gardetra.sbis.catalog.presentation.module.sale.view.adapter

import ru.gardetra.sbis.catalog.R
import ru.gardetra.sbis.catalog.databinding.CatalogItemSaleFolderBinding
import ru.gardetra.sbis.catalog_decl.catalog.CatalogItemData
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.adapter.BaseBindingAdapterDelegate
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.adapter.DataBindingAdapterDelegate
import ru.gardetra.sbis.fresco_view.util.extensions.setProgressiveImageURI

/**
 * Делегат для нажатий на папку или элемент раскрывающегося списка номенклатуры.
 *
 * @param itemClick callback для нажатий на обьект
 */
internal class NomenclatureSaleFolderAdapterDelegate(
    private val itemClick: (CatalogItemData) -> Unit
) : DataBindingAdapterDelegate<CatalogItemData, CatalogItemSaleFolderBinding>(R.layout.catalog_item_sale_folder) {

    override fun onBindViewHolder(
        item: CatalogItemData,
        holder: BaseBindingAdapterDelegate.DataBindingHolder<CatalogItemSaleFolderBinding>
    ) = holder.binding.run {
        viewModel = item

        // A null fullImage becomes an empty string before the image load.
        catalogItemListFolderItemImage.setProgressiveImageURI(item.fullImage ?: "")

        // Set on each bind, so a recycled row reports the folder it currently shows.
        root.setOnClickListener { itemClick.invoke(item) }
    }
}
