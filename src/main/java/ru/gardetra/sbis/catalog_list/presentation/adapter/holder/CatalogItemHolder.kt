/*
 * Shows a catalog item row with its name, formatted price, image slot and optional quantity
 * controls, and reports taps through two subjects from the creating adapter. A tap on the row
 * publishes the element. The add and remove buttons publish a MenuListClickModel holding the
 * current and requested quantity, and the actual cart change is left to the subscribers. Whether
 * the controls show depends on changeCountAvailable, which is fixed at construction, and on the
 * element's quantity at bind time.
 */
package ru.gardetra.sbis.catalog_list.presentation.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.catalog_decl.catalog.CategoryType
import ru.gardetra.sbis.catalog_list.R
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.common.util.formatMoney
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListClickModel
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListItemElement

/**
 * Строка позиции каталога с ценой: нажатие отправляет позицию в [elementClicks], кнопки +/- и
 * количество в корзине (есть, только если [changeCountAvailable]; минус — когда позиция в корзине)
 * — модель изменения количества в [changeCountClicks].
 */
internal class CatalogItemHolder(
    parent: ViewGroup,
    private val elementClicks: PublishSubject<MenuListItemElement>,
    private val changeCountClicks: PublishSubject<MenuListClickModel>,
    private val changeCountAvailable: Boolean
) : AbstractViewHolder<BaseItem<Any>>(
    LayoutInflater.from(parent.context).inflate(R.layout.catalog_list_element_item, parent, false)
) {

    private val image: ImageView = itemView.findViewById<ImageView>(R.id.catalog_list_item_image)!!
    private val name: TextView = itemView.findViewById<TextView>(R.id.catalog_list_item_name)!!
    private val price: TextView = itemView.findViewById<TextView>(R.id.catalog_list_item_price)!!
    private val removeButton: TextView = itemView.findViewById<TextView>(R.id.catalog_list_item_remove)!!
    private val count: TextView = itemView.findViewById<TextView>(R.id.catalog_list_item_count)!!
    private val addButton: TextView = itemView.findViewById<TextView>(R.id.catalog_list_item_add)!!

    /**
     * The one-argument bind always keeps the image slot visible.
     */
    override fun bind(dataModel: BaseItem<Any>) = bind(dataModel, true)

    /** Показать позицию [item]; место под изображение есть, только если в списке есть изображения ([withImage]). */
    fun bind(item: BaseItem<Any>, withImage: Boolean) {
        // Item data must be a MenuListItemElement; any other type makes the cast throw.
        val element = item.data as MenuListItemElement
        name.text = element.name
        price.text = element.price.formatMoney()
        image.visibility = if (withImage) View.VISIBLE else View.GONE
        itemView.setOnClickListener { elementClicks.onNext(element) }
        addButton.visibility = if (changeCountAvailable) View.VISIBLE else View.GONE
        // Remove and count appear only for a positive quantity. At quantity 0 only the add button
        // is shown, while at quantity 2 the row shows remove, "2" and add.
        val inCart = if (changeCountAvailable && element.quantity > 0) View.VISIBLE else View.GONE
        removeButton.visibility = inCart
        count.visibility = inCart
        count.text = element.quantity.toString()
        // Both listeners capture the quantity from this bind, so at quantity 2 add asks for 3 and
        // remove asks for 1. The row changes only when it is bound again with new data.
        addButton.setOnClickListener { changeCount(element, element.quantity + 1) }
        removeButton.setOnClickListener { changeCount(element, element.quantity - 1) }
    }

    /**
     * The kit flag is true only for the COMPLECTS category, and the catalog and order-flow types
     * are left null.
     */
    private fun changeCount(element: MenuListItemElement, newQuantity: Int) {
        changeCountClicks.onNext(
            MenuListClickModel(
                id = element.id,
                quantity = element.quantity,
                newQuantity = newQuantity,
                name = element.name,
                isKit = element.category == CategoryType.COMPLECTS,
                catalogType = null,
                orderFlowType = null
            )
        )
    }
}
