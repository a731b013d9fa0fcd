/*
 * Binds one nomenclature row of the order. It sets the row's view model and the view state read at
 * bind time, loads the item's image, and sends taps on the row, the plus button and the remove
 * button to three separate callbacks. It holds no state of its own, so rebinding fully refreshes
 * the row.
 */
package ru.gardetra.sbis.catalog.presentation.module.sale.view.adapter

import ru.gardetra.sbis.catalog.R
import ru.gardetra.sbis.catalog.databinding.CatalogItemSaleNomBinding
import ru.gardetra.sbis.catalog.presentation.module.base.list.viewmodel.CatalogViewState
import ru.gardetra.sbis.catalog.presentation.module.sale.viewModel.CatalogSaleNomenclatureVm
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.adapter.BaseBindingAdapterDelegate
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.adapter.DataBindingAdapterDelegate
import ru.gardetra.sbis.fresco_view.util.extensions.setProgressiveImageURI

/**
 * Делегат для обработки нажатий на итем списка номенклатуры заказа
 *
 * @param viewStateSupplier    провайдер состояния вью модели
 * @param onClickItem          callback для нажатий на обьект
 * @param onClickPlus          callback для увеличения значения
 * @param onClickRemove        callback для удаления элемента
 */
internal class NomenclatureSaleAdapterDelegate(
    private val viewStateSupplier: () -> CatalogViewState,
    private val onClickItem: (CatalogSaleNomenclatureVm) -> Unit,
    private val onClickPlus: (CatalogSaleNomenclatureVm) -> Unit,
    private val onClickRemove: (CatalogSaleNomenclatureVm) -> Unit
) : DataBindingAdapterDelegate<CatalogSaleNomenclatureVm, CatalogItemSaleNomBinding>(R.layout.catalog_item_sale_nom) {

    override fun onBindViewHolder(
        item: CatalogSaleNomenclatureVm,
        holder: BaseBindingAdapterDelegate.DataBindingHolder<CatalogItemSaleNomBinding>
    ) = holder.binding.run {
        viewModel = item
        viewState = viewStateSupplier()

        // A null fullImage is replaced by an empty string before it reaches the image loader.
        catalogItemListItemImage.setProgressiveImageURI(item.nomenclature.fullImage ?: "")

        // Listeners are reset on each bind and capture this item, so recycled holders report their
        // current item, and a remove tap goes to onClickRemove whatever the amount.
        root.setOnClickListener { onClickItem.invoke(item) }
        catalogItemListItemPlusButton.setOnClickListener { onClickPlus.invoke(item) }
        catalogItemListItemRemoveButton.setOnClickListener { onClickRemove.invoke(item) }
    }
}
