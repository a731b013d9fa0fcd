/*
 * Binds one nomenclature row of the sale list that has plus and minus buttons. Each bind sets the
 * row's view model and the current view state, picks the background by amount, and attaches the
 * three click callbacks. The delegate keeps no state of its own, so everything shown comes from
 * the item and the supplier at bind time.
 */
package ru.gardetra.sbis.catalog.presentation.module.sale.view.adapter

import ru.gardetra.sbis.catalog.R
import ru.gardetra.sbis.catalog.databinding.CatalogItemNomenclatureChoiceCountBinding
import ru.gardetra.sbis.catalog.presentation.module.base.list.viewmodel.CatalogViewState
import ru.gardetra.sbis.catalog.presentation.module.sale.viewModel.CatalogSaleNomenclatureVm
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.adapter.BaseBindingAdapterDelegate
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.adapter.DataBindingAdapterDelegate

/**
 * Делегат для обработки списка номенклатур
 *
 * @param viewStateSupplier    провайдер состояния вью модели
 * @param itemClick            обработка нажатий на элементы
 * @param plusClick            обработка нажатий на кнопку увеличения кол-ва
 * @param minusClick           обработка нажатий на кнопку уменьшения кол-ва
 */
internal class NomenclatureChoiceCountAdapterDelegate(
    private val viewStateSupplier: () -> CatalogViewState,
    private val itemClick: (CatalogSaleNomenclatureVm) -> Unit,
    private val plusClick: (CatalogSaleNomenclatureVm) -> Unit,
    private val minusClick: (CatalogSaleNomenclatureVm) -> Unit
) : DataBindingAdapterDelegate<CatalogSaleNomenclatureVm, CatalogItemNomenclatureChoiceCountBinding>(R.layout.catalog_item_nomenclature_choice_count) {

    override fun onBindViewHolder(
        item: CatalogSaleNomenclatureVm,
        holder: BaseBindingAdapterDelegate.DataBindingHolder<CatalogItemNomenclatureChoiceCountBinding>
    ) = holder.binding.run {
        viewModel = item
        // The supplier is called on every bind, so a rebound row shows the state current at that
        // moment.
        viewState = viewStateSupplier()
        // A zero amount gets the ripple drawable, and any other amount, for example 3, gets a
        // plain color background without the ripple.
        catalogLayout.setBackgroundResource(if (item.amount == 0) R.drawable.catalog_bg_ripple else ru.gardetra.sbis.design.R.color.palette_color_white1)

        // Listeners are replaced on every bind and capture this item, so a recycled holder reports
        // the item it now shows.
        catalogLayout.setOnClickListener { itemClick.invoke(item) }
        catalogBtnPlus.setOnClickListener { plusClick.invoke(item) }
        catalogBtnMinus.setOnClickListener { minusClick.invoke(item) }
    }
}
