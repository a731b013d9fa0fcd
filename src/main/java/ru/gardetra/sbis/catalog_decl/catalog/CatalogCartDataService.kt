package ru.gardetra.sbis.catalog_decl.catalog

import io.reactivex.Single
import java.util.UUID

/**
 * Корзина каталога: количество номенклатуры по её идентификатору.
 */
interface CatalogCartDataService : CatalogCartDataSource {

    /** Содержимое корзины: идентификатор номенклатуры — количество. */
    fun getCart(): Single<Map<UUID, Int>>

    /** Номенклатура корзины с количеством. */
    fun loadNomenclatureOfCart(): Single<List<CatalogCartNomenclatureData>>

    /**
     * Задать количество [count] номенклатуры [nomenclatureItem]; 0 убирает её из корзины.
     */
    fun setItem(nomenclatureItem: CatalogItemData, count: Int): Boolean

    /** Убрать из корзины номенклатуру [itemsUUID]. */
    fun removeItemsByUUID(itemsUUID: List<UUID>)

    /** Очистить корзину. */
    fun clear()
}
