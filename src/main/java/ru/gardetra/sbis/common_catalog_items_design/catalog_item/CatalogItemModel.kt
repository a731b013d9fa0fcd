package ru.gardetra.sbis.common_catalog_items_design.catalog_item

import ru.gardetra.sbis.common_catalog_items_design.catalog.modifier.ModifierItemData
import ru.gardetra.sbis.common_catalog_items_design.catalog_item.cart_item.utils.CartItemSubtitlePositionType
import ru.gardetra.sbis.common_catalog_items_design.change_count.ChangeCount

/**
 * Данные элемента каталога для показа.
 */
sealed class CatalogItemModel {

    /**
     * Позиция корзины.
     *
     * @property changeCount        счётчик количества с ценой.
     * @property modifiers          модификаторы позиции.
     * @property basePrice          цена без скидки.
     * @property isBasePriceVisible показывать цену без скидки (зачёркнутой).
     * @property subtitlePosition   где показать подзаголовок.
     * @property title              название.
     * @property subtitle           подзаголовок.
     * @property imageUrl           адрес изображения.
     * @property isImageVisible     показывать изображение.
     */
    data class CartItem(
        val changeCount: ChangeCount,
        val modifiers: List<ModifierItemData>,
        val basePrice: String,
        val isBasePriceVisible: Boolean,
        val subtitlePosition: CartItemSubtitlePositionType,
        val title: String,
        val subtitle: String,
        val imageUrl: String,
        val isImageVisible: Boolean
    ) : CatalogItemModel()
}
