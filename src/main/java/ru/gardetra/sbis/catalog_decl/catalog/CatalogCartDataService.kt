package ru.gardetra.sbis.catalog_decl.catalog

import io.reactivex.Single
import java.util.UUID

/**
 * Корзина каталога: количество номенклатуры по её идентификатору.
 */
interface CatalogCartDataService : CatalogCartDataSource {

    /** Номенклатура корзины с количеством. */
    fun loadNomenclatureOfCart(): Single<List<CatalogCartNomenclatureData>>

    /** Убрать из корзины номенклатуру [itemsUUID]. */
    fun removeItemsByUUID(itemsUUID: List<UUID>)
}
