package ru.gardetra.sbis.catalog_decl.catalog

import io.reactivex.Single
import java.util.UUID

/**
 * Источник данных корзины каталога. Без внешнего источника им служит [CatalogCartDataService] модуля.
 */
interface CatalogCartDataSource {

    /** Содержимое корзины: идентификатор номенклатуры — количество. */
    fun getCart(): Single<Map<UUID, Int>>

    /**
     * Задать количество [count] номенклатуры [nomenclatureItem]; 0 убирает её из корзины.
     */
    fun setItem(nomenclatureItem: CatalogItemData, count: Int): Boolean

    /** Очистить корзину. */
    fun clear()
}
